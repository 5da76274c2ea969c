/*
 * Models a length as either whole centimetres (Metric) or whole inches (Imperial), each parcelable
 * on its own. Only the number goes into the Parcel and no subtype tag is written, so the reader
 * must pick the matching CREATOR.
 */
package app.child.profile

import android.icu.util.MeasureUnit
import android.os.Parcel
import android.os.Parcelable

public sealed interface Length : Parcelable {

  public data class Metric(
    val centimeters: Int
  ) : Length {
    /**
     * This is not a constructor property, so the data-class equals, hashCode and copy ignore it,
     * and Metric(5) equals any other Metric(5).
     */
    private val unit: MeasureUnit = MeasureUnit.CENTIMETER

    public override fun describeContents(): Int {
      return 0
    }

    /**
     * Writes just the int. The unit is restored by its initializer when the creator builds a new
     * instance.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(centimeters)
    }

    public class MetricCreator : Parcelable.Creator<Metric> {
      public override fun createFromParcel(parcel: Parcel): Metric {
        return Metric(
          centimeters = parcel.readInt(),
        )
      }

      public override fun newArray(size: Int): Array<Metric?> {
        return arrayOfNulls(size)
      }
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<Metric> = MetricCreator()
    }
  }

  public data class Imperial(
    val inches: Int
  ) : Length {
    /**
     * Fixed at INCH, and like Metric's unit it is left out of equality and the parcel.
     */
    private val unit: MeasureUnit = MeasureUnit.INCH

    public override fun describeContents(): Int {
      return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(inches)
    }

    public class ImperialCreator : Parcelable.Creator<Imperial> {
      public override fun createFromParcel(parcel: Parcel): Imperial {
        return Imperial(
          inches = parcel.readInt(),
        )
      }

      public override fun newArray(size: Int): Array<Imperial?> {
        return arrayOfNulls(size)
      }
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<Imperial> = ImperialCreator()
    }
  }
}
