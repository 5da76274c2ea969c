package app.dialog

import com.afollestad.materialdialogs.internal.button.DialogActionButton
import dialogs.DialogAction
import dialogs.DialogHost

/**
 * Returns the MaterialDialog action button view for the specified action
 */
fun DialogHost.getActionButton(which: DialogAction): DialogActionButton {
    // Throws IllegalStateException when the dialog has no buttons layout or no action buttons; the
    // button is picked by the action's index.
    return view
        .buttonsLayout?.actionButtons?.get(which.index)
        ?: error("The dialog does not have an attached buttons layout.")
}
