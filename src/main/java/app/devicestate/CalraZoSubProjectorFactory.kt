/*
 * Builds one CalraZoSubProjector per clip and hands each the same two mappers, so instances differ
 * only in identifier and clip info. CalraZoProjector calls it for registered and newly added
 * clips.
 */
package app.devicestate

import app.commands.ClipIdentifier
import app.commands.SS2ClipInfo
import app.takebreak.ClipDurationMapper
import temperature.trend.TemperatureStateMapper

internal class CalraZoSubProjectorFactory(
    private val calraZoTakeBreakSubProjector: ClipDurationMapper,
    private val calraZoTemperatureLevelSubProjector: TemperatureStateMapper,
) {
    fun create(identifier: ClipIdentifier, clipInfo: SS2ClipInfo): CalraZoSubProjector {
        return CalraZoSubProjector(
            identifier = identifier,
            clipInfo = clipInfo,
            calraZoTakeBreakSubProjector = calraZoTakeBreakSubProjector,
            calraZoTemperatureLevelSubProjector = calraZoTemperatureLevelSubProjector,
        )
    }
}
