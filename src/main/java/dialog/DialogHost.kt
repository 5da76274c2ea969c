package dialog

import android.content.Context
import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A plain message dialog: a message, one positive button that dismisses it. */
class DialogHost(context: Context) {
    private val builder = MaterialAlertDialogBuilder(context)

    fun setMessage(@StringRes message: Int) {
        builder.setMessage(message)
    }

    fun setPositiveButton(@StringRes text: Int) {
        builder.setPositiveButton(text, null)
    }

    fun show() {
        builder.show()
    }
}
