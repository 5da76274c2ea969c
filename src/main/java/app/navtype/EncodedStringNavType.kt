/*
 * Navigation argument type for EvreRoIdentifier. In a Bundle it is stored as a Parcelable. In a
 * route it is written as its URI-encoded MAC address string, which parseValue wraps back into a
 * MacAddress and an EvreRoIdentifier.
 */
package app.navtype

import android.net.Uri
import android.os.Bundle
import app.extension.findParcelable
import androidx.navigation.NavType
import identifiers.MacAddress
import evrero.EvreRoIdentifier

class EncodedStringNavType(
    isNullableAllowed: Boolean
) : NavType<EvreRoIdentifier>(isNullableAllowed) {

    override fun put(bundle: Bundle, key: String, value: EvreRoIdentifier) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): EvreRoIdentifier? {
        return bundle.findParcelable(key, EvreRoIdentifier::class.java)
    }

    override fun parseValue(value: String): EvreRoIdentifier = EvreRoIdentifier(MacAddress(value))

    override fun serializeAsValue(value: EvreRoIdentifier): String {
        return Uri.encode(value.macAddress.value)
    }

}
