package app.scheduling

/**
 * Every request list defaults to empty, and enabled defaults to true.
 */
open class RequestBatch<C>(
  val payload: C,
  val notificationRequests: List<NotificationRequest> = emptyList(),
  val apiRequests: List<ApiRequest> = emptyList(),
  val locationRequests: List<LocationRequest> = emptyList(),
  val trackingRequests: List<TrackingRequest> = emptyList(),
  val scheduleTimerRequests: List<ScheduleTimerRequest> = emptyList(),
  val enabled: Boolean = true,
)
