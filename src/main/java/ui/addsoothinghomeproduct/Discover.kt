/*
 * Destination holding the product slug to discover and an optional child profile id; it is
 * Parcelable and serialized under a fixed name.
 */
package ui.addsoothinghomeproduct

import android.os.Parcelable
import app.soothing.mode.ProductSlug
import family.ChildProfileId
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelrano.selterix.ui.addsoothinghomeproduct.AddObsaRiaProductDestination.Discover")
@Parcelize
data class Discover(
    val productSlug: ProductSlug,
    val childProfileId: ChildProfileId?,
) : Parcelable
