/*
 * Describes one family member: names, email, id, admin flag and relationship to the dependant. It
 * is parcelable, and it computes initials and a full name at construction. Unlike Invitation, it
 * writes givenName before familyName. The admin flag travels as an int.
 */
package com.pelrano.selterix.data.model.ui

import android.os.Parcel
import android.os.Parcelable
import app.device2.RelationshipToDependant
import util.flow.firstCharOrEmpty

data class Member(
        val givenName: String,
        val familyName: String,
        val email: String,
        val memberId: String,
        val admin: Boolean,
        val relationshipToDependant: RelationshipToDependant
) : Parcelable {

    /**
     * For example, givenName "sam" and familyName "ortiz" give "SO".
     */
    val initials: String = (givenName.firstCharOrEmpty() + familyName.firstCharOrEmpty()).uppercase()
    val fullName: String = "$givenName $familyName"

    constructor(source: Parcel) : this(
            source.readString() ?: throw IllegalArgumentException("givenName must not be null"),
            source.readString() ?: throw IllegalArgumentException("familyName must not be null"),
            source.readString() ?: throw IllegalArgumentException("email must not be null"),
            source.readString() ?: throw IllegalArgumentException("memberId must not be null"),
            1 == source.readInt(),
            RelationshipToDependant.valueOf(
                    source.readString() ?: throw IllegalArgumentException("relationshipToDependant must not be null")
            )
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(givenName)
        writeString(familyName)
        writeString(email)
        writeString(memberId)
        // Stores the flag as 1 or 0, matching the read above.
        writeInt((if (admin) 1 else 0))
        // The Parcel constructor passes this text to valueOf, so the enum's toString must equal
        // the constant name.
        writeString(relationshipToDependant.toString())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Member> = object : Parcelable.Creator<Member> {
            override fun createFromParcel(source: Parcel): Member = Member(source)
            override fun newArray(size: Int): Array<Member?> = arrayOfNulls(size)
        }
    }
}
