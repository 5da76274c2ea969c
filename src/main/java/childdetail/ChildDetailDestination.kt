/*
 * Wraps child detail parameters in one value that can be written to a Parcel or serialized with
 * kotlinx.serialization.
 */
package childdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("com.pelrano.selterix.ui.child.detail.ChildDetailDestination")
data class ChildDetailDestination(
    val childDetailParameters: ChildDetailParameters,
) : Parcelable
