/*
 * Handles NamedDeviceId as a non-null navigation argument in the same way. put and get use a
 * Parcelable in the Bundle, ParcelEncoder builds the route string, and parseValue turns a URL-safe
 * Base64 string back into an object through a Parcel and the class's CREATOR.
 */
package productdetail.navigation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import app.navigation.core.ParcelEncoder
import family.NamedDeviceId

class DeviceParcelNavType :
    NavType<NamedDeviceId>(isNullableAllowed = false) {
    override fun put(bundle: Bundle, key: String, value: NamedDeviceId) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): NamedDeviceId {
        return BundleCompat.getParcelable(bundle, key, NamedDeviceId::class.java)  ?: throw IllegalArgumentException("Parcelable value for key '$key' not found in bundle")
    }

    override fun parseValue(value: String): NamedDeviceId {
        // isBlank also rejects strings of only whitespace, and malformed Base64 that gets past
        // this check makes Base64.decode throw IllegalArgumentException.
        if (value.isBlank()) {
            throw IllegalArgumentException("Cannot parse empty string as Parcelable")
        }
        val bytes = Base64.decode(value, Base64.URL_SAFE)
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)

        // Use reflection to get CREATOR from NamedDeviceId
        val creatorField = NamedDeviceId::class.java.getDeclaredField("CREATOR")
        // CREATOR is static, so the field is read with a null receiver. A value that is not a
        // Parcelable.Creator throws, and getDeclaredField throws NoSuchFieldException if the field
        // is absent.
        val creator = creatorField.get(null) as? Parcelable.Creator<*>
            ?: throw IllegalArgumentException("Could not access CREATOR field in class ${NamedDeviceId::class.simpleName}")
        val parcelable = creator.createFromParcel(parcel) as NamedDeviceId
        parcel.recycle()
        return parcelable
    }

    override fun serializeAsValue(value: NamedDeviceId): String {
        return ParcelEncoder.encodeParcelable(value)
    }
}
