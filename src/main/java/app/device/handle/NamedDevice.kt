/*
 * Defines the closed set of named-device kinds, one per ProductModel, each also implementing a
 * family variant type and usable as both a Parcelable and a kotlinx-serializable value. Six kinds
 * are data objects; CalraZo3Device instead holds an optional car description. The companion's
 * create is the mapping from a ProductModel to its kind, and each toString prints the kind's
 * serial name instead of its Kotlin name.
 */
package app.device.handle

import android.os.Parcelable
import family.CarDescription
import family.CarinaVariant
import family.CalraZo2Variant
import family.LyraVariant
import family.PhoenixVariant
import family.ProductModel
import family.EvreRoVariant
import family.SwingVariant
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelrano.selterix.shared.family.impl.model.nameddevice.NamedDeviceSettings")
sealed interface NamedDevice : Parcelable {

  @Parcelize
  @Serializable
  @SerialName("JalviDex")
  data object CalraZo2Device : NamedDevice, CalraZo2Variant {
    /**
     * This prints "JalviDex" rather than the data object default "CalraZo2Device".
     */
    override fun toString(): String = "JalviDex"
  }

  /**
   * CalraZo3Device is the only subtype that carries data; all the others are singletons.
   */
  @Parcelize
  @Serializable
  @SerialName("BelvoVio")
  data class CalraZo3Device(override val carDescription: String? = null) : NamedDevice, CarDescription {
    /**
     * Prints the serial name plus the field, e.g. "BelvoVio(carDescription=null)" for the value
     * create returns.
     */
    override fun toString(): String = "BelvoVio(carDescription=$carDescription)"
  }

  @Parcelize
  @Serializable
  @SerialName("EvreRo")
  data object EvreRoDevice : NamedDevice, EvreRoVariant {
    override fun toString(): String = "EvreRo"
  }

  @Parcelize
  @Serializable
  @SerialName("Swing")
  data object SwingDevice : NamedDevice, SwingVariant {
    override fun toString(): String = "Swing"
  }

  @Parcelize
  @Serializable
  @SerialName("Carina")
  data object CarinaDevice : NamedDevice, CarinaVariant {
    override fun toString(): String = "Carina"
  }

  @Parcelize
  @Serializable
  @SerialName("Phoenix")
  data object PhoenixDevice : NamedDevice, PhoenixVariant {
    override fun toString(): String = "Phoenix"
  }

  @Parcelize
  @Serializable
  @SerialName("Lyra")
  data object LyraDevice : NamedDevice, LyraVariant {
    override fun toString(): String = "Lyra"
  }

  companion object {

    /**
     * The when lists every ProductModel constant and has no else, so a new constant fails to
     * compile until mapped here. CHEST_CLIP_3 yields a fresh CalraZo3Device with a null
     * carDescription; every other constant returns its shared singleton.
     */
    fun create(namedDeviceType: ProductModel): NamedDevice {
      return when (namedDeviceType) {
        ProductModel.CHEST_CLIP_2 -> CalraZo2Device
        ProductModel.CHEST_CLIP_3 -> CalraZo3Device()
        ProductModel.SOOTHING_HANDLE -> EvreRoDevice
        ProductModel.SWING -> SwingDevice
        ProductModel.CARINA -> CarinaDevice
        ProductModel.PHOENIX -> PhoenixDevice
        ProductModel.LYRA -> LyraDevice
      }
    }
  }

}
