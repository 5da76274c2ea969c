/*
 * Wraps a family invitation id string for parcelling and serialization.
 */
package family

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@JvmInline
value class FamilyInvitationId(val value: String) : Parcelable
