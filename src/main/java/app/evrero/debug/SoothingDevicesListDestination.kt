/*
 * Defines two singleton keys, an outer one and a nested List, that can be both parcelled and
 * serialized.
 */
package app.evrero.debug

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data object SoothingDevicesListDestination : Parcelable {
    @Parcelize
    @Serializable
    public data object List : Parcelable {
        override fun toString(): String = "List"
    }
}
