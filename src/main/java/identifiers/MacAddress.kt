/*
 * Inline wrapper for a MAC address string, serializable under a fixed name and parcelable.
 */
package identifiers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelrano.selterix.shared.models.api.MacAddress")
@Parcelize
@JvmInline
value class MacAddress(
		val value: String
) : Parcelable
