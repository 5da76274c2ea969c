package zensabex.notification

import android.Manifest
import android.app.Application
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.alert.channel.NotificationId
import app.alarm.view.SS3CalraZoView
import app.alarm.view.StateChannel
import app.alerts.ZensaBexReceiver
import app.commands.Command
import app.commands.TimedEvent
import app.device3.SensorSessionController
import app.selterix.command.ChildScheduleCommand
import app.selterix.command.NotificationTimestamp
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.AppHost.ALERT_MILLIS
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.notification.AddressGps
import com.pelrano.selterix.service.ServiceProcess
import com.pelrano.selterix.ui.main.MainStart
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import com.pelrano.selterix.receiver.SelteRixBootReceiver
import r42.GetMyFamilyIdUseCase
import app.bits.AppConstants
import com.pelrano.selterix.service.InternalBluetoothService
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadow.api.Shadow
import stubs.device.StandInBleClient
import stubs.device.StandInPeripheral
import stubs.host.BoundServices
import stubs.server.StandInServers
import usecase.CreateNewFamilyUseCase

/** A clip on a seat of the user's family, buckled for [seconds] at [hundredths] of a °C and reporting so every 5 s, connected and read by the service started at boot. */
internal fun bootWithBuckledClip(app: Application, seconds: Int = 10, hundredths: Int = 2150): StandInPeripheral {
    fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }
    val clip = StandInPeripheral("AA:00:00:00:0A:01", "clip",
        bytes(0x02, 0x01, 0x06, 0x0D, 0xFF, 0xC5, 0x04, 0x04, 130, 0x05, 0x07, 0xA1, 0xB2, 0xC3, 0xD4, 0xE5, 0x01), notifyEveryMs = 5_000)
    // Working, the temperature (little-endian), battery 90, a child on the seat for [seconds]: buckled.
    clip.characteristics[AppConstants.primaryId] = bytes(0x03, 0x80, hundredths and 0xFF, hundredths shr 8, 90, seconds shr 8, seconds and 0xFF, 0x01, 0x00, 0x05)
    loadKoinModules(module { single<RxBleClient> { StandInBleClient(clip) } })
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
    AppHost.seatWithClip("alone-seat", clip.macAddress, AppHost.onMain { AppHost.get<GetMyFamilyIdUseCase>()() }.value)
    app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, SelteRixBootReceiver::class.java))
    // The service connects to the clip and its state shows the clip read buckled.
    AppHost.until { clip.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED }
    val read = AppHost.get<StateChannel>().getStateFlow()
        .filter { state -> state.registeredDevices.any { (it as? SS3CalraZoView)?.calraZoState?.isBuckled == true } }.test()
    AppHost.until { read.values().isNotEmpty() }
    read.dispose()
    return clip
}

/**
 * The child-alone alarms from the start: App's Koin in the service's process, the notifier with its
 * alarm receiver registered as the service's presenter registers it, a child-alone schedule as the
 * session sends it; the steps come from the alarms it sets.
 */
