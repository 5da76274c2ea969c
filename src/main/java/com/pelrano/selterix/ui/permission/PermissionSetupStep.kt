package com.pelrano.selterix.ui.permission

import android.os.Parcel
import android.os.Parcelable
import com.pelrano.selterix.data.model.ui.ProductSetupParameters

sealed interface PermissionSetupStep : Parcelable {

    data class Onboarding(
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

        companion object CREATOR : Parcelable.Creator<Onboarding> {
            override fun createFromParcel(parcel: Parcel): Onboarding {
                return Onboarding(parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Onboarding?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class FromFamilyInvitation(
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

        companion object CREATOR : Parcelable.Creator<FromFamilyInvitation> {
            override fun createFromParcel(parcel: Parcel): FromFamilyInvitation {
                return FromFamilyInvitation(parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<FromFamilyInvitation?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class AddSS2Clip(
            val productSetupParameters: ProductSetupParameters
    ) : PermissionSetupStep {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            productSetupParameters.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AddSS2Clip> {
            override fun createFromParcel(parcel: Parcel): AddSS2Clip {
                return AddSS2Clip(ProductSetupParameters.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<AddSS2Clip?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class AddSS3Clip(
            val productSetupParameters: ProductSetupParameters
    ) : PermissionSetupStep {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            productSetupParameters.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AddSS3Clip> {
            override fun createFromParcel(parcel: Parcel): AddSS3Clip {
                return AddSS3Clip(ProductSetupParameters.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<AddSS3Clip?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class AddSS2Obd(val isInitialOnboarding: Boolean) : PermissionSetupStep {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isInitialOnboarding) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AddSS2Obd> {
            override fun createFromParcel(parcel: Parcel): AddSS2Obd {
                return AddSS2Obd(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<AddSS2Obd?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class AddSS2ObdAndClip(
            val productSetupParameters: ProductSetupParameters
    ) : PermissionSetupStep {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            productSetupParameters.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AddSS2ObdAndClip> {
            override fun createFromParcel(parcel: Parcel): AddSS2ObdAndClip {
                return AddSS2ObdAndClip(ProductSetupParameters.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<AddSS2ObdAndClip?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DiscoverEvreRo(
            val productSetupParameters: ProductSetupParameters
    ) : PermissionSetupStep {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            productSetupParameters.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DiscoverEvreRo> {
            override fun createFromParcel(parcel: Parcel): DiscoverEvreRo {
                return DiscoverEvreRo(ProductSetupParameters.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<DiscoverEvreRo?> {
                return arrayOfNulls(size)
            }
        }

    }

    object ConfirmStep : PermissionSetupStep {
        // Singleton: only a presence marker is written
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmStep> = object : Parcelable.Creator<ConfirmStep> {
            override fun createFromParcel(parcel: Parcel): ConfirmStep {
                parcel.readInt()
                return ConfirmStep
            }

            override fun newArray(size: Int): Array<ConfirmStep?> {
                return arrayOfNulls(size)
            }
        }
    }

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
                parcel.readInt()
                return DismissStep
            }

            override fun newArray(size: Int): Array<DismissStep?> {
                return arrayOfNulls(size)
            }
        }
    }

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
                parcel.readInt()
                return CancelStep
            }

            override fun newArray(size: Int): Array<CancelStep?> {
                return arrayOfNulls(size)
            }
        }
    }
}
