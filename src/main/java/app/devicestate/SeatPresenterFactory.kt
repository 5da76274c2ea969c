/*
 * Creates one SeatPresenter per seat. Every presenter it creates shares the same three mapper
 * instances, while each gets its own identifier, its starting seat info and fresh connection
 * state.
 */
package app.devicestate

import app.battery.notification.BatteryLevelClassifier
import app.commands.SeatIdentifier
import app.commands.SeatInfo
import app.takebreak.ClipDurationMapper
import temperature.trend.TemperatureStateMapper

class SeatPresenterFactory(
    private val calraZoBatterySubProjector: BatteryLevelClassifier,
    private val calraZoTakeBreakSubProjector: ClipDurationMapper,
    private val calraZoTemperatureLevelSubProjector: TemperatureStateMapper
) {
    fun create(seatIdentifier: SeatIdentifier, seatInfo: SeatInfo) =
        SeatPresenter(
            seatIdentifier,
            seatInfo,
            calraZoBatterySubProjector,
            calraZoTakeBreakSubProjector,
            calraZoTemperatureLevelSubProjector
        )
}
