package app.format

import androidx.compose.runtime.staticCompositionLocalOf
import app.weight.DateFormatter
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter
import conversion.HeightConverter
import conversion.MassConverter

/** Formatters and converters for the screens below a host that provides them (fragment/activity). */
val LocalDateFormatter = staticCompositionLocalOf<DateFormatter> { error("No DateFormatter provided") }
val LocalMassConverter = staticCompositionLocalOf<MassConverter> { error("No MassConverter provided") }
val LocalHeightConverter = staticCompositionLocalOf<HeightConverter> { error("No HeightConverter provided") }
val LocalUnitNumberFormatter = staticCompositionLocalOf<UnitNumberFormatter> { error("No UnitNumberFormatter provided") }

/** Whether weights and heights show in imperial units (GetUseImperialUnitsAsDefaultUseCase). */
val LocalUseImperialUnits = staticCompositionLocalOf { false }
