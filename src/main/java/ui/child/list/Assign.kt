/*
 * Wraps ChildrenListParameters.Assign so that it can be encoded with kotlinx.serialization and
 * also written to an Android Parcel. Parceling is handed entirely to the wrapped parameters, and
 * CREATOR unwraps them in the same order.
 */
package ui.child.list

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name keeps the encoded type identifier independent of this class's package
 * or name.
 */
@Serializable
@SerialName("com.pelrano.selterix.ui.child.list.ChildrenListDestination.Assign")
internal data class Assign(val parameters: ChildrenListParameters.Assign) : Parcelable
{
    override fun describeContents(): Int = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) = parameters.writeToParcel(dest, flags)

    companion object
    {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Assign>
        {
            // Must stay in step with writeToParcel, because the parcel holds only the parameters'
            // own data.
            override fun createFromParcel(parcel: Parcel) =
                Assign(parcelableCreator<ChildrenListParameters.Assign>().createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<Assign>(size)
        }
    }
}
