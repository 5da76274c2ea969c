/*
 * Holds an account's profile and agreements and moves them across Android Parcels. Initials are
 * computed once at construction from the given, middle and family names. writeToParcel and the
 * Parcel constructor must keep the same field order, or every field after a mismatch is read
 * wrongly.
 */
package com.pelrano.selterix.data.model.response

import android.os.Parcel
import android.os.Parcelable
import app.extension.tryReadParcelable
import util.flow.firstCharOrEmpty

data class Account(
    val email: String,
    val givenName: String,
    val middleName: String?,
    val familyName: String,
    val countryCode: String,
    val hasPassword: Boolean,
    val agreements: Agreements?,
): Parcelable {
    /**
     * Stored rather than computed on each access, so it is only derived once, in the init block.
     */
    val initials: String

    init {
        initials = (
            givenName.firstCharOrEmpty().uppercase()
                + middleName.firstCharOrEmpty().uppercase()
                + familyName.firstCharOrEmpty().uppercase()
        )
    }

    /**
     * Reads fields in the order writeToParcel writes them. A null email, givenName, familyName or
     * countryCode raises IllegalArgumentException instead of producing an Account.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: throw IllegalArgumentException("email must not be null"),
        parcel.readString() ?: throw IllegalArgumentException("givenName must not be null"),
        parcel.readString(),
        parcel.readString() ?: throw IllegalArgumentException("familyName must not be null"),
        parcel.readString() ?: throw IllegalArgumentException("countryCode must not be null"),
        parcel.readByte() != 0.toByte(),
        parcel.tryReadParcelable(Agreements::class.java),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(givenName)
        parcel.writeString(middleName)
        parcel.writeString(familyName)
        parcel.writeString(countryCode)
        // Stored as one byte, 1 or 0; the reading constructor treats any nonzero byte as true.
        parcel.writeByte(if (hasPassword) 1 else 0)
        parcel.writeParcelable(agreements, flags)
    }

    companion object {

        val EMPTY = Account("", "", null, "", "", false, null)

        @JvmField
        val CREATOR: Parcelable.Creator<Account> = object : Parcelable.Creator<Account> {
            override fun createFromParcel(parcel: Parcel): Account = Account(parcel)

            override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)
        }
    }
}
