package com.pelrano.selterix.ui.main

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.common.dialog.BasicDialogFragment
import com.pelrano.selterix.ui.onboarding.obdinstalation.stopAll
import org.junit.After
import org.junit.Assert.assertEquals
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

    /** A buckled clip reading 40 °C: the service raises the critical temperature, HOME shows the hot dialog; Dismiss closes it. */
    @Test
    fun aHotClipShowsTheHotTemperatureDialog() {
        val main = MainStart.main { bootWithBuckledClip(AppHost.app(), hundredths = 4_000) }
        fun shown() = (main.supportFragmentManager.findFragmentByTag("CRITICAL_TEMPERATURE") as BasicDialogFragment?)?.dialog as AlertDialog?
        AppHost.until { shown()?.isShowing == true }
        assertEquals(main.getString(R.string.notification_channel_child_hot), shown()!!.findViewById<TextView>(R.id.dialog_title)!!.text)

        shown()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.until { main.supportFragmentManager.findFragmentByTag("CRITICAL_TEMPERATURE") == null }
    }
}
