/*
 * Shows an error alert that the user can't cancel. showError turns a string resource into text and
 * passes it to showMessage, which builds the dialog and shows it. Its OK button closes the dialog
 * and then runs the caller's action.
 */
package app.ui.dialog2

import android.content.Context
import androidx.annotation.StringRes
import com.pelrano.selterix.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ErrorDialog {
    fun showError(
        context: Context,
        @StringRes messageRes: Int,
        action: () -> Unit = {}
    ) {
        val message = context.getString(messageRes)

        showMessage(
            context,
            message,
            action
        )
    }

    fun showMessage(
        context: Context,
        content: String,
        action: () -> Unit
    ) {
        val dialog = MaterialAlertDialogBuilder(context).apply {
            setTitle(R.string.error)
            setMessage(content)
            // Back presses and outside taps don't close it, so the user must press OK, which is
            // what runs the action.
            setCancelable(false)
            setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()

                action()
            }
        }

        dialog.show()
    }

}
