/*
 * Subclassable host view that fixes setLifecycleOwner and setViewModelStore as final, so both
 * always pass straight through to SeatRegistration's versions.
 */
package app.navigation

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore

open class NavHostView(context: Context) : SeatRegistration(context) {

    final override fun setLifecycleOwner(owner: LifecycleOwner) {
        super.setLifecycleOwner(owner)
    }

    final override fun setViewModelStore(viewModelStore: ViewModelStore) {
        super.setViewModelStore(viewModelStore)
    }
}
