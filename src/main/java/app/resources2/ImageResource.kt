/*
 * Holds up to five optional image URLs under the names url152 to url700 and carries them through
 * an Android Parcel. writeToParcel writes the five strings in a fixed order, and ParcelCreator
 * reads them back in that same order into the constructor's positions. equals, hashCode and
 * toString cover all five fields, and any of the fields may be null.
 */
package app.resources2

import android.os.Parcel
import android.os.Parcelable
import identifiers.ImageResourceSource

class ImageResource(
        override val url152: String? = null,
        override val url304: String? = null,
        override val url350: String? = null,
        override val url456: String? = null,
        override val url700: String? = null) : ImageResourceSource, Parcelable {

    override fun describeContents() = 0

    /**
     * The read side is positional, so this order must match the argument order in createFromParcel
     * exactly; swapping two writes would silently swap those URLs after a round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url152)
        dest.writeString(url304)
        dest.writeString(url350)
        dest.writeString(url456)
        dest.writeString(url700)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ImageResource) return false

        if (url152 != other.url152) return false
        if (url304 != other.url304) return false
        if (url350 != other.url350) return false
        if (url456 != other.url456) return false
        if (url700 != other.url700) return false

        return true
    }

    /**
     * A null field adds 0, so an instance with all five URLs null hashes to 0. Keep the fields in
     * step with equals so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = url152?.hashCode() ?: 0
        result = 31 * result + (url304?.hashCode() ?: 0)
        result = 31 * result + (url350?.hashCode() ?: 0)
        result = 31 * result + (url456?.hashCode() ?: 0)
        result = 31 * result + (url700?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageResource(url152=$url152, url304=$url304, url350=$url350, url456=$url456, url700=$url700)"
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ImageResource> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ImageResource> {
        override fun createFromParcel(parcel: Parcel) = ImageResource(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        /**
         * The array returned has the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<ImageResource>(size)
    }
}
