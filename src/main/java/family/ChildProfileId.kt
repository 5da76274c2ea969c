/*
 * Wraps a child profile's string id so it can be parcelled and serialized; of builds the same
 * value.
 */
package family

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@JvmInline
value class ChildProfileId(val value: String) : Parcelable {
    companion object {
        fun of(value: String): ChildProfileId = ChildProfileId(value)
    }
}
