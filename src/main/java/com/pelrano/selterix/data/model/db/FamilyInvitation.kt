/*
 * Carries an invitation's id, names, email and relationship through Parcels while serving as a
 * DependantProfile. Equality and hash cover all five fields, and the Creator rebuilds an instance
 * by reading them in the order writeToParcel writes them.
 */
package com.pelrano.selterix.data.model.db

import android.os.Parcel
import android.os.Parcelable
import family.DependantProfile
import family.FamilyInvitationId
import family.FamilyRelationship

data class FamilyInvitation(
    override val id: FamilyInvitationId,
    override val familyName: String,
    override val givenName: String,
    override val email: String,
    override val relationshipToDependant: FamilyRelationship
) : Parcelable, DependantProfile {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FamilyInvitation) return false

        if (id != other.id) return false
        if (familyName != other.familyName) return false
        if (givenName != other.givenName) return false
        if (email != other.email) return false
        return relationshipToDependant == other.relationshipToDependant
    }

    /**
     * Folds the same five fields as equals with the 31-multiplier scheme, so equal invitations
     * always hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + familyName.hashCode()
        result = 31 * result + givenName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + relationshipToDependant.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(id, flags)
        dest.writeString(familyName)
        dest.writeString(givenName)
        dest.writeString(email)
        // The enum is stored by name and rebuilt with valueOf, so renaming a constant makes older
        // parcelled data fail with IllegalArgumentException.
        dest.writeString(relationshipToDependant.name)
    }

    class Creator : Parcelable.Creator<FamilyInvitation> {
        /**
         * Each !! throws NullPointerException if a field was written as null.
         */
        override fun createFromParcel(parcel: Parcel) =
            FamilyInvitation(parcel.readParcelable<FamilyInvitationId>(FamilyInvitation::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                FamilyRelationship.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<FamilyInvitation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
