/*
 * Turns a list of tracking requests into analytics events sent through one AnalyticsTracker.
 * onItemsChanged walks the list in order and picks a branch for each item by its request type.
 * Each branch copies the request's fields into the matching event and calls track once. Items that
 * match no branch, including values that are not TrackingRequests, are skipped without error. The
 * handler keeps no state other than the tracker, so what it sends depends only on the list it is
 * given.
 */
package app.tracking2

import alert.events.AlertEvent
import alert.events.ZensaBexLeftEvent
import alert.events.ZensaBexRemovedEvent
import alert.events.ChildBuckledTooLongAlertTrackedEvent
import alert.events.AlertChildLeftBehindTrackedEvent
import alert.events.ChooseCarDescriptionAlertEvent
import alert.events.AlertCalraZoUnbuckledTrackedEvent
import alert.events.AlertDismissZensaBexTrackedEvent
import alert.events.AlertFamilyChildLeftBehindTrackedEvent
import alert.events.LowBatteryAlertTrackedEvent
import alert.events.TempCriticalAlertTrackedEvent
import alert.events.AlertUpdateZensaBexTrackedEvent
import analytics.events.ActionTrackedEvent
import analytics.events.CarSeatCalraZoAddedEvent
import analytics.events.SeatCalraZoAddedEvent
import analytics.events.SeatCalraZoUpdatedEvent
import analytics.events.SelteRixConnectedEvent
import analytics.events.SelteRixDisconnectedEvent
import app.selterix.command.TrackingRequest
import config.DeviceType2
import family.ProductModel
import tracking2.AnalyticsTracker

