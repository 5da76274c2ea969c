/*
 * Runs three checks: how PrerequisitesState values match the FullPrerequisites and
 * SecondaryPrerequisites lists, how Session reports exact-alarm access, and how the exact-alarm
 * icons are built. Session's exact-alarm result comes from Robolectric's alarm manager shadow and
 * an in-memory record of requested permissions. state() builds a state that the full list accepts,
 * and each case swaps one field. The icon check walks the vector tree of both alarm icons.
 */
package com.pelrano.selterix.mainui

import android.app.Application
import android.content.Context
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.icons3.ExactAlarmGranted
import app.icons3.ExactAlarmIssue
import app.icons3.Util
import app.permission.PermissionChecker
import app.permission.request.Session
import app.prerequisites.PrerequisitesState
import app.settings.prerequisites.FullPrerequisites
import app.settings.prerequisites.SecondaryPrerequisites
import app.variant.ColorVariant
import app.variant.DensityVariant
import app.variant.LayoutVariant
import app.variant.MotionVariant
import app.variant.ShapeVariant
import app.variant.SizeVariant
import app.variant.ThemeVariant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PrerequisitesTest {

    /** The app's record of asked permissions, kept in memory. */
    private class AskedRecord : PermissionChecker {
        /**
         * Holds the permissions passed to requestGrant; it starts empty for each record.
         */
        val asked = mutableSetOf<String>()
        /**
         * isGranted is true for any permission not yet requested and false once requestGrant has
         * added it.
         */
        override suspend fun isGranted(permission: String) = permission !in asked
        override suspend fun requestGrant(permission: String) { asked += permission }
    }

    /**
     * The defaults make FullPrerequisites.contains true, as the first assertion shows. Each
     * parameter lets a case change just that one state.
     */
    private fun state(
        bluetooth: SizeVariant = SizeVariant.SizeOptionB,
        nearby: ShapeVariant = ShapeVariant.ShapeOptionC,
        location: ColorVariant = ColorVariant.ColorOptionE,
    ) = PrerequisitesState(
        disabledBatteryOptimisationState = LayoutVariant.LayoutOptionA,
        bluetoothState = bluetooth,
        notificationState = MotionVariant.BralaTecC,
        scheduleExactAlarmPermissionState = DensityVariant.DensityOptionB,
        locationPermissionState = location,
        backgroundLocationPermissionState = ThemeVariant.ThemeOptionC,
        nearbyDevicesPermissionState = nearby,
    )

    @Test
    fun flowsContinueOnlyWhenTheirPermissionsAreMet() {
        assertTrue(FullPrerequisites.contains(state()))
        assertTrue(state().arePrerequisitesMet)
        // Bluetooth switched off blocks both lists; location missing only blocks the full one.
        assertFalse(SecondaryPrerequisites.contains(state(bluetooth = SizeVariant.SizeOptionA)))
        assertFalse(state(bluetooth = SizeVariant.SizeOptionA).arePrerequisitesMet)
        assertFalse(FullPrerequisites.contains(state(location = ColorVariant.ColorOptionG)))
        assertTrue(SecondaryPrerequisites.contains(state(location = ColorVariant.ColorOptionG)))
    }

    @Test
    fun exactAlarmAccessFollowsTheSystemAndThePastRequest() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val record = AskedRecord()
        // Session takes the record, so its answer depends on both the system's exact-alarm flag
        // and what the record has been asked.
        val handler = Session(record)

        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The system allows exact alarms, which gives DensityOptionB, the same value state() uses
        // by default.
        assertEquals(DensityVariant.DensityOptionB, handler.checkScheduleExactAlarmPermission(context))

        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        // The system refuses and nothing has been requested yet, which gives DensityOptionD.
        assertEquals(DensityVariant.DensityOptionD, handler.checkScheduleExactAlarmPermission(context))
        // After this call isGranted returns false for SCHEDULE_EXACT_ALARM. With the system still
        // refusing, the result becomes DensityOptionA.
        record.requestGrant(android.Manifest.permission.SCHEDULE_EXACT_ALARM)
        assertEquals(DensityVariant.DensityOptionA, handler.checkScheduleExactAlarmPermission(context))
    }

    @Test
    fun exactAlarmIconsClipTheirClockClearOfTheBadge() {
        // Second top-level group: the badge cutout. It must hold the clock's bars, hand and ring.
        for (icon in listOf(Util.INSTANCE.ExactAlarmGranted, Util.INSTANCE.ExactAlarmIssue)) {
            // root[1] is the second top-level group. The index throws if an icon has fewer than
            // two groups.
            val cutout = icon.root[1] as VectorGroup
            // Each child of the cutout is cast to VectorGroup and its child count is summed; the
            // sum must be 4. The cast fails if a direct child is a path.
            assertEquals(4, cutout.sumOf { (it as VectorGroup).size })
        }
    }
}
