/*
 * Feeds batches of tracking requests to TrackingRequestHandler.onItemsChanged and checks the
 * analytics events it produces. The AnalyticsTracker here only records each payload passed to
 * track, and its other methods do nothing. JUnit builds a fresh instance for each test, so tracked
 * starts empty and its order is the order in which the handler called track. The last test gets
 * its requests from FamilyStateReducer.reduce instead of building them by hand, so it covers the
 * path from a timed event to an analytics event.
 */
package app.tracking2

import app.commands.SeatIdentifier
import app.commands.TimedEvent
import app.family.state.FamilyStateReducer
import app.selterix.command.TrackingRequest
import config.DeviceType2
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import tracking2.AnalyticsTracker
import tracking2.EventPayload
import tracking2.TrackingUserInfo
import tracking2.UserTrackableProperties

/**
 * The projection's tracking requests, as TrackingRequestHandler turns them into analytics events.
 */
class TrackingRequestHandlerTest {

    /**
     * Receives every tracked payload in call order, and the assertions index into it by position.
     */
    private val tracked = mutableListOf<EventPayload>()
    private val handler = TrackingRequestHandler(object : AnalyticsTracker {
        override fun reset() = Unit
        override suspend fun identify(info: TrackingUserInfo) = Unit
        override suspend fun setSession(loggedIn: Boolean) = Unit
        // This is the only tracker method with an effect, so calls to identify, setSession, reset
        // or updateProperties leave no trace the tests could check.
        override fun track(trackable: EventPayload) { tracked += trackable }
        override fun updateProperties(properties: UserTrackableProperties) = Unit
    })

    @Test
    fun eachRequestIsTrackedInOrderWithItsProperties() {
        // One call carries three requests, and the assertions expect one event per request in the
        // same order.
        handler.onItemsChanged(
            listOf(
                TrackingRequest.ZensaBexScheduledTrackingRequest(
                    "alarm-1", 50.1, 14.4, listOf(DeviceType2.SS3_DEVICE_TYPE, DeviceType2.SS3_DEVICE_TYPE),
                ),
                TrackingRequest.ZensaBexLeftTrackingRequest,
                TrackingRequest.ChooseCarDescriptionAlertTrackingRequest(carCount = 3),
            )
        )

        assertEquals(
            listOf("alert child left behind", "child left behind disabled", "alert choose car description"),
            tracked.map { it.eventName },
        )
        // The device count is the list size, duplicates included.
        assertEquals(2, tracked[0].params["device_count"])
        assertEquals("alarm-1", tracked[0].params["child_alone_id"])
        // The left request carries no data, so its event has an empty parameter map rather than
        // keys with null values.
        assertEquals(emptyMap<String, Any?>(), tracked[1].params)
        assertEquals(3, tracked[2].params["car_count"])
    }

    @Test
    fun aClipUnbuckledDuringAnAlarmAndARemovedSeatAreTrackedUnderTheirOwnNames() {
        handler.onItemsChanged(
            listOf(
                TrackingRequest.ZensaBexDismissedTrackingRequest,
                TrackingRequest.ZensaBexTimeoutTrackingRequest,
                TrackingRequest.SS3CalraZoAddedInstanceTrackingRequest,
            )
        )

        // The expected list pins each mapping: Dismissed tracks as the unbuckled-while-driving
        // alert, Timeout as the SS3 clip removal and the SS3 added-instance request as a plain
        // clip removal.
        assertEquals(
            listOf("alert child unbuckled while driving", "ss3 chest clip removed", "chest clip removed"),
            tracked.map { it.eventName },
        )
    }

    @Test
    fun aSeatRemovedEventIsTrackedAsAnSs3ClipRemoval() {
        // The reducer runs on a single SeatRemoved event, and only the batch's trackingRequests
        // are used, which must produce exactly one SS3 clip removal.
        val batch = FamilyStateReducer().reduce(
            TimedEvent.SeatRemoved(Instant.EPOCH, SeatIdentifier("AA:BB:CC:00:11:22", "SN1"))
        )
        handler.onItemsChanged(batch.trackingRequests)

        assertEquals(listOf("ss3 chest clip removed"), tracked.map { it.eventName })
    }
}
