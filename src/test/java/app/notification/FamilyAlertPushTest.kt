/*
 * These tests check how family-alert pushes are handled, from the FCM message to the alert screen.
 * Each test builds a RemoteMessage whose "data" entry holds JSON. FcmMessageRouter turns the
 * message into an intent with an action for its type. IntentAlertParser reads the alert back out
 * of that intent, and FamilyZensaBexPresenter shows it on a recording view and sends events to a
 * recording tracker. The tests compare what was shown, which maps were opened and what was
 * tracked. A payload that is not JSON must yield no type.
 */
package app.notification

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.pelrano.selterix.data.model.notification.AddressGps
import familyalert.FamilyZensaBexParameters
import familyalert.FamilyZensaBexView
import familyalert.FamilyZensaBexPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import tracking2.AnalyticsTracker
import tracking2.EventPayload
import tracking2.TrackingUserInfo
import tracking2.UserTrackableProperties

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FamilyAlertPushTest {
    /**
     * The tracker keeps every tracked payload in order and ignores all other calls.
     */
    private class RecordingTracker : AnalyticsTracker {
        val events = mutableListOf<EventPayload>()
        override fun reset() = Unit
        override suspend fun identify(info: TrackingUserInfo) = Unit
        override suspend fun setSession(loggedIn: Boolean) = Unit
        override fun track(trackable: EventPayload) { events += trackable }
        override fun updateProperties(properties: UserTrackableProperties) = Unit
    }

    /**
     * The view records child name, caregiver name and place for each showFamilyAlert call. The
     * emergency contact name is not recorded.
     */
    private class RecordingView : FamilyZensaBexView {
        val shown = mutableListOf<List<Any?>>()
        val maps = mutableListOf<AddressGps>()
        override fun showFamilyAlert(childName: String?, caregiverName: String?, gps: AddressGps?, emergencyContactName: String?) {
            shown += listOf(childName, caregiverName, gps)
        }
        override fun openMap(addressGps: AddressGps) { maps += addressGps }
        override fun finishScreen() = Unit
    }

    /**
     * The whole payload is carried as one JSON string under the "data" key.
     */
    private fun push(json: String) = RemoteMessage.Builder("selterix@fcm").addData("data", json).build()

    @Test
    fun `a family-notified push opens the alert with the place and tracks it`() {
        // The test fails on the null assertion if the router builds no intent for this type.
        val intent = FcmMessageRouter.buildIntent(
            push("""{"type":"FAMILY_NOTIFIED","children":"Ema","authorName":"Petr","latitude":50.08,"longitude":14.42,"address":"Praha"}"""),
        )!!
        assertEquals("com.pelrano.selterix.family_notified", intent.action)

        val tracker = RecordingTracker()
        val view = RecordingView()
        // The alert is parsed back out of the intent, so the test covers both directions of the
        // intent encoding.
        val viewModel = FamilyZensaBexPresenter(FamilyZensaBexParameters(IntentAlertParser.parseFamilyAlert(intent)), tracker)
        // Attaching the view shows the alert; the map click should then open the same place.
        viewModel.attach(view)
        viewModel.onShowMapClicked()

        val place = AddressGps(50.08, 14.42, "Praha")
        // The children field becomes the child name, authorName the caregiver, and latitude,
        // longitude and address become the place.
        assertEquals(listOf(listOf("Ema", "Petr", place)), view.shown)
        assertEquals(listOf(place), view.maps)
        assertEquals("alert family child left behind", tracker.events.single().eventName)
        // The event's gpslat parameter must carry the latitude as the Double 50.08.
        assertEquals(50.08, tracker.events.single().params["gpslat"])
    }

    @Test
    fun `a warning push without coordinates shows no place and opens no map`() {
        // WARNING maps to the show_warning action, and the payload has no coordinates.
        val intent = FcmMessageRouter.buildIntent(push("""{"type":"WARNING","children":"Ema"}"""))!!
        assertEquals("com.pelrano.selterix.family_show_warning", intent.action)

        val view = RecordingView()
        val viewModel = FamilyZensaBexPresenter(FamilyZensaBexParameters(IntentAlertParser.parseFamilyAlert(intent)), RecordingTracker())
        viewModel.attach(view)
        viewModel.onShowMapClicked()

        // The place is the third recorded value and must be null when there are no coordinates.
        assertNull(view.shown.single()[2])
        // With no place, a map click must not open a map.
        assertTrue(view.maps.isEmpty())
    }

    @Test
    fun `a payload that is not JSON has no type`() {
        // A non-JSON payload gives a null type instead of an exception.
        assertNull(FcmMessageRouter.parseType(push("not json")))
    }
}
