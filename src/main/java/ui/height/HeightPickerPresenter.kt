/*
 * Drives a height picker view from an initial Length. When the view attaches, it sets up one
 * picker for metric heights or two for imperial ones, each with an inclusive range, a start value
 * and a unit formatter. Picker changes come back through onHeightChanged, which builds a Length of
 * the same kind as initialHeight and hands it to the view. Because onHeightChanged uses view,
 * attachView must run first.
 */
package ui.height

import android.icu.util.MeasureUnit
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter.RoundingInfo
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter.UnitInfo
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter.UnitWidth
import conversion.HeightConverter
import presenter2.BasePresenter
import app.child.profile.Length

class HeightPickerPresenter(
    private val initialHeight: Length,
    private val unitNumberFormatter: UnitNumberFormatter,
    private val heightConverter: HeightConverter
) : BasePresenter<HeightView>() {

    override fun attachView(mvpView: HeightView) {
        super.attachView(mvpView)
        // In metric mode the first picker serves as the centimeter picker, so the inches picker is
        // hidden and only one range is set.
        when (initialHeight) {
            is Length.Metric -> {
                mvpView.hideInchesPicker()
                mvpView.setFeetRange(
                    ::formatCentimeters,
                    CENTIMETER_RANGE.first,
                    CENTIMETER_RANGE.last,
                    initialHeight.centimeters
                )
            }

            is Length.Imperial -> {
                // The total inches are split into a feet value and a remainder, and these seed the
                // two pickers.
                heightConverter.inchesToFeetAndInches(initialHeight.inches).let { (feet, inches) ->
                    mvpView.setFeetRange(
                        ::formatFeet,
                        FEET_RANGE.first,
                        FEET_RANGE.last,
                        feet
                    )
                    mvpView.setInchesRange(
                        ::formatInches,
                        INCH_RANGE.first,
                        INCH_RANGE.last,
                        inches
                    )
                }
            }
        }
    }

    private fun formatCentimeters(value: Int): String =
        unitNumberFormatter.formatNumber(
            value.toDouble(),
            UnitInfo(MeasureUnit.CENTIMETER, UnitWidth.SHORT),
            RoundingInfo.createDefault()
        )

    private fun formatFeet(value: Int): String =
        unitNumberFormatter.formatNumber(
            value.toDouble(),
            UnitInfo(MeasureUnit.FOOT, UnitWidth.SHORT),
            RoundingInfo.createDefault()
        )

    private fun formatInches(value: Int): String =
        unitNumberFormatter.formatNumber(
            value.toDouble(),
            UnitInfo(MeasureUnit.INCH, UnitWidth.SHORT),
            RoundingInfo.createDefault()
        )

    private fun computeHeight(feet: Int, inches: Int): Length {
        return when (initialHeight) {
            is Length.Metric -> {
                // In metric mode the first picker value is the centimeter count, and the second
                // argument is ignored.
                initialHeight.copy(centimeters = feet)
            }

            is Length.Imperial -> {
                // For example, 5 feet and 7 inches give 5 * 12 + 7 = 67, and within the picker
                // ranges the largest total is 6 * 12 + 11 = 83 inches.
                initialHeight.copy(inches = feet * 12 + inches)
            }
        }
    }

    fun onHeightChanged(feet: Int, inches: Int) {
        view.notifyHeightChanged(computeHeight(feet, inches))
    }

    /**
     * The bounds are inclusive, and first and last supply each picker's minimum and maximum.
     */
    companion object {
        private val FEET_RANGE = IntRange(0, 6)
        private val INCH_RANGE = IntRange(0, 11)
        private val CENTIMETER_RANGE = IntRange(40, 180)
    }
}
