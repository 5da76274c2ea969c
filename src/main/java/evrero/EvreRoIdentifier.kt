package evrero

import android.os.Parcelable
import identifiers.MacAddress
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An identifier object which can be serialized.
 */
@Parcelize
@Serializable
@SerialName("com.pelrano.selterix.feature.evrero.api.EvreRoIdentifier")
data class EvreRoIdentifier(
    val macAddress: MacAddress,
) : Parcelable