@RunWith(AndroidJUnit4::class)
class ZensaBexAlarmsFromStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            stopKoin() // one an earlier test class of this sandbox left running
            AppHost.servers()
        }
    }

    @After
    fun stop() = AppHost.stop()

    /** Step 0 is shown with an alarm at T+120 s; the alarm shows step 1 and sets T+180 s; cancel ends the chain. */
    @Test
    fun childAloneAlertRepeatsByAlarmUntilCancelled() {
        val app = AppHost.app()
        AppHost.logIn()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ServiceProcess.start(app)
        val notifier = AppHost.get<ZensaBexNotifier>()
        notifier.registerReceiver()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun text() = notifications.getNotification(NotificationId.FORGOTTEN_KID.code)
            ?.extras?.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString()
        val first = System.currentTimeMillis()
        val id = UUID.randomUUID()

        notifier.handle(ChildScheduleCommand.SetChildSchedule(
            listOf("Mia"), null, false, NotificationTimestamp.FirstNotification(first), id.toString(),
        ))
        assertEquals(app.getString(R.string.notification_child_alone_first_no_location, "Mia"), text())
        assertEquals(first + 120_000, alarms.peekNextScheduledAlarm()!!.triggerAtMs)

        alarms.fireAlarm(alarms.peekNextScheduledAlarm()!!)
        AppHost.until { text() == app.getString(R.string.notification_child_alone_second_no_location, "Mia") }
        assertEquals(first + 180_000, alarms.peekNextScheduledAlarm()!!.triggerAtMs)

        notifier.handle(ChildScheduleCommand.CancelZensaBex(id))
        assertNull(text())
        assertTrue(alarms.scheduledAlarms.isEmpty())
        notifier.unregisterReceiver()
    }

    /** The alert's buttons reach the receiver the service listens with: disable and swipe-away go to the session, the map opens the place. */
    @Test
    fun alertButtonsReachTheSessionAndTheMap() {
        val app = AppHost.app()
        AppHost.logIn()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ServiceProcess.start(app)
        val events = mutableListOf<TimedEvent>()
        val receiver = AppHost.get<ZensaBexReceiver>()
        receiver.startListening(object : SensorSessionController {
            override fun initialize() = Unit
            override fun setListener(sessionListener: TimedEvent) { events += sessionListener }
            override fun setOptions(options: Command) = Unit
            override fun dispose() = Unit
            override fun isDisposed() = false
        })
        AppHost.get<ZensaBexNotifier>().handle(ChildScheduleCommand.SetChildSchedule(
            listOf("Mia"), AddressGps(48.2, 16.3, "Main St 1"), false,
            NotificationTimestamp.FirstNotification(System.currentTimeMillis()), "alarm-1",
        ))
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(NotificationId.FORGOTTEN_KID.code)

        shown.actions.forEach { it.actionIntent.send() }
        shown.deleteIntent.send()
        AppHost.until { events.size == 2 }

        assertEquals(listOf(TimedEvent.UserTemporarilyDisabledZensaBexEvent::class, TimedEvent.ZensaBexAcknowledge::class), events.map { it::class })
        assertEquals("alarm-1", (events[1] as TimedEvent.ZensaBexAcknowledge).zensaBexId)
        assertEquals("https://maps.google.com/maps?q=48.2,16.3&iwloc=A&hl=es", shadowOf(app).nextStartedActivity.dataString)
        receiver.stopListening()
    }

    /** A clip on the family's seat, buckled, goes out of reach: the service, started at boot, raises the child-alone alarm. */
    @Test
    fun buckledClipOutOfReachRaisesTheAlarm() {
        val app = AppHost.app()
        AppHost.logIn()
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Family ${UUID.randomUUID()}") }
        val clip = bootWithBuckledClip(app)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertNull(notifications.getNotification(NotificationId.TAKE_BREAK.code))

        clip.goOutOfReach()
        AppHost.until(ALERT_MILLIS) { notifications.getNotification(NotificationId.FORGOTTEN_KID.code) != null }
        val text = notifications.getNotification(NotificationId.FORGOTTEN_KID.code).extras.getCharSequence(NotificationCompat.EXTRA_TEXT)
        assertEquals(app.getString(R.string.notification_child_alone_first_no_location, "Clip"), text.toString())
        stopService()
    }

    /** A clip read buckled for over 2 hours (10 s, above, does not): the service asks for a break. */
    @Test
    fun clipBuckledOverTwoHoursAsksForABreak() {
        val app = AppHost.app()
        AppHost.logIn()
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Family ${UUID.randomUUID()}") }
        bootWithBuckledClip(app, seconds = 7_201)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        AppHost.until { notifications.getNotification(NotificationId.TAKE_BREAK.code) != null }
        val text = notifications.getNotification(NotificationId.TAKE_BREAK.code).extras.getCharSequence(NotificationCompat.EXTRA_TEXT)
        assertEquals(app.getString(R.string.buckled_too_long_notification_android), text.toString())
        stopService()
    }

    /**
     * The HOME tab shows the raised alarm; its disable button, 5 minutes and OK snooze it: the alert and
     * the family's report end, the disabled screen counts the 5 minutes down.
     */
    @Test
    fun homeSnoozesTheAlarmForFiveMinutes() {
        lateinit var clip: StandInPeripheral
        val main = MainStart.main { clip = bootWithBuckledClip(AppHost.app()) }
        val family = AppHost.onMain { AppHost.get<GetMyFamilyIdUseCase>()() }.value
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        clip.goOutOfReach()
        AppHost.until(ALERT_MILLIS) { notifications.getNotification(NotificationId.FORGOTTEN_KID.code) != null }
        AppHost.until { MainStart.tap(main, main.getString(R.string.home_zensabex_disable_button_title)) }

        AppHost.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        AppHost.until { MainStart.tap(picker, main.getString(R.string.child_alone_disable_option_5_minutes_title)) }
        AppHost.until { true }
        AppHost.until { MainStart.tap(picker, main.getString(R.string.ok)) }
        AppHost.until { main.getString(R.string.child_alone_disabled_enable_button_title) in AppHost.texts(main) }

        assertNull(notifications.getNotification(NotificationId.FORGOTTEN_KID.code))
        assertTrue(AppHost.texts(main).any { Regex("0[45]:\\d\\d").matches(it) })
        AppHost.until { StandInServers.front.store.childLeftBehind.values.any { it.familyId == family && it.dismissed } }
        main.finish()
        stopService()
    }

    private fun stopService() = Shadow.extract<BoundServices>(ShadowInstrumentation.getInstrumentation()).ownProcessServices.forEach {
        InternalBluetoothService::class.java.getDeclaredMethod("stopListening").apply { isAccessible = true }.invoke(it)
    }
}
