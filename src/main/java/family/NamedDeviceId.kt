/*
 * Wraps a device id string in an inline value class that can be passed as a Parcelable and
 * serialized with kotlinx.serialization.
 */
package family

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@JvmInline
value class NamedDeviceId(val value: String) : Parcelable
