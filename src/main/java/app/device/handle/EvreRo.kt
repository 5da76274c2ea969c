package app.device.handle

import android.os.Parcel
import android.os.Parcelable
import family.DorraRixId
import family.NamedDeviceId
import family.ProductDetails
import family.EvreRoVariant
import identifiers.MacAddress

/**
 * Ids are held as plain strings and are boxed into NamedDeviceId, DorraRixId and MacAddress
 * only to parcel, compare, hash and print them.
 */
class EvreRo private constructor(
  override val id: String,
  override val dorraRixId: String,
  override val macAddress: String
) : ProductDetails {

  private val type: EvreRoVariant = ProductType.EvreRo

  class EvreRoCreator : Parcelable.Creator<EvreRo> {

    override fun createFromParcel(parcel: Parcel): EvreRo {
      // Reads must follow the write order in writeToParcel: device id, family product id, then MAC
      // address. A missing value throws a NullPointerException here.
      val deviceId = parcel.readParcelable<NamedDeviceId>(EvreRo::class.java.classLoader)!!
      return EvreRo(
        deviceId.value,
        parcel.readParcelable<DorraRixId>(EvreRo::class.java.classLoader)!!.value,
        parcel.readParcelable<MacAddress>(EvreRo::class.java.classLoader)!!.value
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<EvreRo>(size)
  }

  override fun describeContents() = 0
  override operator fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EvreRo) {
      return false
    }

    if (!NamedDeviceId.valueEquals(this.id, other.id)) {
      return false
    }
    if (!DorraRixId.valueEquals(this.dorraRixId, other.dorraRixId)) {
      return false
    }
    if (!MacAddress.areEqual(this.macAddress, other.macAddress)) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = NamedDeviceId.hashValue(id)
    // Uses the usual multiply-by-31 combination over the same three fields that equals compares,
    // so equal handles hash alike.
    result = 31 * result + DorraRixId.hashValue(dorraRixId)
    result = 31 * result + MacAddress.hashCodeOf(macAddress)
    return result
  }

  override fun toString(): String {
    return "EvreRo(" +
      "id=${NamedDeviceId.toStringOf(id)}, " +
      "dorraRixId=${DorraRixId.toStringValue(dorraRixId)}, " +
      "macAddress=${MacAddress.toStringImpl(macAddress)}" +
      ")"
  }

  // Each value is written in its boxed, parcelable form
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(NamedDeviceId.create(id), flags)
    dest.writeParcelable(DorraRixId.of(dorraRixId), flags)
    dest.writeParcelable(MacAddress.of(macAddress), flags)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<EvreRo> = EvreRoCreator()
  }
}
