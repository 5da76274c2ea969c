/*
 * Converts ChildrenListParameters.Assign navigation arguments between Bundle entries, route
 * strings and objects. On the Bundle path, put uses putParcelable and get uses a typed
 * BundleCompat read. On the string path, serializeAsValue encodes with ParcelEncoder. parseValue
 * Base64-decodes the string, unmarshals the bytes into a Parcel, rewinds it, and lets the class's
 * reflected CREATOR rebuild the object.
 */
package garvenex.nav

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import app.navigation.core.ParcelEncoder
import ui.child.list.ChildrenListParameters

/**
 * Nav argument type for ChildrenListParameters.Assign routes. Null is rejected.
 */
class ReassignRouteNavType :
    NavType<Parcelable>(isNullableAllowed = false) {
    override fun put(bundle: Bundle, key: String, value: Parcelable) {
        bundle.putParcelable(key, value)
    }

    override fun serializeAsValue(value: Parcelable): String {
        return ParcelEncoder.encodeParcelable(value)
    }

    /**
     * The entry is read as Assign. If the key is absent, requireNotNull throws
     * IllegalArgumentException.
     */
    override fun get(bundle: Bundle, key: String): Parcelable {
        val value = requireNotNull(
            BundleCompat.getParcelable(bundle, key, ChildrenListParameters.Assign::class.java)
        ) { "Parcelable value for key '$key' not found in bundle" }
        return value
    }

    override fun parseValue(value: String): Parcelable {
        // A blank string is refused up front, so an empty route value throws
        // IllegalArgumentException before it can reach Base64 decoding or unmarshall.
        if (value.isBlank()) {
            throw IllegalArgumentException("Cannot parse empty string as Parcelable")
        }
        // The value is a URL-safe Base64 copy of the marshalled parcel.
        val bytes = Base64.decode(value, Base64.URL_SAFE)
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        // get(null) works because CREATOR is a static field; a value that is not a
        // Parcelable.Creator makes the safe cast null, which throws IllegalArgumentException
        // naming the class.
        val creator =
            ChildrenListParameters.Assign::class.java.getDeclaredField("CREATOR").get(null) as? Parcelable.Creator<*>
                ?: throw IllegalArgumentException(
                    "Could not access CREATOR field in class ${ChildrenListParameters.Assign::class.simpleName}"
                )
        // createFromParcel returns Any?, so the result is cast to Parcelable to match the declared
        // return type.
        val result = creator.createFromParcel(parcel) as Parcelable
        parcel.recycle()
        return result
    }
}
