/*
 * Turns a Parcelable into a URL-safe Base64 string: it writes the object into a pooled Parcel,
 * marshals the bytes, then recycles the parcel.
 */
package app.navigation.core

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

object ParcelEncoder {
  fun encodeParcelable(parcelable: Parcelable): String {
    val parcel = Parcel.obtain()
    val bytes =
      parcel.run {
        parcelable.writeToParcel(parcel, 0)
        val b = marshall()
        recycle()
        return@run b
      }
    return Base64.encodeToString(
      bytes,
      Base64.URL_SAFE
    )
  }
}