class TrackingRequestHandler(
    private val tracker: AnalyticsTracker
) : ListListener {
    /**
     * The list is untyped, so each item is matched at runtime. Because the when is used as a
     * statement, it needs no else branch, and unknown items fall through silently.
     */
    override fun onItemsChanged(requests: List<*>) {
        // Events are tracked in list order. An empty list tracks nothing, and a repeated request
        // is tracked again each time it appears.
        requests.forEach { request ->
            when (request) {

                is TrackingRequest.SS3CalraZoDisconnectedTrackingRequest -> {
                    tracker.track(
                        LowBatteryAlertTrackedEvent(deviceType = DeviceType2.SS3_DEVICE_TYPE)
                    )
                }

                is TrackingRequest.SS3CalraZoAddedTrackingRequest -> {
                    // The seat model, slug and car description are forwarded unchanged. The
                    // updated request below maps the same three fields into its own event type.
                    tracker.track(
                        SeatCalraZoAddedEvent(
                            seatModel = request.seatModel,
                            seatSlug = request.seatSlug,
                            carDescription = request.carDescription
                        )
                    )
                }

                is TrackingRequest.SS3CalraZoUpdatedTrackingRequest -> {
                    tracker.track(
                        SeatCalraZoUpdatedEvent(
                            seatModel = request.seatModel,
                            seatSlug = request.seatSlug,
                            carDescription = request.carDescription
                        )
                    )
                }

                is TrackingRequest.SS3CalraZoRemovedTrackingRequest -> {
                    tracker.track(
                        ActionTrackedEvent("chest clip updated")
                    )
                }

                is TrackingRequest.SS3CalraZoAddedInstanceTrackingRequest -> {
                    tracker.track(
                        ActionTrackedEvent(
                            "chest clip removed"
                        )
                    )
                }

                is TrackingRequest.ZensaBexTimeoutTrackingRequest -> {
                    tracker.track(
                        ActionTrackedEvent(
                            "ss3 chest clip removed"
                        )
                    )
                }

                is TrackingRequest.SS3CalraZoConnectionTrackingRequest -> {
                    // The connection flag picks the connected or the disconnected event. Both
                    // carry the same MAC address, model constant and slug, so only the event type
                    // differs.
                    if (request.isConnected) {
                        // The trailing null is passed by position as the fourth argument, after
                        // the named ones.
                        tracker.track(
                            SelteRixConnectedEvent(
                                macAddress = request.identifier.macAddress,
                                deviceVersion = ProductModel.CHEST_CLIP_3,
                                productSlug = request.seatSlug,
                                null,
                            )
                        )
                    } else {
                        tracker.track(
                            SelteRixDisconnectedEvent(
                                macAddress = request.identifier.macAddress,
                                deviceVersion = ProductModel.CHEST_CLIP_3,
                                productSlug = request.seatSlug,
                                null,
                            )
                        )
                    }
                }


                is TrackingRequest.SS2CalraZoAddedTrackingRequest -> {
                    // The request's slug goes into the event's carSeatId field.
                    tracker.track(
                        CarSeatCalraZoAddedEvent(
                            carSeatModel = request.model,
                            carSeatId = request.slug,
                        )
                    )
                }

                is TrackingRequest.DeviceBuckledTooLongTrackingRequest -> {
                    // The duration and device types are passed through as given, with no
                    // conversion here.
                    tracker.track(
                        ChildBuckledTooLongAlertTrackedEvent(
                            duration = request.duration,
                            devicesTypes = request.devicesTypes,
                        )
                    )
                }

                is TrackingRequest.FamilyZensaBexTrackingRequest -> {
                    tracker.track(
                        AlertFamilyChildLeftBehindTrackedEvent(
                            gpsLat = request.gpsLat,
                            gpsLon = request.gpsLon,
                        )
                    )
                }

                is TrackingRequest.ZensaBexScheduledTrackingRequest -> {
                    // deviceCount is taken from the list's size, not read from the request. For
                    // example, two device types give deviceCount 2, and an empty list gives 0.
                    tracker.track(
                        AlertChildLeftBehindTrackedEvent(
                            zensaBexId = request.zensaBexId,
                            gpsLat = request.gpsLat,
                            gpsLon = request.gpsLon,
                            devicesTypes = request.devicesTypes,
                            deviceCount = request.devicesTypes.size,
                        )
                    )
                }

                is TrackingRequest.ZensaBexUpdatedTrackingRequest -> {
                    // This uses the same field mapping as the scheduled case, including the
                    // derived device count; only the event type differs.
                    tracker.track(
                        AlertUpdateZensaBexTrackedEvent(
                            zensaBexId = request.zensaBexId,
                            gpsLat = request.gpsLat,
                            gpsLon = request.gpsLon,
                            devicesTypes = request.devicesTypes,
                            deviceCount = request.devicesTypes.size,
                        )
                    )
                }

                is TrackingRequest.ZensaBexCanceledTrackingRequest -> {
                    // Unlike the scheduled and updated cases, no coordinates or device count are
                    // sent.
                    tracker.track(
                        AlertDismissZensaBexTrackedEvent(
                            zensaBexId = request.zensaBexId,
                            devicesTypes = request.devicesTypes,
                        )
                    )
                }

                is TrackingRequest.ZensaBexDismissedTrackingRequest -> {
                    // No fields are read from the request; only a fixed alert type string is sent.
                    tracker.track(
                        AlertEvent(
                            alertType = "alert child unbuckled while driving"
                        )
                    )
                }

                is TrackingRequest.ChooseCarDescriptionAlertTrackingRequest -> {
                    tracker.track(
                        ChooseCarDescriptionAlertEvent(
                            devicesTypes = request.carCount,
                        )
                    )
                }

                is TrackingRequest.CriticalTemperatureTrackingRequest -> {
                    // The temperature is forwarded in Celsius as received, and no unit conversion
                    // happens here.
                    tracker.track(
                        TempCriticalAlertTrackedEvent(
                            temperatureCelsius = request.temperatureCelsius,
                            devicesType = request.devicesTypes,
                        )
                    )
                }

                is TrackingRequest.CalraZoUnbuckledTrackingRequest -> {
                    tracker.track(
                        AlertCalraZoUnbuckledTrackedEvent(
                            deviceType = request.deviceType,
                        )
                    )
                }

                // This branch matches by equality rather than with is, so it handles one object
                // instance. The event sent is likewise a single object, passed as is.
                TrackingRequest.ZensaBexLeftTrackingRequest -> {
                    tracker.track(
                        ZensaBexLeftEvent
                    )
                }

                // This uses the same equality match as above and sends the shared removed-event
                // object.
                TrackingRequest.ZensaBexRemovedTrackingRequest -> {
                    tracker.track(
                        ZensaBexRemovedEvent
                    )
                }
            }
        }
    }
}
