/*
 * Holds one family account profile as an Android Parcelable so that it can pass between components
 * inside a Parcel. writeToParcel writes the six constructor values in a fixed order, and CREATOR
 * reads them back in that same order, so the two must change together.
 */
package com.pelrano.selterix.data.model.db

import android.os.Parcel
import android.os.Parcelable
import family.AccountProfile
import family.FamilyRelationship

class FamilyMember(override val id: String,
                   override val givenName: String,
                   override val familyName: String,
                   override val email: String,
                   override val relationshipToDependant: FamilyRelationship,
                   override val admin: Boolean) : AccountProfile, Parcelable {

    /**
     * Both name properties forward to the default implementations in AccountProfile.
     */
    override val fullName: String?
        get() = super.fullName

    override val initials: String?
        get() = super.initials

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(givenName)
            writeString(familyName)
            writeString(email)
            // The enum is stored by its name, and valueOf throws if that name is not a
            // FamilyRelationship constant.
            writeString(relationshipToDependant.name)
            // The admin flag is written as 1 or 0, and any nonzero value is read back as true.
            writeInt(if(admin) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyMember> = object : Parcelable.Creator<FamilyMember> {
            override fun createFromParcel(source: Parcel): FamilyMember {

                // Each !! throws NullPointerException if a string was stored as null.
                return FamilyMember(
                    source.readString()!!, source.readString()!!, source.readString()!!,
                    source.readString()!!, FamilyRelationship.valueOf(source.readString()!!),
                    source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<FamilyMember?> {
                return arrayOfNulls(size)
            }
        }
    }
}
