/*
 * Snackbar swipe behavior whose canSwipeDismissView always returns false, so swiping never
 * dismisses the snackbar.
 */
package com.pelrano.selterix.tools.extension

import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.snackbar.Snackbar

class DisableSwipeBehavior : SwipeDismissBehavior<Snackbar.SnackbarLayout>() {
    override fun canSwipeDismissView(view: View): Boolean = false
}
