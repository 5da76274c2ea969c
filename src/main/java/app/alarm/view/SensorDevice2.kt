package app.alarm.view

import android.os.Parcelable

/** A registered device as the state view lists it; every implementation is parcelable. */
interface SensorDevice2 : Parcelable {
    val identifier: String

    val connectionState: ConnectionState
}
