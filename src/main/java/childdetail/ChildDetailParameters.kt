/*
 * Arguments for the child detail screen that can travel in a Bundle or as serialized data. The
 * fixed serial name keeps the encoded form stable even if this package changes.
 */
package childdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import family.ChildProfileId

@Parcelize
@Serializable
@SerialName("com.pelrano.selterix.ui.child.detail.ChildDetailParameters")
data class ChildDetailParameters(
    val childProfileId: ChildProfileId?,
    val isInitialFamilySetup: Boolean
) : Parcelable
