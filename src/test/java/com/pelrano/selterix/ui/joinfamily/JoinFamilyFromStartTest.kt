package com.pelrano.selterix.ui.joinfamily

import androidx.activity.ComponentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.joincode.JoinFamilyCode
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.FrontStore
import stubs.server.StandInServers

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
     * Another family invites the user; on the join screen a wrong code is refused, the code the
     * server e-mailed with the invitation makes the user a member.
     */
    @Test
    fun joinsAnotherFamilyWithTheCodeOnTheJoinScreen() {
        val app = AppHost.app()
        AppHost.logIn()
        val store = StandInServers.front.store
        val other = FrontStore.Family("family-b-${System.nanoTime()}", "Other family").also { store.families[it.id] = it }
        val invitation = FrontStore.Invitation(
            UUID.randomUUID().toString(), other.id, "Ada", "Test", "ada@example.com", false, "AUNT", Instant.now().plus(1, ChronoUnit.DAYS),
        ).also { store.invitations[it.id] = it }
        val screen = AppHost.launch(JoinFamilyActivity.createIntent(app, JoinFamilyParameters.InContext.ONBOARDING), follow = 0).get() as ComponentActivity
        // The screen's own view model, as the screen's code field and button drive it.
        val viewModel = screen.viewModelStore.let { s -> s.keys().map { s[it] }.filterIsInstance<JoinFamilyViewModel>().single() }

        viewModel.onCodeChanged(JoinFamilyCode("ZZZZ2222".map(Char::toString)))
        viewModel.submitCode()
        AppHost.until { viewModel.uiStateFlow.value.submitState is JoinFamilyState.SubmitState.ErrorState }

        viewModel.onCodeChanged(JoinFamilyCode(invitation.code.map(Char::toString)))
        viewModel.submitCode()
        AppHost.until { store.members.values.any { it.familyId == other.id } }
        assertEquals("AUNT", store.members.values.single { it.familyId == other.id }.relationshipToDependant)
    }
}
