/*
 * Checks how DeviceReconnectReceiver behaves across registration. While registered, a reconnect
 * broadcast hands its device to onReconnect and an unbind broadcast adds nothing. After
 * unregister, no further reconnects arrive. Broadcasts wait on the main looper, so idle() delivers
 * them.
 */
package com.pelrano.selterix.receiver

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.SensorDevice
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DeviceReconnectReceiverTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun `a reconnect broadcast hands the device to the callback until unregistered`() {
        val receiver = DeviceReconnectReceiver()
        val reconnected = mutableListOf<SensorDevice>()
        // The callback is set before register, so no delivered broadcast finds it unset.
        receiver.onReconnect = { reconnected += it }
        receiver.register(context)
        // A firmware version is given so the last assertion shows fields beyond the address
        // survive the intent.
        val device = SensorDevice("AA:BB:CC:DD:EE:FF", DeviceType.OBD_EU, DeviceType.OBD_EU, firmwareVersion = 7)

        context.sendBroadcast(DeviceReconnectReceiver.createReconnectIntent(context, device))
        context.sendBroadcast(DeviceReconnectReceiver.createUnbindIntent(context))
        // Delivers both queued broadcasts while still registered. Without this they would still be
        // pending when unregister runs.
        shadowOf(Looper.getMainLooper()).idle()
        receiver.unregister(context)
        context.sendBroadcast(DeviceReconnectReceiver.createReconnectIntent(context, device))
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one device: the unbind broadcast adds none, and the reconnect sent after
        // unregister is not delivered.
        assertEquals(listOf(device), reconnected)
        assertEquals(7, reconnected.single().firmwareVersion)
    }
}
