package com.pelrano.selterix.ui.joinfamily

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.joincode.JoinFamilyCode
import com.pelrano.selterix.AppHost
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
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

    /** Another family invites the user by code: a wrong code is refused, the right one makes the user a member and goes back to the splash. */
    @Test
    fun joinsAnotherFamilyWithItsCode() {
        val app = AppHost.app()
        // The device is online (Robolectric's active network has no capabilities).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        AppHost.logIn()
        val store = StandInServers.front.store
        val other = FrontStore.Family("family-b-${System.nanoTime()}", "Other family").also { store.families[it.id] = it }
        val code = (1..8).map { "abcdefghjkmnpqrstuvwxyz23456789".random() }.joinToString("")
        store.invitations[code] = FrontStore.Invitation(
            code, other.id, "Ada", "Test", "ada@example.com", false, "AUNT", Instant.now().plus(1, ChronoUnit.DAYS),
        )
        val viewModel = GlobalContext.get().get<JoinFamilyViewModel> { parametersOf(JoinFamilyParameters.InContext.ONBOARDING) }

        viewModel.onCodeChanged(JoinFamilyCode("zzzz0000".map { it.toString() }))
        viewModel.submitCode()
        AppHost.until { viewModel.uiStateFlow.value.submitState is JoinFamilyState.SubmitState.ErrorState }
        assertEquals(
            JoinFamilyState.SubmitState.ErrorState(JoinFamilyState.SubmitState.ErrorType.INVALID_INVITATION_CODE),
            viewModel.uiStateFlow.value.submitState,
        )

        viewModel.onCodeChanged(JoinFamilyCode(code.map { it.toString() }))
        viewModel.submitCode()
        AppHost.until { store.members.values.any { it.familyId == other.id } }
        assertTrue(store.members.values.single { it.familyId == other.id }.relationshipToDependant == "AUNT")
    }
}
