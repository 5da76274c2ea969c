package com.pelrano.selterix.ui.signup.joinfamily

import android.content.Intent
import android.view.ViewGroup
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.family.InviteFamilyMemberActivity
import com.pelrano.selterix.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServers

@RunWith(AndroidJUnit4::class)
class SignUpJoinFamilyFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    /** Logged in without a family, the splash leads here; "create" makes a family named after the account, with the user as admin. */
    @Test
    fun createsAFamilyFromTheSplash() {
        val app = AppHost.app()
        AppHost.logIn()
        AppHost.launch(Intent(app, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), follow = 0)
        // peekNextStartedActivity only looks at the intent, so it stays queued for
        // nextStartedActivity on the next line to take.
        AppHost.until { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SignUpJoinFamilyActivity::class.java.name, next.component?.className)
        val activity = AppHost.launch(next, follow = 0).get()
        val store = StandInServers.front.store
        val known = store.families.keys.toSet()
        // The screen is treated as loaded once the account's name shows; only then is the option
        // clicked.
        AppHost.until { AppHost.texts(activity).any { "Ada" in it } }

        activity.findViewById<ViewGroup>(R.id.sign_up_join_family_create_new)!!.getChildAt(0).performClick()
        AppHost.until { shadowOf(app).peekNextStartedActivity() != null }

        val family = store.families.values.single { it.id !in known }
        assertEquals("Test", family.name)
        assertTrue(store.members.values.any { it.familyId == family.id && it.admin })
        assertEquals(InviteFamilyMemberActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
