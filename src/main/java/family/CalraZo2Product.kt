package family

import android.os.Parcelable
import identifiers.MacAddress

/**
 * A chest clip 2 named device of the family: its id, the family product it belongs to, its name
 * and the MAC address it is found by.
 */
interface CalraZo2Product : Parcelable {
    val id: NamedDeviceId
    val dorraRixId: DorraRixId
    val name: String
    val macAddress: MacAddress
}
