/*
 * Carries the join-family entry context between activities as a hand-written Parcelable that
 * stores the enum by name. It is also marked for kotlinx.serialization.
 */
package com.pelrano.selterix.ui.joinfamily

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class JoinFamilyParameters(
    val inContext: InContext,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The name is the only value written, so createFromParcel must read exactly one string.
        parcel.writeString(inContext.name)
    }

    enum class InContext {
        SETTINGS,
        ONBOARDING,
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<JoinFamilyParameters> {
            override fun createFromParcel(parcel: Parcel) = JoinFamilyParameters(
                inContext = InContext.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<JoinFamilyParameters?> = arrayOfNulls(size)
        }
    }
}
