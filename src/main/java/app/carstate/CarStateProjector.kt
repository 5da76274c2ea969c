/*
 * Feeds each timed event to an initialization guard and to seat and device projectors, then turns
 * what the projectors report into a RequestBatch. An occupied seat or a connected dongle yields a
 * CarView with merged ids, one chosen temperature and the engine state, plus ClipAttached and
 * enabled false. Otherwise the batch has a null payload, ClipDetached and enabled true. The
 * projectors are fields, so every call works against the same instances.
 */
package app.carstate

import app.alarm.view.CarView
import app.alarm.view.Temperature
import app.commands.TimedEvent
import app.scheduling.InitializationGuard
import app.scheduling.RequestBatch
import app.selterix.command.ClipStatus
import com.pelrano.selterix.ss3.es.projection.projector.car.CarSS2DevicesProjector
import com.pelrano.selterix.ss3.es.projection.projector.car.CarSS3SeatsProjector
import family.NamedDeviceId
import temperature.trend.TemperatureStateMapper
import temperature.trend.selectClosestTemperature

class CarStateProjector(
    private val temperatureLevelProjector: TemperatureStateMapper,
) {
    private val deviceSource = InitializationGuard()
    private val seatsProjector = CarSS3SeatsProjector()
    private val devicesProjector = CarSS2DevicesProjector()

    /**
     * All three components get the event before any check runs, so the checks below already see
     * this event.
     */
    fun project(event: TimedEvent): RequestBatch<CarView?> {
        deviceSource.onEvent(event)
        seatsProjector.apply(event)
        devicesProjector.apply(event)

        // Either condition alone selects the attached branch, and the enabled flag there is the
        // inverse of the detached branch.
        if (seatsProjector.hasOccupiedSeat() ||
            devicesProjector.hasConnectedDongle()
        ) {
            return RequestBatch(
                payload = CarView(
                    carDescription = mergeDevices(),
                    temperature = buildCarState(),
                    carState = devicesProjector.getEngineState()
                ),
                notificationRequests = listOf(
                    ClipStatus.ClipAttached
                ),
                enabled = false
            )
        }
        return RequestBatch(
            payload = null,
            enabled = true,
            notificationRequests = listOf(
                ClipStatus.ClipDetached
            )
        )
    }

    /**
     * Seat states come before device summaries, each is mapped to a temperature, and
     * selectClosestTemperature picks one or returns null.
     */
    private fun buildCarState(): Temperature? {
        val l =
            (seatsProjector.getSeatStates() + devicesProjector.getSummaries())
                .map { temperatureLevelProjector.mapTemperature(it) }

        return l.selectClosestTemperature()
    }

    /**
     * Seat ids come first and duplicates are kept, so seats [s1] and dongles [d1] give [s1, d1];
     * toList returns a new list.
     */
    private fun mergeDevices(): List<String> {
        val list = seatsProjector.getSeatIds() + devicesProjector.getDongleIds()
        return when {
            list.isEmpty() -> emptyList()
            else -> list.toList()
        }
    }
}
