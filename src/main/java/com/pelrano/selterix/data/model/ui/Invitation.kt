/*
 * Describes an invitation to a family: the invitee's names, email, id and relationship to the
 * dependant. It is parcelable, and it derives initials and a full name once at construction. Those
 * derived values are not in the primary constructor, so they are never parcelled and never take
 * part in data-class equality.
 */
package com.pelrano.selterix.data.model.ui

import android.os.Parcel
import android.os.Parcelable
import app.device2.RelationshipToDependant
import util.flow.firstCharOrEmpty

data class Invitation(
        val familyName: String,
        val givenName: String,
        val id: String,
        val email: String,
        val relationshipToDependant: RelationshipToDependant
) : Parcelable {

    /**
     * For example, givenName "ada" and familyName "lee" give "AL".
     */
    val initials: String = (givenName.firstCharOrEmpty() + familyName.firstCharOrEmpty()).uppercase()
    /**
     * Always joined by one space, so an empty givenName leaves a leading space.
     */
    val fullName: String = "$givenName $familyName"

    /**
     * Reads fields in exactly the order writeToParcel writes them: familyName comes before
     * givenName here, the reverse of Member.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: throw IllegalArgumentException("familyName must not be null"),
            source.readString() ?: throw IllegalArgumentException("givenName must not be null"),
            source.readString() ?: throw IllegalArgumentException("id must not be null"),
            source.readString() ?: throw IllegalArgumentException("email must not be null"),
            RelationshipToDependant.valueOf(
                source.readString() ?: throw IllegalArgumentException("relationshipToDependant must not be null")
            )
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(familyName)
        writeString(givenName)
        writeString(id)
        writeString(email)
        // Reading uses valueOf on this text, so it only works while the enum's toString returns
        // the constant name.
        writeString(relationshipToDependant.toString())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Invitation> = object : Parcelable.Creator<Invitation> {
            override fun createFromParcel(source: Parcel): Invitation = Invitation(source)
            override fun newArray(size: Int): Array<Invitation?> = arrayOfNulls(size)
        }
    }

}
