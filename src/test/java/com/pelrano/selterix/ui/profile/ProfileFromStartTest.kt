package com.pelrano.selterix.ui.profile

import account.InjectionTarget
import account.changeemail.ChangeEmailViewModel
import account.changeemail.ProfileChangeEmailState
import account.dependant.CredentialLogin
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.family.api.FamilyApi
import app.profile.EditProfileViewModel
import app.profile.ProfileEditState
import app.push.PushTokenRepository
import changepasswordsuccess.ChangePasswordSuccessViewModel
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.ui.intro.IntroActivity
import com.pelrano.selterix.ui.splash.SplashActivity
import java.util.UUID
import meltaza.model.Country
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import profile.ProfileState
import profile.ProfileViewModel
import stubs.server.StandInServers
import ui.profile.changepassword.ChangePasswordLoadingState
import ui.profile.changepassword.ChangePasswordViewModel

/**
 * A signed-in user's profile from the start (App, its Koin): the profile screen, name and country,
 * e-mail and password changes with the success screen, log-out and account deletion, through the
 * view models the profile's screens take from App's Koin, against the stand-ins.
 */
@RunWith(AndroidJUnit4::class)
class ProfileFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    private val server = StandInServers.account

    @Test
    fun signedInUserEditsNameAndCountryThenChangesEmailAndPassword() {
        val app = AppHost.app()
        val email = AppHost.logIn()
        AppHost.onMain { AppHost.get<FamilyApi>().getFamilyIdOrNull("Lovelace") }
        val profile = AppHost.launch(ProfileActivity.createIntent(app)).get()
        println("Profile shows: ${AppHost.texts(profile)}")
        AppHost.until { email in AppHost.texts(profile) }

        val edit = AppHost.get<EditProfileViewModel>()
        AppHost.until { edit.stateFlow.value.dataState == ProfileEditState.DataState.Loaded }
        assertEquals("Ada", edit.stateFlow.value.userFirstName)
        edit.setFirstName("Grace")
        edit.selectCountry(Country("AT", "Austria"))
        edit.saveAccount()
        AppHost.until { edit.stateFlow.value.submittingState == ProfileEditState.SubmittingState.Submitted }
        assertEquals("Grace", server.account(email)!!.givenName)
        assertEquals("AT", server.account(email)!!.countryCode)

        val change = AppHost.get<ChangeEmailViewModel>()
        AppHost.until { change.uiState.value.newEmail == email }
        val newEmail = "new-${UUID.randomUUID()}@example.com"
        change.updateEmail(newEmail)
        change.updateEmailRepeated(newEmail)
        change.submit()
        AppHost.until { change.uiState.value.loadingState is ProfileChangeEmailState.LoadingState.Success }
        assertTrue("change-email:$newEmail" in server.account(email)!!.pendingTokens.values)

        val password = AppHost.get<ChangePasswordViewModel>()
        password.onOldPasswordChange("not-the-password")
        password.onNewPasswordChange("new-secret-1")
        password.onNewPasswordRepeatedChange("new-secret-1")
        password.submitChangePassword()
        AppHost.until { password.state.value.loadingState is ChangePasswordLoadingState.Error }
        password.onOldPasswordChange(AppHost.PASSWORD)
        password.submitChangePassword()
        AppHost.until { password.state.value.loadingState == ChangePasswordLoadingState.Success }
        val success = AppHost.get<ChangePasswordSuccessViewModel>()
        AppHost.until { success.countryCodeFlow.value.countryCode == "AT" }
        assertEquals(email, AppHost.onMain { AppHost.get<CredentialLogin>().loginWithCredentials(email, "new-secret-1") }.email)
    }

    @Test
    fun logOutUnregistersTheDeviceAndClearsTheSessionThenAnotherAccountIsDeleted() {
        val app = AppHost.app()
        val email = AppHost.logIn()
        AppHost.onMain { AppHost.get<PushTokenRepository>().storeTokenAndSync("fcm-token-1") }
        val sub = server.account(email)!!.sub
        assertTrue("fcm-token-1" in StandInServers.front.store.pushTokens[sub].orEmpty())

        val logOut = AppHost.get<ProfileViewModel>()
        logOut.logout()
        AppHost.until { logOut.stateFlow.value.logoutState == ProfileState.LogoutState.DONE }
        assertFalse("fcm-token-1" in StandInServers.front.store.pushTokens[sub].orEmpty())
        assertNull(AppHost.onMain { AppHost.get<InjectionTarget>().getAccount() })
        assertTrue(AppHost.launch(SplashActivity.createIntent(app), follow = 1, settleMillis = 20_000).get() is IntroActivity)

        val other = AppHost.logIn()
        val delete = AppHost.get<ProfileViewModel>()
        delete.requestDeleteConfirmation()
        delete.deleteAccount()
        AppHost.until { delete.stateFlow.value.deleteAccountState == ProfileState.DeleteAccountState.DONE }
        assertNull(server.account(other))
        assertNull(AppHost.onMain { AppHost.get<InjectionTarget>().getAccount() })
    }
}
