package app.device.handle

import android.os.Parcel
import android.os.Parcelable
import family.DorraRixId
import family.NamedDeviceId
import family.ProductAlert
import family.SwingVariant
import identifiers.MacAddress

/**
 * Ids are held as plain strings and are boxed into their id types only to parcel, compare, hash
 * and print them.
 */
class Swing private constructor(
  override val id: String,
  override val dorraRixId: String,
  override val macAddress: String
) : ProductAlert {

  private val type: SwingVariant = ProductType.Swing

  class SwingCreator : Parcelable.Creator<Swing> {

    override fun createFromParcel(parcel: Parcel): Swing {
      // Reads must follow the write order in writeToParcel: device id, family product id, then MAC
      // address. A missing value throws here.
      val deviceId = parcel.readParcelable<NamedDeviceId>(Swing::class.java.classLoader)!!
      return Swing(
        deviceId.value,
        parcel.readParcelable<DorraRixId>(Swing::class.java.classLoader)!!.value,
        parcel.readParcelable<MacAddress>(Swing::class.java.classLoader)!!.value
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<Swing>(size)
  }

  override fun describeContents() = 0
  override operator fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Swing) {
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
    // Combines the same three fields that equals compares, multiplying by 31 at each step.
    result = 31 * result + DorraRixId.hashValue(dorraRixId)
    result = 31 * result + MacAddress.hashCodeOf(macAddress)
    return result
  }

  override fun toString(): String {
    return "Swing(" +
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
    val CREATOR: Parcelable.Creator<Swing> = SwingCreator()
  }
}
