package com.pelrano.selterix.ui.permission

import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * From the start: the permissions screen that SETTINGS opens lists the app's permissions; back
 * closes it without a result.
 */
@RunWith(AndroidJUnit4::class)
class PermissionsFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    @Test
    fun theListShowsAndBackClosesIt() {
        val main = MainStart.main()
        val controller = AppHost.launch(SingleActivityPermissionsActivity.createIntent(main, PermissionSetupStep.DismissStep), follow = 0)
        val screen = controller.get() as androidx.activity.ComponentActivity
        val description = screen.getString(R.string.permissions_description)
        AppHost.until { description in AppHost.texts(screen) }
        AppHost.until { AppHost.texts(screen).size > 3 }
        val texts = AppHost.texts(screen)
        assertTrue(texts.toString(), screen.getString(R.string.permissions_title) in texts)

        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
