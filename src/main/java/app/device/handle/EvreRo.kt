/*
 * An immutable record of one EvreRo device's three ids that can travel inside an Android Parcel.
 * writeToParcel writes id, dorraRixId and macAddress in that order, and the nested creator, which
 * Android reaches through the static CREATOR field, reads them back in the same order to rebuild
 * the object. equals, hashCode and toString all use the same three fields, so instances with equal
 * ids act as one key in sets and maps.
 */
package app.device.handle

import android.os.Parcel
import android.os.Parcelable
import family.DorraRixId
import family.NamedDeviceId
import family.ProductDetails
import family.EvreRoVariant
import identifiers.MacAddress

/**
 * Ids are held in their id types and compared, hashed and printed by their values.
 */
class EvreRo(
  override val id: NamedDeviceId,
  override val dorraRixId: DorraRixId,
  override val macAddress: MacAddress
) : ProductDetails {

  private val type: EvreRoVariant = NamedDevice.EvreRoDevice

  class EvreRoCreator : Parcelable.Creator<EvreRo> {

    override fun createFromParcel(parcel: Parcel): EvreRo {
      // Reads must match the write order in writeToParcel; a null value read here throws
      // NullPointerException through the !! operator.
      val deviceId = parcel.readParcelable<NamedDeviceId>(EvreRo::class.java.classLoader)!!
      return EvreRo(
        deviceId,
        parcel.readParcelable<DorraRixId>(EvreRo::class.java.classLoader)!!,
        parcel.readParcelable<MacAddress>(EvreRo::class.java.classLoader)!!
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<EvreRo>(size)
  }

  /**
   * Zero means none of the contents are file descriptors.
   */
  override fun describeContents() = 0
  override operator fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EvreRo) {
      return false
    }

    if (this.id != other.id) {
      return false
    }
    if (this.dorraRixId != other.dorraRixId) {
      return false
    }
    if (this.macAddress != other.macAddress) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Mixes the three hashes in equals' field order, e.g. hashes 1, 2 and 3 give (1 * 31 + 2) * 31
    // + 3 = 1026.
    var result = id.hashCode()
    result = 31 * result + dorraRixId.hashCode()
    result = 31 * result + macAddress.hashCode()
    return result
  }

  override fun toString(): String {
    return "EvreRo(" +
      "id=$id, " +
      "dorraRixId=$dorraRixId, " +
      "macAddress=$macAddress" +
      ")"
  }

  // Each value is written in its boxed, parcelable form
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(id, flags)
    dest.writeParcelable(dorraRixId, flags)
    dest.writeParcelable(macAddress, flags)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<EvreRo> = EvreRoCreator()
  }
}
