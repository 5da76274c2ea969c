/*
 * Gives the generic CustomSelectionDialog a fixed choice of two, five or ten minutes as java.time
 * Duration values, along with its title, subtitle and confirm label. The chosen value is kept in a
 * private backing field.
 */
package com.pelrano.selterix.ss3.ui.home.disablechildalone

import com.pelrano.selterix.R
import com.pelrano.selterix.ss3.ui.dialog.CustomSelectionDialog
import com.pelrano.selterix.ss3.ui.dialog.SelectionItem
import java.time.Duration

class DisableZensaBexDurationPickerDialog : CustomSelectionDialog<Duration>() {

    companion object {
        fun createInstance(): DisableZensaBexDurationPickerDialog {
            return DisableZensaBexDurationPickerDialog()
        }
    }

    override val titleRes: Int = R.string.child_alone_disable_duration_picker_title
    override val subtitleRes: Int = R.string.child_alone_disable_duration_picker_subtitle
    override val confirmTextRes: Int = R.string.ok
    override val options: List<SelectionItem.SelectionOption<Duration>> = listOf(
        SelectionItem.SelectionOption(
            titleRes = R.string.child_alone_disable_option_2_minutes_title,
            value = Duration.ofMinutes(2),
        ),
        SelectionItem.SelectionOption(
            titleRes = R.string.child_alone_disable_option_5_minutes_title,
            value = Duration.ofMinutes(5),
        ),
        SelectionItem.SelectionOption(
            titleRes = R.string.child_alone_disable_option_10_minutes_title,
            value = Duration.ofMinutes(10),
        ),
    )

    /**
     * Starts null, so no option counts as chosen until selectedValue is assigned. Every instance
     * made by createInstance begins with no selection.
     */
    private var selectedDuration: Duration? = null

    override var selectedValue: Duration?
        get() = selectedDuration
        set(value) {
            selectedDuration = value
        }
}
