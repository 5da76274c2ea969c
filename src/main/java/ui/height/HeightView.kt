package ui.height

import app.child.profile.Length

/**
 * The height picker dialog as [HeightPickerPresenter] drives it; HeightInputDialogFragment
 * implements it.
 */
interface HeightView {
    fun setFeetRange(formatter: (Int) -> String, min: Int, max: Int, selectedValue: Int)
    fun setInchesRange(formatter: (Int) -> String, min: Int, max: Int, selectedValue: Int)
    fun hideInchesPicker()
    fun notifyHeightChanged(newHeight: Length)
}
