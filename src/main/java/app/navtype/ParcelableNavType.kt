/*
 * Navigation argument type for a nullable EvreRoScene. Bundles hold it as a Parcelable, while
 * routes carry a URI-encoded string from ParcelEncoder, with the empty string standing for null.
 * parseValue reverses this by Base64-decoding the text into parcel bytes and rebuilding the scene
 * through its CREATOR.
 */
package app.navtype

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import app.extension.findParcelable
import androidx.navigation.NavType
import app.navigation.core.ParcelEncoder
import evrero.EvreRoScene

class ParcelableNavType(
    isNullableAllowed: Boolean
) : NavType<EvreRoScene?>(isNullableAllowed) {

    override fun put(bundle: Bundle, key: String, value: EvreRoScene?) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): EvreRoScene? {
        return bundle.findParcelable(key, EvreRoScene::class.java)
    }

    override fun parseValue(value: String): EvreRoScene? {
        // The empty string stands for null, matching what serializeAsValue writes for a null value.
        if (value == "") return null
        val bytes = Base64.decode(value, Base64.URL_SAFE)
        val parcel = Parcel.obtain().apply {
            unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the position at the end of the data, so it is rewound before the
            // creator reads from it.
            setDataPosition(0)
        }
        // CREATOR is a static field, so it is read by reflection with a null receiver.
        val creator = EvreRoScene::class.java
            .getDeclaredField("CREATOR").get(null) as? Parcelable.Creator<*>
            ?: throw IllegalArgumentException("Could not access CREATOR field in class ${EvreRoScene::class.simpleName}")
        val parcelable = creator.createFromParcel(parcel) as Parcelable?
        parcel.recycle()
        return parcelable!! as EvreRoScene
    }

    override fun serializeAsValue(value: EvreRoScene?): String {
        return if (value == null) "" else Uri.encode(ParcelEncoder.encodeParcelable(value))
    }
}
