/*
 * Checks under Robolectric, with a plain Application, that JoinFamilyViewModel opened in the
 * SETTINGS context looks at the current family once the view starts and asks for the
 * leave-and-remove confirmation when that family has no members. The view model is built by hand
 * from lambdas and anonymous objects, so no dependency container is involved. The only real
 * collaborator is the internet check, which is wired to the system ConnectivityManager.
 */
package com.pelrano.selterix.ui.joinfamily

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.sensor.state.SensorSnapshot
import cache.ConnectionChecker
import connectivity.CheckInternetConnectionUseCase
import family.FamilyId
import family.model.Family
import membership.GetMyFamilyUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking2.AnalyticsTracker
import tracking2.EventPayload
import tracking2.TrackingUserInfo
import tracking2.UserTrackableProperties

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class JoinFamilyViewModelTest {

    /**
     * This tracker ignores every call, so analytics have no effect on the state under test.
     */
    private val tracker = object : AnalyticsTracker {
        override fun reset() {}
        override suspend fun identify(info: TrackingUserInfo) {}
        override suspend fun setSession(loggedIn: Boolean) {}
        override fun track(trackable: EventPayload) {}
        override fun updateProperties(properties: UserTrackableProperties) {}
    }

    /** Opened from settings, the screen first looks at the current family; one without members is left and removed, so that warning is asked for. */
    @Test
    fun fromSettingsAFamilyWithoutMembersAsksToLeaveAndRemoveIt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The second argument throws when it is invoked, so any join attempt fails the test; only
        // the start-up check is meant to run here.
        val viewModel = JoinFamilyViewModel(
            JoinFamilyParameters.InContext.SETTINGS,
            { error("no join is expected") },
            object : GetMyFamilyUseCase {
                // Both lists of the family are empty and its id is family-1, which gives the
                // member-less family that leads to the confirmation.
                override suspend fun invoke(snapshot: SensorSnapshot) = Family(emptyList(), emptyList(), FamilyId("family-1"))
            },
            { emptyList() },
            CheckInternetConnectionUseCase(ConnectionChecker(context.getSystemService(ConnectivityManager::class.java)!!)),
            tracker,
        )

        viewModel.onViewStarted()
        // Idling the main looper runs whatever onViewStarted queued there, so the state has
        // settled before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            JoinFamilyState.SubmitState.LeaveAndRemoveCurrentFamilyConfirmation,
            viewModel.uiStateFlow.value.submitState,
        )
    }
}
