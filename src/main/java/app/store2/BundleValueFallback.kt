package app.store2

import android.os.Bundle
import androidx.navigation.NavType

/**
 * Navigation type for arguments whose type is unknown: it stores nothing and always reads back null.
 */
object BundleValueFallback : NavType<String>(false) {
    override val name: String
        get() = "unknown"

    /**
     * Writes nothing to the bundle, so any value given for this key is dropped.
     */
    override fun put(bundle: Bundle, key: String, value: String) {}

    override fun get(bundle: Bundle, key: String): String? = null

    override fun parseValue(value: String): String = "null"
}
