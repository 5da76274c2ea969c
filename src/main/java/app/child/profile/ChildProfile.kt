/*
 * Holds a child's profile (id, optional image, name, birthday, optional height in cm and weight in
 * kg) as an immutable Profile that can pass through an Android Parcel. writeToParcel and
 * ChildProfileCreator.createFromParcel must handle the fields in the same order, with an int flag
 * before each nullable field.
 */
package app.child.profile

import android.os.Parcel
import android.os.Parcelable
import family.ChildProfileId
import family.Profile
import image.ProductImage
import java.time.LocalDate

public class ChildProfile(
  public override val id: ChildProfileId,

  public override val mainImage: ProductImage?,

  public override val name: String,

  public override val birthday: LocalDate,

  /**
   * The child's height, in cm
   */
  public override val height: Double?,

  /**
   * The child's weight, in kg
   */
  public override val weight: Double?,
) : Profile, Parcelable {

  public override fun describeContents(): Int {
    return 0
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChildProfile) return false
    if (id != other.id) return false
    if (mainImage != other.mainImage) return false
    if (name != other.name) return false
    if (birthday != other.birthday) return false
    if (height != other.height) return false
    if (weight != other.weight) return false
    return true
  }

  /**
   * Combines fields in declaration order with factor 31, and a null field adds 0. It covers the
   * same six fields as equals, so equal profiles hash alike.
   */
  public override fun hashCode(): Int {
    var result: Int = id.hashCode()
    result = 31 * result + (mainImage?.hashCode() ?: 0)
    result = 31 * result + name.hashCode()
    result = 31 * result + birthday.hashCode()
    result = 31 * result + (height?.hashCode() ?: 0)
    result = 31 * result + (weight?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "ChildProfile(id=$id, mainImage=$mainImage, name=$name, birthday=$birthday, heightCm=$height, weightKg=$weight)"
  }

  /**
   * The field order here must mirror createFromParcel. Each nullable field gets a flag first: with
   * height null and weight 12.5, this writes 0, then 1 and 12.5.
   */
  public override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(id, flags)
    if (mainImage == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // Written inline rather than with writeParcelable, so no class name is stored and the reader
      // must call ProductImage.CREATOR directly.
      mainImage.writeToParcel(dest, flags)
    }
    dest.writeString(name)
    dest.writeSerializable(birthday)
    if (height == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(height)
    }
    if (weight == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(weight)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<ChildProfile> = ChildProfileCreator()

    /**
     * Builds a blank profile for the id with no image, an empty name, today's date and no
     * measurements.
     */
    public fun create(id: ChildProfileId): ChildProfile {
      return ChildProfile(id, null, "", LocalDate.now(), null, null)
    }
  }

  public class ChildProfileCreator : Parcelable.Creator<ChildProfile> {
    public override fun createFromParcel(parcel: Parcel): ChildProfile {
      // Reads in write order. The !! calls throw if the id or name comes back null.
      return ChildProfile(
        parcel.readParcelable<ChildProfileId>(ChildProfile::class.java.classLoader)!!,
        if (parcel.readInt() == 0) null else ProductImage.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readSerializable() as LocalDate,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
      )
    }

    public override fun newArray(size: Int): Array<ChildProfile?> {
      return arrayOfNulls(size)
    }
  }
}
