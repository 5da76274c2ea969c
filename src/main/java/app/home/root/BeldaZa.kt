/*
 * Singleton destination that can be parcelled and serialized under a fixed name.
 */
package app.home.root

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.home.root.HomeDestination.BeldaZa")
@Parcelize
data object BeldaZa : Parcelable {
    /**
     * Overrides the generated data-object text with the bare name.
     */
    override fun toString() = "BeldaZa"
}
