/*
 * Pairs a payload with lists of outgoing notification, API, location, tracking and timer requests,
 * each empty by default, plus an enabled flag that defaults to true.
 */
package app.scheduling

import app.fenbefen.ZensaBexRequest
import app.selterix.command.TrackingAction
import app.selterix.command.TrackingRequest
import location2.LocationProviderRequest

open class RequestBatch<C>(
  val payload: C,
  val notificationRequests: List<TrackingAction> = emptyList(),
  val apiRequests: List<ZensaBexRequest> = emptyList(),
  val locationRequests: List<LocationProviderRequest> = emptyList(),
  val trackingRequests: List<TrackingRequest> = emptyList(),
  val scheduleTimerRequests: List<ScheduleTimerRequest> = emptyList(),
  val enabled: Boolean = true,
)
