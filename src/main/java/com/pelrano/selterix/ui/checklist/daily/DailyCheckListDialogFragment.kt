/*
 * Shows a dialog that cannot be cancelled, listing three daily checks above a checkbox. Pressing
 * the confirm button reports the checkbox state through onConfirmed.
 */
package com.pelrano.selterix.ui.checklist.daily

import F4.DailyCheckListBinding
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelrano.selterix.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

open class DailyCheckListDialogFragment : DialogFragment() {
    /**
     * The default does nothing, so callers set it before showing the dialog. It is a plain field
     * and goes back to the default if the fragment is recreated.
     */
    var onConfirmed: (Boolean) -> Unit = { }
    private var checked = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DailyCheckListBinding.inflate(layoutInflater, null, false)

        // trimIndent strips the shared indent, so each numbered item starts its own line at the
        // left edge.
        binding.descriptionText.text =
                """
            1. ${getString(R.string.daily_check_alert_first_description)} 
            2. ${getString(R.string.daily_check_alert_second_description)} 
            3. ${getString(R.string.daily_check_alert_third_description)}
        """.trimIndent()

        binding.checkBox.setOnCheckedChangeListener { _, isChecked -> checked = isChecked }
        // Both the fragment and the builder are set non-cancellable, so only the confirm button
        // closes the dialog.
        isCancelable = false

        return MaterialAlertDialogBuilder(requireContext())
                .setView(binding.root)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm) { _, _ -> onConfirmed.invoke(checked) }
                .create()
    }

    fun showChecklist(manager: FragmentManager) {
        this.show(manager, "daily_checklist_tag")
    }

    companion object {
        fun newInstance(): DailyCheckListDialogFragment {
            return DailyCheckListDialogFragment()
        }
    }
}
