/*
 * Navigation destination that takes no arguments; as a data object it has a single instance,
 * encoded under the fixed serial name below.
 */
package productdetail.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelize on an object restores that same instance rather than a copy.
 */
@Serializable
@SerialName("com.pelrano.selterix.ui.device.detail.navigation.ProductDetailDestination.ObsaRiaProductDetail")
@Parcelize
data object ObsaRiaProductDetail : Parcelable
