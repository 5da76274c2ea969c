package dialog.checkbox

import android.widget.CheckBox
import dialog.DialogHost

/** Returns the checkbox prompt of the buttons layout of a [DialogHost]. */
fun DialogHost.getCheckBoxPrompt(): CheckBox =
  this.getView().buttonsLayout?.checkBoxPrompt ?: error("The dialog does not have an attached buttons layout.")
