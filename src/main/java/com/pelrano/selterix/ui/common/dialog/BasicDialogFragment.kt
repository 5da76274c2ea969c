/*
 * Builds a Material alert dialog whose custom view shows an image, a title and a description. The
 * factory packs a DialogSpec into the fragment arguments, and onCreateDialog reads them back. Each
 * optional piece is added only when its value was present. Button clicks are forwarded to a
 * listener held only in a field, not in the arguments, so a fragment recreated by the system has
 * none until setListener is called again.
 */
package com.pelrano.selterix.ui.common.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.pelrano.selterix.ui.main.AlertDialogFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.DialogCustomWithImageBinding
import app.extension.show

class BasicDialogFragment : DialogFragment() {

    interface ButtonClickListener {
        fun onNegativeClick()
        fun onPositiveClick()
    }

    private var listener: ButtonClickListener? = null

    companion object Factory {
        /**
         * Null description or button texts are left out of the bundle, so onCreateDialog skips
         * them; the image is always stored.
         */
        fun create(dialogSpec: AlertDialogFactory.DialogSpec): BasicDialogFragment {
            val args = Bundle().apply {
                putString("title", dialogSpec.title)
                dialogSpec.description?.let { putString("description", it) }
                putInt("image", dialogSpec.image)
                dialogSpec.positive?.let { putString("positive_button", it) }
                dialogSpec.negative?.let { putString("negative_button", it) }
            }

            return BasicDialogFragment().apply {
                arguments = args
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())

        val dialogBinding = DialogCustomWithImageBinding.inflate(layoutInflater, null, false)

        arguments?.let { bundle ->
            val positiveButtonText = bundle.getCharSequence("positive_button")
            if (positiveButtonText != null) {
                // The listener is looked up when the button is tapped; if none is set, the tap
                // only closes the dialog.
                builder.setPositiveButton(positiveButtonText) { _, _ ->
                    listener?.onPositiveClick()
                }
            }
        }

        arguments?.let { bundle ->
            val negativeButtonText = bundle.getCharSequence("negative_button")
            if (negativeButtonText != null) {
                builder.setNegativeButton(negativeButtonText) { _, _ ->
                    listener?.onNegativeClick()
                }
            }
        }

        // The description and title views are shown only when their text exists in the arguments.
        arguments?.let { bundle ->
            bundle.getCharSequence("description")?.let { description ->
                dialogBinding.dialogDescription.text = description
                dialogBinding.dialogDescription.show()
            }
        }

        arguments?.let { bundle ->
            bundle.getCharSequence("title")?.let { title ->
                dialogBinding.dialogTitle.text = title
                dialogBinding.dialogTitle.show()
            }
        }

        // The image resource is applied without a check, relying on create having always stored
        // it.
        arguments?.let { bundle ->
            val imageResId = bundle.getInt("image")
            dialogBinding.dialogImage.setImageResource(imageResId)
            dialogBinding.dialogImage.show()
        }

        builder.setView(dialogBinding.root)

        return builder.create()
    }


    /**
     * Must be called before any button tap for that tap to reach a listener.
     */
    fun setListener(listener: ButtonClickListener) {
        this.listener = listener
    }
}
