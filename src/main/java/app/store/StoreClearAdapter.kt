/*
 * Implements StoreClearable by calling the tutorial store's
 * setWasContinuousPlayBannerDismissedByUser.
 */
package app.store

import account.store.TutorialStateStore
import app.soothing3.StoreClearable

class StoreClearAdapter(private val store: TutorialStateStore): StoreClearable {
    override suspend fun clear() {
        store.setWasContinuousPlayBannerDismissedByUser()
    }

}
