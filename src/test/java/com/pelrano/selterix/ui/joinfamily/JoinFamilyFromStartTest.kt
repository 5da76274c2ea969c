package com.pelrano.selterix.ui.joinfamily

import android.app.Activity
import android.view.WindowManagerGlobal
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainStart
import com.pelrano.selterix.ui.splash.SplashActivity
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubs.server.FrontStore
import stubs.server.StandInServers
import usecase.CreateNewFamilyUseCase

@RunWith(AndroidJUnit4::class)
class JoinFamilyFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    /**
     * Another family invites the user; on the join screen a mistyped code is refused, and with its
     * last box corrected to the code the server e-mailed, Continue makes the user a member and goes on.
     */
    @Test
    fun joinsAnotherFamilyWithTheCodeOnTheJoinScreen() {
        val app = AppHost.app()
        AppHost.logIn()
        val store = StandInServers.front.store
        val other = FrontStore.Family(UUID.randomUUID().toString(), "Other family").also { store.families[it.id] = it }
        FrontStore.Invitation(
            UUID.randomUUID().toString(), other.id, "Ada", "Test", "ada@example.com", false, "AUNT", Instant.now().plus(1, ChronoUnit.DAYS), "ABCD2345",
        ).also { store.invitations[it.id] = it }
        val screen = AppHost.launch(JoinFamilyActivity.createIntent(app, JoinFamilyParameters.InContext.ONBOARDING), follow = 0).get()
        // One box a key, as the user types; each box's change starts from the code the screen last showed.
        "ABCD234Z".forEachIndexed { box, char -> enter(screen, "$char", box) }
        AppHost.until { MainStart.tap(screen, app.getString(R.string.continue_button)) }
        AppHost.until { app.getString(R.string.join_family_error_expired) in AppHost.texts(screen) }

        // The keyboard adds the new character to the box's old one.
        enter(screen, "Z5", 7)
        // Joining, the screen stays busy while the splash takes over; its animation runs without end: frames come as the clock moves.
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        AppHost.until { MainStart.tap(screen, app.getString(R.string.continue_button)) }
        // Joined, the screen hands on to the splash, which routes the member of the new family.
        AppHost.until { shadowOf(app).peekNextStartedActivity()?.component?.className == SplashActivity::class.java.name }
        assertEquals("AUNT", store.members.values.single { it.familyId == other.id }.relationshipToDependant)
    }

    /** Opened from the family center by a member of a family, the screen first asks whether to leave it; Continue closes the question for the code. */
    @Test
    fun continueOnTheLeaveQuestionClosesItForTheCode() {
        val app = AppHost.app()
        AppHost.logIn()
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Home") }
        val screen = AppHost.launch(JoinFamilyActivity.createIntent(app, JoinFamilyParameters.InContext.SETTINGS), follow = 0).get()
        AppHost.until { WindowManagerGlobal.getInstance().windowViews.any { MainStart.tap(it, app.getString(R.string.continue_button)) } }
        AppHost.until(10_000) { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertEquals(false, screen.isFinishing)
    }

    private fun enter(screen: Activity, typed: String, box: Int) {
        MainStart.type(screen, typed, box)
        AppHost.until { typed.last().toString() in AppHost.texts(screen) }
    }
}
