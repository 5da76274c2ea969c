/*
 * Turns a child profile into a display item whose weight and height are localized unit strings,
 * metric or imperial, with the unit system taken from the injected use case unless the caller
 * passes it. Weight is converted to pounds only for imperial, then rounded to one decimal. Height
 * becomes either centimeters or a feet-and-inches pair. The birthday goes through the date
 * formatter, and the profile itself is kept on the item.
 */
package app.profile.summary

import android.icu.util.MeasureUnit
import app.child.profile.ChildUiItem
import app.locale.GetUseImperialUnitsAsDefaultUseCase
import app.weight.DateFormatter
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter
import conversion.HeightConverter
import conversion.MassConverter
import family.ChildProfile
import java.math.RoundingMode

class ProfileSummaryFormatter(
    private val massConverter: MassConverter,
    private val heightConverter: HeightConverter,
    private val unitNumberFormatter: UnitNumberFormatter,
    private val dateFormatter: DateFormatter,
    private val getUseImperialUnitsAsDefaultUseCase: GetUseImperialUnitsAsDefaultUseCase
) {

    /**
     * The default argument is evaluated on each call that omits useImperial, not once when the
     * formatter is built.
     */
    fun createSummary(
        profile: ChildProfile,
        useImperial: Boolean = getUseImperialUnitsAsDefaultUseCase()

    ): ChildUiItem {
        // Both branches yield a nullable number paired with its unit, so a missing weightKg stays
        // null and the item's weight is null instead of a formatted string.
        val (weightValue, weightUnit) = if (useImperial) {
            profile.weightKg?.let { massConverter.kgToPounds(it.toDouble()) } to MeasureUnit.POUND
        } else {
            profile.weightKg to MeasureUnit.KILOGRAM
        }

        val weight = weightValue?.toDouble()?.let {
            unitNumberFormatter.formatNumber(
                number = it,
                unitInfo = UnitNumberFormatter.UnitInfo(
                    unit = weightUnit,
                    unitWidth = UnitNumberFormatter.UnitWidth.SHORT
                ),
                roundingInfo = UnitNumberFormatter.RoundingInfo(
                    scale = 1,
                    roundingMode = RoundingMode.HALF_UP
                )
            )
        }

        val height = if (useImperial) {
            profile.heightCm?.let { height ->
                // Split into feet and inches; feet are omitted when zero
                heightConverter.cmToFeetAndInches(height.toDouble()).let { imperialHeight ->
                    val feet = imperialHeight.first.toInt()
                    // toInt truncates, so fractional inches are dropped rather than rounded; for
                    // example, 2.8 inches is shown as 2.
                    val inches = imperialHeight.second.toInt()
                    val inchOnly = unitNumberFormatter.formatNumber(
                        number = inches.toDouble(),
                        unitInfo = UnitNumberFormatter.UnitInfo(
                            unit = MeasureUnit.INCH,
                            unitWidth = UnitNumberFormatter.UnitWidth.NARROW
                        ),
                        roundingInfo = UnitNumberFormatter.RoundingInfo.createDefault()
                    )

                    // A zero foot count gives an empty prefix, so heights under one foot show only
                    // inches; otherwise the foot text ends with a space that separates it from the
                    // inches.
                    val footFormatted = if (feet == 0) {
                        ""
                    } else {
                        "${unitNumberFormatter.formatNumber(
                            number = feet.toDouble(),
                            unitInfo = UnitNumberFormatter.UnitInfo(
                                unit = MeasureUnit.FOOT,
                                unitWidth = UnitNumberFormatter.UnitWidth.NARROW
                            ),
                            roundingInfo = UnitNumberFormatter.RoundingInfo.createDefault()
                        )} "
                    }

                    "$footFormatted$inchOnly"
                }
            }
        } else {
            // Metric height keeps the stored centimeter value, using default rounding and short
            // unit width rather than the narrow width used for feet and inches.
            profile.heightCm?.let {
                unitNumberFormatter.formatNumber(
                    number = it.toDouble(),
                    unitInfo = UnitNumberFormatter.UnitInfo(
                        unit = MeasureUnit.CENTIMETER,
                        unitWidth = UnitNumberFormatter.UnitWidth.SHORT
                    ),
                    roundingInfo = UnitNumberFormatter.RoundingInfo.createDefault()
                )
            }
        }

        return ChildUiItem(
            uuid = profile.id,
            image = profile.mainImage,
            name = profile.name,
            birthday = dateFormatter.format(profile.birthday),
            height = height,
            weight = weight,
            originalProfile = profile
        )
    }
}
