package ui.addsoothinghomeproduct

import android.os.Parcelable
import app.soothing.mode.ProductSlug
import family.ChildProfileId
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serialized under its name as a destination of AddObsaRiaProductDestination.
@Parcelize
@Serializable
@SerialName("com.pelrano.selterix.ui.addsoothinghomeproduct.AddObsaRiaProductDestination.Permissions")
data class Permissions(
    val productSlug: ProductSlug,
    val childProfileId: ChildProfileId?,
) : Parcelable
