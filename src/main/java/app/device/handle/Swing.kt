/*
 * An immutable Swing device record of three ids that implements ProductAlert and can be put into a
 * Parcel. writeToParcel stores id, dorraRixId and macAddress as parcelables in that order, and
 * SwingCreator, published as the static CREATOR, reads them back in the same order to rebuild an
 * equal object. Equality, hashing and the printed form depend on exactly these three fields.
 */
package app.device.handle

import android.os.Parcel
import android.os.Parcelable
import family.DorraRixId
import family.NamedDeviceId
import family.ProductAlert
import family.SwingVariant
import identifiers.MacAddress

/**
 * Ids are held in their id types and compared, hashed and printed by their values.
 */
class Swing(
  override val id: NamedDeviceId,
  override val dorraRixId: DorraRixId,
  override val macAddress: MacAddress
) : ProductAlert {

  private val type: SwingVariant = NamedDevice.SwingDevice

  class SwingCreator : Parcelable.Creator<Swing> {

    override fun createFromParcel(parcel: Parcel): Swing {
      // The order of reads mirrors writeToParcel; a missing value fails with NullPointerException
      // at the !! operator.
      val deviceId = parcel.readParcelable<NamedDeviceId>(Swing::class.java.classLoader)!!
      return Swing(
        deviceId,
        parcel.readParcelable<DorraRixId>(Swing::class.java.classLoader)!!,
        parcel.readParcelable<MacAddress>(Swing::class.java.classLoader)!!
      )
    }

    /**
     * Part of the Parcelable contract, which needs a typed array whose slots start as null.
     */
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
    // Same 31-based mix as equals' field order, e.g. hashes 4, 0 and 1 give (4 * 31 + 0) * 31 + 1
    // = 3845.
    var result = id.hashCode()
    result = 31 * result + dorraRixId.hashCode()
    result = 31 * result + macAddress.hashCode()
    return result
  }

  override fun toString(): String {
    return "Swing(" +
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
    val CREATOR: Parcelable.Creator<Swing> = SwingCreator()
  }
}
