/*
 * Holds a family's members, invitations and id, and makes the whole group parcelable.
 * writeToParcel writes the member list, the invitation list and the id in that order. The Parcel
 * constructor reads them back in the same order and builds each element through Member.CREATOR and
 * Invitation.CREATOR.
 */
package com.pelrano.selterix.data.model.ui

import android.os.Parcel
import android.os.Parcelable

data class Family(val members: List<Member>, val invitations: List<Invitation>, val id: String) :
        Parcelable {

    /**
     * A missing list or id fails with IllegalArgumentException instead of producing a Family with
     * null fields.
     */
    constructor(source: Parcel) : this(
            source.createTypedArrayList(Member.CREATOR) ?: throw IllegalArgumentException("members must not be null"),
            source.createTypedArrayList(Invitation.CREATOR) ?: throw IllegalArgumentException("invitations must not be null"),
            source.readString() ?: throw IllegalArgumentException("id must not be null")
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(members)
        writeTypedList(invitations)
        writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Family> = object : Parcelable.Creator<Family> {
            override fun createFromParcel(source: Parcel): Family = Family(source)
            override fun newArray(size: Int): Array<Family?> = arrayOfNulls(size)
        }

        /**
         * Empty family with the fixed id "no_family", shared as a single instance by the companion
         * object.
         */
        val UNSPECIFIED = Family(emptyList(), emptyList(), "no_family")
    }
}
