/*
 * Converts ChildDetailParameters navigation arguments between a Bundle entry, a route string and
 * the object. put and get store and read the Parcelable in the Bundle, and get reads it back with
 * the concrete class. serializeAsValue encodes with ParcelEncoder. parseValue reverses that: it
 * decodes the string, unmarshals the bytes into a pooled Parcel and rebuilds the object with the
 * class's CREATOR field.
 */
package garvenex.nav

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import app.navigation.core.ParcelEncoder
import childdetail.ChildDetailParameters

class ChildProfileRouteNavType :
    NavType<Parcelable>(isNullableAllowed = false) {
    override fun put(bundle: Bundle, key: String, value: Parcelable) {
        bundle.putParcelable(key, value)
    }

    override fun serializeAsValue(value: Parcelable): String {
        return ParcelEncoder.encodeParcelable(value)
    }

    override fun get(bundle: Bundle, key: String): Parcelable {
        val value = requireNotNull(
            BundleCompat.getParcelable(bundle, key, ChildDetailParameters::class.java)
        ) { "Parcelable value for key '$key' not found in bundle" }
        return value
    }

    override fun parseValue(value: String): Parcelable {
        // isBlank rejects both empty and whitespace-only strings, so "" or "  " fail with
        // IllegalArgumentException before any decoding.
        if (value.isBlank()) {
            throw IllegalArgumentException("Cannot parse empty string as Parcelable")
        }
        // The value is a URL-safe Base64 copy of the marshalled parcel.
        val bytes = Base64.decode(value, Base64.URL_SAFE)
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        val creator =
            ChildDetailParameters::class.java.getDeclaredField("CREATOR").get(null) as? Parcelable.Creator<*>
                ?: throw IllegalArgumentException(
                    "Could not access CREATOR field in class ${ChildDetailParameters::class.simpleName}"
                )
        // The object is built before recycle, because recycle hands the Parcel back to the pool
        // and it must not be read afterwards.
        val result = creator.createFromParcel(parcel) as Parcelable
        parcel.recycle()
        return result
    }
}
