/*
 * Parcelable base of a family device: its id, owning product, MAC address.
 */
package family

import android.os.Parcelable
import identifiers.MacAddress

interface DorraRixBase : Parcelable {
    val id: NamedDeviceId

    val dorraRixId: DorraRixId

    val macAddress: MacAddress
}
