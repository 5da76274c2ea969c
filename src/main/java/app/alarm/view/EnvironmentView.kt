package app.alarm.view

import app.alarm.view.ParcelBooleans.Companion.readByteBoolean
import app.alarm.view.ParcelBooleans.Companion.writeByteBoolean
import android.os.Parcel
import android.os.Parcelable
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity

data class EnvironmentView constructor(
    val spokenNotificationsEnabled: Boolean = false,
    val zensaBexSensitivity: ZensaBexSensitivity = ZensaBexSensitivity.LESS_SENSITIVE,
) : Parcelable {
    /**
     * Fields are read in write order. The sensitivity is stored by enum name, so valueOf throws on
     * a name that is no longer a ZensaBexSensitivity constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByteBoolean(),
        ZensaBexSensitivity.valueOf(
            parcel.readString() ?: throw IllegalStateException("ZensaBexSensitivity is null")
        ),
    )

    // region Parceling
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteBoolean(spokenNotificationsEnabled)
        parcel.writeString(zensaBexSensitivity.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EnvironmentView> {
        override fun createFromParcel(parcel: Parcel) = EnvironmentView(parcel)
        override fun newArray(size: Int) = arrayOfNulls<EnvironmentView>(size)
    }
    // endregion
}
