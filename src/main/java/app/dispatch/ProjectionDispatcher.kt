/*
 * Turns each TimedEvent into one UI state and five request streams. dispatch asks fourteen
 * collaborators for a batch holding a payload, request lists and an enabled flag, then builds a
 * StateView from eight payloads and pushes it to stateStore. Requests of each kind are joined
 * across all fourteen batches and handed to one sink per kind. The all-enabled check then starts
 * or stops maintenanceExecutor, and the class keeps no state between events.
 */
package app.dispatch

import app.alarm.NotificationStateMachine
import app.alarm.view.StateChannel
import app.alarm.view.StateView
import app.alerts.NotificationRequestProcessor
import app.battery.notification.BatteryNotificationProjector
import app.carstate.CarStateProjector
import app.commands.TimedEvent
import app.devicestate.CalraZoProjector
import app.devicestate2.DeviceStateReducer
import app.events.EventMapper
import app.events2.EventReducer
import app.family.state.FamilyStateReducer
import app.scheduling2.SessionListener
import app.sync.ApiRequestExecutor
import app.takebreak.TakeBreakProjector
import app.throttle.EventThrottle
import app.tracking2.ListListener
import zensabex.tracking.ZensaBexTracker
import geolocation.LocationProvider
import seatstate.SeatStateReducer
import temperature.trend.ClimateStateTracker
import tracking.DeviceEventMapper

internal class ProjectionDispatcher(
    private val stateStore: StateChannel,
    private val registeredDevicesProjector: CalraZoProjector,
    private val environmentProjector: DeviceStateReducer,
    private val zensaBexProjector: NotificationStateMachine,
    private val zensaBexFamilyProjector: EventMapper,
    private val takeBreakAlarmProjector: TakeBreakProjector,
    private val clipBuckledNotificationProjector: SeatStateReducer,
    private val clipUnbuckledNotificationProjector: DeviceEventMapper,
    private val batteryNotificationProjector: BatteryNotificationProjector,
    private val criticalTemperatureNotificationProjector: ClimateStateTracker,
    private val carProjector: CarStateProjector,
    private val scanningProjector: EventReducer,
    private val rideFinishedNotificationProjector: EventThrottle,
    private val chooseCarDescriptionProjector: ZensaBexTracker,
    private val deviceTrackingProjector: FamilyStateReducer,
    private val notificationRequestProcessor: NotificationRequestProcessor,
    private val locationProvider: LocationProvider,
    private val apiRequestExecutor: ApiRequestExecutor,
    private val maintenanceExecutor: MaintenanceExecutor,
    private val deviceTrackingProcessor: ListListener,
    private val scheduleTimerProvider: SessionListener
) : ProjectionHandler {
    /**
     * Every collaborator is queried before state is set or any sink is called, so all outputs come
     * from batches for the same event.
     */
    override fun dispatch(event: TimedEvent) {
        val registeredDevicesBatch = registeredDevicesProjector.onEvent(event)
        val scanningBatch = scanningProjector.reduce(event)
        val environmentBatch = environmentProjector.reduce(event)
        val zensaBexBatch = zensaBexProjector.handleEvent(event)
        val zensaBexFamilyBatch = zensaBexFamilyProjector.map(event)
        val takeBreakBatch = takeBreakAlarmProjector.process(event)
        val clipBuckledBatch = clipBuckledNotificationProjector.reduce(event)
        val clipUnbuckledBatch = clipUnbuckledNotificationProjector.process(event)
        val batteryBatch = batteryNotificationProjector.project(event)
        val criticalTemperatureBatch = criticalTemperatureNotificationProjector.process(event)
        val rideFinishedBatch = rideFinishedNotificationProjector.map(event)
        val carBatch = carProjector.project(event)
        val chooseCarDescriptionBatch = chooseCarDescriptionProjector.handleEvent(event)
        val deviceTrackingBatch = deviceTrackingProjector.reduce(event)

        // The view takes only eight payloads; zensaBexFamily, clip buckled, clip unbuckled,
        // battery, rideFinished and deviceTracking contribute requests only.
        stateStore.setState(
            StateView(
                registeredDevices = registeredDevicesBatch.payload,
                scanning = scanningBatch.payload,
                environment = environmentBatch.payload,
                zensaBexAlarm = zensaBexBatch.payload,
                takeBreakAlarm = takeBreakBatch.payload,
                criticalTemperatureAlarm = criticalTemperatureBatch.payload,
                car = carBatch.payload,
                chooseCarDescription = chooseCarDescriptionBatch.payload
            )
        )
        // List order sets the order of requests within each flattened list; clip unbuckled comes
        // before clip buckled here, unlike the query order above.
        val requestBatches = listOf(
            registeredDevicesBatch,
            scanningBatch,
            environmentBatch,
            zensaBexBatch,
            zensaBexFamilyBatch,
            takeBreakBatch,
            clipUnbuckledBatch,
            clipBuckledBatch,
            batteryBatch,
            criticalTemperatureBatch,
            rideFinishedBatch,
            carBatch,
            chooseCarDescriptionBatch,
            deviceTrackingBatch
        )
        // flatMap joins the lists batch by batch: if registeredDevices yields two tracking
        // requests and carBatch one, the result holds those three in that order, with nothing
        // added by batches whose lists are empty.
        val trackingRequests = requestBatches.flatMap { it.trackingRequests }
        // Each sink is called on every event, even when its flattened list is empty.
        deviceTrackingProcessor.onItemsChanged(trackingRequests)
        val notificationRequests = requestBatches.flatMap { it.notificationRequests }
        notificationRequestProcessor.dispatch(notificationRequests)
        val locationRequests = requestBatches.flatMap { it.locationRequests }
        locationProvider.updateRequests(locationRequests)
        val scheduleRequests = requestBatches.flatMap { it.scheduleTimerRequests }
        scheduleTimerProvider.onItemsChanged(scheduleRequests)
        val apiRequests = requestBatches.flatMap { it.apiRequests }
        apiRequestExecutor.execute(apiRequests)

        // Maintenance is allowed only when all fourteen batches report enabled; a single false,
        // for example from deviceTrackingBatch, calls stop() instead.
        if (requestBatches.all { it.enabled }) {
            // start() or stop() is invoked on every dispatched event, not just when the flag
            // changes, so the executor must handle repeated calls.
            maintenanceExecutor.start()
        } else {
            maintenanceExecutor.stop()
        }
    }
}
