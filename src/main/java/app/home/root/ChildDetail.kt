/*
 * Destination that carries child detail parameters and can be parcelled or serialized under a
 * fixed name.
 */
package app.home.root

import android.os.Parcelable
import childdetail.ChildDetailParameters
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An explicit serial name keeps the encoded name fixed even if the class moves.
 */
@Serializable
@SerialName("app.home.root.HomeDestination.ChildDetail")
@Parcelize
data class ChildDetail(val childDetailParameters: ChildDetailParameters) : Parcelable
