/*
 * Carries a product slug, an optional child profile id and a product class, with value equality
 * and Parcelable support. writeToParcel and ParametersCreator.createFromParcel must agree on field
 * order, and the CREATOR field exposes ParametersCreator to the framework.
 */
package app.obsaria

import android.os.Parcel
import android.os.Parcelable
import app.soothing.mode.ProductClass
import app.soothing.mode.ProductSlug
import family.ChildProfileId

class ObsaRiaProductParameters(
    val productSlug: ProductSlug,
    val childProfileId: ChildProfileId?,
    val productClass: ProductClass,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return when {
      other !is ObsaRiaProductParameters -> false
      productSlug != other.productSlug -> false
      childProfileId != other.childProfileId -> false
      productClass != other.productClass -> false
      else -> true
    }
  }

  override fun hashCode(): Int {
    var result = productSlug.hashCode()
    // A null childProfileId contributes 0, and each step multiplies by 31, so field order matters;
    // the hash uses the same three fields that equals compares.
    result = 31 * result + if (childProfileId == null) 0 else childProfileId.hashCode()
    result = 31 * result + productClass.hashCode()
    return result
  }

  override fun toString(): String =
      "DiscoverObsaRiaProductParameters" +
          "(productSlug=$productSlug, " +
          "childProfileId=${
            if (childProfileId == null) "null" else childProfileId.toString()
          }, " +
          "productClass=$productClass)"

  /**
   * A Parcel is read back sequentially, so this order (slug, child profile, class name) must match
   * the reads in createFromParcel.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(productSlug, flags)
    dest.writeParcelable(childProfileId, flags)
    // The enum is stored by name and restored with valueOf, so an unknown name fails with
    // IllegalArgumentException on read.
    dest.writeString(productClass.name)
  }

  class ParametersCreator : Parcelable.Creator<ObsaRiaProductParameters> {

    /**
     * The !! makes a missing slug or class name throw, while childProfileId may read back as null.
     */
    override fun createFromParcel(parcel: Parcel): ObsaRiaProductParameters =
        ObsaRiaProductParameters(
            productSlug =
                parcel.readParcelable<ProductSlug>(
                    ObsaRiaProductParameters::class.java.classLoader)!!,
            childProfileId =
                parcel.readParcelable<ChildProfileId>(
                    ObsaRiaProductParameters::class.java.classLoader),
            productClass = ProductClass.valueOf(parcel.readString()!!),
        )

    override fun newArray(size: Int): Array<ObsaRiaProductParameters?> =
        arrayOfNulls(size)

  }

  companion object {
    /**
     * This field must be named CREATOR, and belong to type [Parcelable.Creator], as required by the
     * Parcelable contract
     */
    @Suppress("ClassName")
    @JvmField
    val CREATOR: Parcelable.Creator<ObsaRiaProductParameters> = ParametersCreator()
  }
}
