/*
 * Lets the navigation library carry a ChildrenListParameters.AddDeviceFlow argument either in a
 * Bundle or as text in a route. put and get move the value through the Bundle as a Parcelable.
 * serializeAsValue and parseValue turn it into a string and back: ParcelEncoder.encodeParcelable
 * writes the string, and parseValue rebuilds the object from the decoded parcel bytes through the
 * class's CREATOR.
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
 * Nav argument type for ChildrenListParameters.AddDeviceFlow routes. Null values are not allowed.
 */
class AddDeviceRouteNavType :
    NavType<Parcelable>(isNullableAllowed = false) {
    override fun put(bundle: Bundle, key: String, value: Parcelable) {
        bundle.putParcelable(key, value)
    }

    override fun serializeAsValue(value: Parcelable): String {
        return ParcelEncoder.encodeParcelable(value)
    }

    /**
     * The read names the concrete class, and a missing key makes requireNotNull throw
     * IllegalArgumentException naming that key.
     */
    override fun get(bundle: Bundle, key: String): Parcelable {
        val value = requireNotNull(
            BundleCompat.getParcelable(bundle, key, ChildrenListParameters.AddDeviceFlow::class.java)
        ) { "Parcelable value for key '$key' not found in bundle" }
        return value
    }

    override fun parseValue(value: String): Parcelable {
        if (value.isBlank()) {
            throw IllegalArgumentException("Cannot parse empty string as Parcelable")
        }
        // The value is a URL-safe Base64 copy of the marshalled parcel.
        val bytes = Base64.decode(value, Base64.URL_SAFE)
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        // Rewinds after unmarshall, which leaves the position at the end, so CREATOR reads the
        // fields from the first byte.
        parcel.setDataPosition(0)
        // CREATOR is fetched by reflection from the static field; if it is not a
        // Parcelable.Creator the safe cast yields null and an IllegalArgumentException is thrown.
        val creator =
            ChildrenListParameters.AddDeviceFlow::class.java.getDeclaredField("CREATOR").get(null) as? Parcelable.Creator<*>
                ?: throw IllegalArgumentException(
                    "Could not access CREATOR field in class ${ChildrenListParameters.AddDeviceFlow::class.simpleName}"
                )
        val result = creator.createFromParcel(parcel) as Parcelable
        parcel.recycle()
        return result
    }
}
