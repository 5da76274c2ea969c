/*
 * Lets ChildDetailParameters travel as a non-null navigation argument. put and get keep it as a
 * Parcelable in the Bundle, and serializeAsValue hands the route string to ParcelEncoder.
 * parseValue rebuilds the object from a URL-safe Base64 string: it unmarshalls the bytes into a
 * Parcel and reads them through the class's static CREATOR.
 */
package productdetail.navigation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import app.navigation.core.ParcelEncoder
import childdetail.ChildDetailParameters

class ChildProfileParcelNavType : NavType<ChildDetailParameters>(isNullableAllowed = false) {
    override fun put(bundle: Bundle, key: String, value: ChildDetailParameters) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): ChildDetailParameters {
        // getParcelable yields null for a missing key or for a value of another class, so that
        // case throws instead of returning null.
        return BundleCompat.getParcelable(bundle, key, ChildDetailParameters::class.java)  ?: throw IllegalArgumentException("Parcelable value for key '$key' not found in bundle")
    }

    override fun parseValue(value: String): ChildDetailParameters {
        if (value.isBlank()) {
            throw IllegalArgumentException("Cannot parse empty string as Parcelable")
        }
        val bytes = Base64.decode(value, Base64.URL_SAFE)
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the read position at the end of the data, so without this rewind
        // CREATOR would read nothing.
        parcel.setDataPosition(0)

        val creatorField = ChildDetailParameters::class.java.getDeclaredField("CREATOR")
        val creator = creatorField.get(null) as? Parcelable.Creator<*>
            ?: throw IllegalArgumentException("Could not access CREATOR field in class ${ChildDetailParameters::class.simpleName}")
        val parcelable = creator.createFromParcel(parcel) as ChildDetailParameters
        parcel.recycle()
        return parcelable
    }

    override fun serializeAsValue(value: ChildDetailParameters): String {
        return ParcelEncoder.encodeParcelable(value)
    }
}
