/*
 * Wraps a scene id string in a value class that serializes under a fixed name and is Parcelable.
 */
package evrero

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
@SerialName("com.pelrano.selterix.feature.evrero.api.EvreRoSceneId")
@Parcelize
value class EvreRoSceneId(val id: String) : Parcelable
