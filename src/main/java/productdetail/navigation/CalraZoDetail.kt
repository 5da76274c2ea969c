package productdetail.navigation

import android.os.Parcelable
import family.NamedDeviceId
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Destination of the chest clip detail screen for the given named device.
 */
@Serializable
@SerialName("com.pelrano.selterix.ui.device.detail.navigation.ProductDetailDestination.CalraZoDetail")
@Parcelize
internal data class CalraZoDetail(val namedDeviceId: NamedDeviceId): Parcelable
