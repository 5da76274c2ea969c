/*
 * Navigation destination carrying child detail parameters, which can be encoded with kotlinx
 * serialization and stored in an Android Bundle as a Parcelable.
 */
package productdetail.navigation

import android.os.Parcelable
import childdetail.ChildDetailParameters
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type name independent of this class's package and name.
 */
@Serializable
@SerialName("com.pelrano.selterix.ui.device.detail.navigation.ProductDetailDestination.EditChildProfile")
@Parcelize
data class EditChildProfile(
    val parameters: ChildDetailParameters,
) : Parcelable
