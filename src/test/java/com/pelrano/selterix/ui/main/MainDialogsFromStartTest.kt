package com.pelrano.selterix.ui.main

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.alarm.view.ClimateMode
import app.alarm.view.StateChannel
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.common.dialog.BasicDialogFragment
import com.pelrano.selterix.ui.onboarding.obdinstalation.stopAll
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import zensabex.notification.bootWithBuckledClip

/** MainActivity's dialogs from the Bluetooth service's state, as a clip on the family's seat reports it. */
@RunWith(AndroidJUnit4::class)
class MainDialogsFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = stopAll()

    /**
     * A buckled clip reading 40 °C: the service raises the critical temperature, HOME shows the hot dialog;
     * its Dismiss postpones the service's alarm, and the main screen opened again shows no dialog.
     */
    @Test
    fun dismissingTheHotTemperatureDialogPostponesTheAlarm() {
        val main = MainStart.main { bootWithBuckledClip(AppHost.app(), hundredths = 4_000) }
        fun alarm() = AppHost.get<StateChannel>().getStateFlow().blockingFirst().criticalTemperatureAlarm
        fun shown(activity: MainActivity) =
            (activity.supportFragmentManager.findFragmentByTag("CRITICAL_TEMPERATURE") as BasicDialogFragment?)?.dialog as AlertDialog?
        AppHost.until { shown(main)?.isShowing == true }
        assertEquals(main.getString(R.string.notification_channel_child_hot), shown(main)!!.findViewById<TextView>(R.id.dialog_title)!!.text)
        assertEquals(ClimateMode.HOT, alarm()!!.temperature.temperatureLevel)

        shown(main)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.until { alarm() == null }
        main.finish()
        // The seat's clip card comes from the same service state the main screen's dialogs follow.
        val again = AppHost.launch(Intent(main, MainActivity::class.java), follow = 0).get() as MainActivity
        AppHost.until { main.getString(R.string.dashboard_selterix_calrazo_card_name) in AppHost.texts(again) }
        assertNull(shown(again))
    }
}
