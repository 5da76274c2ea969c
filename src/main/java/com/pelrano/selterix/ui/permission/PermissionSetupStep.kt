/*
 * Describes the steps of a permission setup flow as values that can travel inside an Intent. The
 * sealed interface groups parcelable variants: some carry two family flags, one carries a single
 * onboarding flag, several carry nested ProductSetupParameters, and three are singletons with no
 * data. Each variant's writeToParcel and its CREATOR must read and write the same fields in the
 * same order. NotificationPermissionsActivity passes ConfirmStep to
 * SingleActivityPermissionsActivity.createIntent.
 */
package com.pelrano.selterix.ui.permission

import android.os.Parcel
import android.os.Parcelable
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import app.extension.readParcelable

/**
 * Being sealed, every implementation sits in this file, so a when over a step can be exhaustive
 * without an else branch.
 */
sealed interface PermissionSetupStep : Parcelable {

    /**
     * Two booleans are stored as ints, familyHasSelteRix first.
     */
    data class OnboardingStep(
        val familyHasSelteRix: Boolean,
        val familyHasSoothingDevice: Boolean
    ) : PermissionSetupStep {

        /**
         * Booleans become 1 or 0; for example, (true, false) is written as 1 then 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (familyHasSelteRix) 1 else 0)
            parcel.writeInt(if (familyHasSoothingDevice) 1 else 0)
        }

        /**
         * Zero means no file descriptors are held; every variant returns the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up when unparceling.
         */
        companion object CREATOR : Parcelable.Creator<OnboardingStep> {
            override fun createFromParcel(parcel: Parcel): OnboardingStep {
                // Kotlin evaluates arguments left to right, so the first readInt fills
                // familyHasSelteRix and matches the write order; any nonzero value reads as true.
                return OnboardingStep(parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<OnboardingStep?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The layout is the same two ints as OnboardingStep, so which type comes back depends only on
     * which CREATOR reads the parcel.
     */
    data class FamilyInvitationStep(
        val familyHasSelteRix: Boolean,
        val familyHasSoothingDevice: Boolean
    ) : PermissionSetupStep {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (familyHasSelteRix) 1 else 0)
            parcel.writeInt(if (familyHasSoothingDevice) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FamilyInvitationStep> {
            override fun createFromParcel(parcel: Parcel): FamilyInvitationStep {
                return FamilyInvitationStep(parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<FamilyInvitationStep?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The parameters are nested as a Parcelable rather than flattened into fields.
     */
    data class ClipSetupStep(
            val productSetupParameters: ProductSetupParameters
    ) : PermissionSetupStep {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The caller's flags are passed through to the nested object unchanged.
            parcel.writeParcelable(productSetupParameters, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ClipSetupStep> {
            override fun createFromParcel(parcel: Parcel): ClipSetupStep {
                // Reads back the single nested object written by writeToParcel.
                return ClipSetupStep(parcel.readParcelable(ProductSetupParameters::class.java))
            }

            override fun newArray(size: Int): Array<ClipSetupStep?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same shape and parcel layout as ClipSetupStep; only the type differs.
     */
    data class ClipV3SetupStep(
            val productSetupParameters: ProductSetupParameters
    ) : PermissionSetupStep {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(productSetupParameters, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ClipV3SetupStep> {
            override fun createFromParcel(parcel: Parcel): ClipV3SetupStep {
                return ClipV3SetupStep(parcel.readParcelable(ProductSetupParameters::class.java))
            }

            override fun newArray(size: Int): Array<ClipV3SetupStep?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds a single flag, stored as one int.
     */
    data class ObdSetupStep(val isInitialOnboarding: Boolean) : PermissionSetupStep {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isInitialOnboarding) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ObdSetupStep> {
            override fun createFromParcel(parcel: Parcel): ObdSetupStep {
                // One read, matching the single write above; 0 gives false and any other value
                // gives true.
                return ObdSetupStep(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ObdSetupStep?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same nested-parameters layout as ClipSetupStep.
     */
    data class ObdAndClipSetupStep(
            val productSetupParameters: ProductSetupParameters
    ) : PermissionSetupStep {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(productSetupParameters, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ObdAndClipSetupStep> {
            override fun createFromParcel(parcel: Parcel): ObdAndClipSetupStep {
                return ObdAndClipSetupStep(parcel.readParcelable(ProductSetupParameters::class.java))
            }

            override fun newArray(size: Int): Array<ObdAndClipSetupStep?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same nested-parameters layout as ClipSetupStep.
     */
    data class DiscoverEvreRoStep(
            val productSetupParameters: ProductSetupParameters
    ) : PermissionSetupStep {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(productSetupParameters, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DiscoverEvreRoStep> {
            override fun createFromParcel(parcel: Parcel): DiscoverEvreRoStep {
                return DiscoverEvreRoStep(parcel.readParcelable(ProductSetupParameters::class.java))
            }

            override fun newArray(size: Int): Array<DiscoverEvreRoStep?> {
                return arrayOfNulls(size)
            }
        }

    }

    object ConfirmStep : PermissionSetupStep {
        // Singleton: only a presence marker is written
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A data-free object still writes one int, so its parcel is not empty.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmStep> = object : Parcelable.Creator<ConfirmStep> {
            override fun createFromParcel(parcel: Parcel): ConfirmStep {
                // Consumes the marker int so the read position matches what writeToParcel
                // advanced.
                parcel.readInt()
                // Returns the existing instance, so a step read from a parcel is identical to
                // ConfirmStep and equality checks still hold.
                return ConfirmStep
            }

            override fun newArray(size: Int): Array<ConfirmStep?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same marker-int scheme as ConfirmStep.
     */
    object DismissStep : PermissionSetupStep {
        // Singleton: only a presence marker is written
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DismissStep> = object : Parcelable.Creator<DismissStep> {
            override fun createFromParcel(parcel: Parcel): DismissStep {
                // Reads the marker and returns the shared instance.
                parcel.readInt()
                return DismissStep
            }

            override fun newArray(size: Int): Array<DismissStep?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same marker-int scheme as ConfirmStep.
     */
    object CancelStep : PermissionSetupStep {
        // Singleton: only a presence marker is written
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CancelStep> = object : Parcelable.Creator<CancelStep> {
            override fun createFromParcel(parcel: Parcel): CancelStep {
                // Reads the marker and returns the shared instance.
                parcel.readInt()
                return CancelStep
            }

            override fun newArray(size: Int): Array<CancelStep?> {
                return arrayOfNulls(size)
            }
        }
    }
}
