/*
 * Navigation destination that takes no arguments, with its own fixed serial name that differs from
 * every other destination shown here.
 */
package productdetail.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelrano.selterix.ui.device.detail.navigation.ProductDetailDestination.SeatProductDetail")
@Parcelize
data object SeatProductDetail : Parcelable
