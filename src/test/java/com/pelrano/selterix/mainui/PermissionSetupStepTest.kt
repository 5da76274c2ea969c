/*
 * Checks that each PermissionSetupStep variant survives being put into an Intent extra, flattened
 * to a Parcel and read back. roundTrip does the parcel trip. The test then checks fields of the
 * step that carries setup parameters, equality of the data steps, and identity of the DismissStep
 * object.
 */
package com.pelrano.selterix.mainui

import android.app.Application
import android.content.Intent
import android.os.Parcel
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.soothing.mode.ProductSlug
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ui.permission.PermissionSetupStep
import family.DorraRixId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PermissionSetupStepTest {

    /**
     * Writes the whole Intent rather than the step alone, so the step goes through the same path
     * as when an intent carries it between components.
     */
    private fun roundTrip(step: PermissionSetupStep): PermissionSetupStep {
        val parcel = Parcel.obtain()
        try {
            Intent().putExtra("step", step).writeToParcel(parcel, 0)
            // Rewinds the parcel to its start; reading would otherwise begin after the written
            // data.
            parcel.setDataPosition(0)
            val intent = Intent.CREATOR.createFromParcel(parcel)
            // Set before any extra is read, so the step's class is resolved with the loader that
            // defines it.
            intent.setExtrasClassLoader(PermissionSetupStep::class.java.classLoader)
            @Suppress("DEPRECATION")
            return intent.getParcelableExtra("step")!!
        } finally {
            // The finally block returns the parcel to the pool even when reading back throws.
            parcel.recycle()
        }
    }

    @Test
    fun stepsSurviveTheIntentThatCarriesThem() {
        val setup = ProductSetupParameters(DorraRixId("seat-1"), ProductSlug("clip"), false, true, false)

        // The setup parameters are checked field by field through their wrapped values.
        val clip = roundTrip(PermissionSetupStep.ClipSetupStep(setup)) as PermissionSetupStep.ClipSetupStep
        assertEquals("seat-1", clip.productSetupParameters.dorraRixId.value)
        assertEquals("clip", clip.productSetupParameters.productSlug.value)
        assertEquals(
            PermissionSetupStep.OnboardingStep(familyHasSelteRix = true, familyHasSoothingDevice = false),
            roundTrip(PermissionSetupStep.OnboardingStep(familyHasSelteRix = true, familyHasSoothingDevice = false)),
        )
        assertEquals(PermissionSetupStep.ObdSetupStep(true), roundTrip(PermissionSetupStep.ObdSetupStep(true)))
        // assertSame requires the read-back DismissStep to be the same singleton instance, not an
        // equal copy.
        assertSame(PermissionSetupStep.DismissStep, roundTrip(PermissionSetupStep.DismissStep))
    }
}
