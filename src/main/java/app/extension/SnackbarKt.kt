/*
 * Snackbar helpers that stop swipe-to-dismiss and apply the app's colors.
 */
package app.extension

import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.pelrano.selterix.R
import com.pelrano.selterix.tools.extension.DisableSwipeBehavior
import com.google.android.material.snackbar.Snackbar

fun Snackbar.disableSwipeOnLayout() {
    view.viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            // This waits for the first layout, when the snackbar view is attached and its layout
            // params exist. Re-assigning the params applies the new behavior. Outside a
            // CoordinatorLayout the cast gives null and nothing changes.
            override fun onGlobalLayout() {
                val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                params?.run {
                    behavior = DisableSwipeBehavior()
                    view.layoutParams = params
                }
                // Removing the listener makes it one-shot, so the behavior is not re-applied on
                // every layout pass.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    )
}

fun Snackbar.styleSnackbar() {
    view.setBackgroundColor(ContextCompat.getColor(context, R.color.tangerine))
    // The cast throws if R.id.snackbar_text is missing or is not a TextView.
    with(view.findViewById<android.view.View>(R.id.snackbar_text) as TextView) {
        setTextColor(ContextCompat.getColor(this@styleSnackbar.context, R.color.white))
    }
}
