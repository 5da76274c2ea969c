/*
 * Pairs a RelationshipToDependant with an id so the two can cross an Android Parcel. writeToParcel
 * stores the enum constant's name and then the id, and the nested Creator reads them back in that
 * same order, so both methods must change together.
 */
package com.pelrano.selterix.data.model.ui

import android.os.Parcel
import android.os.Parcelable
import app.device2.RelationshipToDependant

data class AccountRelationshipToDependant(
    val relationshipToDependant: RelationshipToDependant,
    val id: String
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(relationshipToDependant.name)
        dest.writeString(id)
    }

    class Creator : Parcelable.Creator<AccountRelationshipToDependant> {
        override fun createFromParcel(parcel: Parcel): AccountRelationshipToDependant {
            return AccountRelationshipToDependant(
                RelationshipToDependant.valueOf(
                    parcel.readString()!!
                ),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AccountRelationshipToDependant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountRelationshipToDependant> = Creator()
    }

}
