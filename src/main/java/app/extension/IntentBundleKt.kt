/*
 * Typed readers for Intent extras, Bundle entries and Parcels that hand the expected Class to the
 * AndroidX compat helpers. Each value kind comes as a pair. The find or tryRead function returns
 * null when the value is missing, and its get, read or require counterpart passes that result
 * through requireNotNull, which throws IllegalArgumentException. The require*Extra functions also
 * read the Intent's extras Bundle first and throw NullPointerException when the Intent carries
 * none.
 */
package app.extension

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.os.ParcelCompat
import java.io.Serializable

fun <T : Parcelable> Bundle.getRequiredParcelable(key: String, clazz: Class<T>): T =
    requireNotNull(findParcelable(key, clazz)) { "Parcelable value is null" }

fun <T : Parcelable> Bundle.findParcelable(key: String, clazz: Class<T>): T? =
    BundleCompat.getParcelable(this, key, clazz)

/**
 * Null from the read ends here as IllegalArgumentException, so callers needing to tolerate an
 * absent value must use tryReadParcelable.
 */
fun <T : Parcelable> Parcel.readParcelable(clazz: Class<T>): T =
    requireNotNull(tryReadParcelable(clazz)) { "Parcelable value is null" }

/**
 * The class loader of clazz is the one used to build the object from the parcel.
 */
fun <T : Parcelable> Parcel.tryReadParcelable(clazz: Class<T>): T? =
    ParcelCompat.readParcelable(this, clazz.classLoader, clazz)

fun <T : Parcelable> Intent.getRequiredParcelableArrayListExtra(key: String, clazz: Class<T>): ArrayList<T> =
    requireNotNull(findParcelableArrayListExtra(key, clazz)) { "Parcelable value is null" }

fun <T : Parcelable> Intent.findParcelableArrayListExtra(key: String, clazz: Class<T>): ArrayList<T>? =
    IntentCompat.getParcelableArrayListExtra(this, key, clazz)

fun <T : Parcelable> Bundle.getRequiredParcelableArrayList(key: String, clazz: Class<T>): ArrayList<T> =
    requireNotNull(findParcelableArrayList(key, clazz)) { "Parcelable value is null" }

fun <T : Parcelable> Bundle.findParcelableArrayList(key: String, clazz: Class<T>): ArrayList<T>? =
    BundleCompat.getParcelableArrayList(this, key, clazz)

fun <T : Parcelable> Intent.getRequiredParcelableExtra(name: String, clazz: Class<T>): T =
    requireNotNull(findParcelableExtra(name, clazz)) { "Parcelable value is null" }

fun <T : Parcelable> Intent.findParcelableExtra(name: String, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, name, clazz)

fun <T : Serializable> Bundle.getRequiredSerializable(key: String, clazz: Class<T>): T =
    requireNotNull(findSerializable(key, clazz)) { "Parcelable value is null" }

fun <T : Serializable> Bundle.findSerializable(key: String, clazz: Class<T>): T? =
    BundleCompat.getSerializable(this, key, clazz)

fun <T : Serializable> Parcel.readSerializable(clazz: Class<T>): T =
    requireNotNull(tryReadSerializable(clazz)) { "Serialized value is null" }

fun <T : Serializable> Parcel.tryReadSerializable(clazz: Class<T>): T? =
    ParcelCompat.readSerializable(this, clazz.classLoader, clazz)

fun <T : Serializable> Intent.getRequiredSerializableExtra(name: String, clazz: Class<T>): T =
    requireNotNull(findSerializableExtra(name, clazz)) { "Serialized value is null" }

fun <T : Serializable> Intent.findSerializableExtra(name: String, clazz: Class<T>): T? =
    IntentCompat.getSerializableExtra(this, name, clazz)

/**
 * Return the value mapped by the given key, or throw if not present.
 */
fun <T : Parcelable> Intent.requireParcelableExtra(key: String, clazz: Class<T>): T {
    // When extras exist but the key is missing, getRequiredParcelable already throws
    // IllegalArgumentException. The NullPointerException is therefore reached only for an Intent
    // with no extras Bundle.
    return extras?.getRequiredParcelable(key, clazz)
        ?: throw NullPointerException("Intent extra for key: $key not available")
}

fun <T : Serializable> Intent.requireSerializableExtra(key: String, clazz: Class<T>): T {
    // Same split as requireParcelableExtra: a missing key inside existing extras throws
    // IllegalArgumentException from requireNotNull, and only absent extras reach the
    // NullPointerException.
    return extras?.getRequiredSerializable(key, clazz)
        ?: throw NullPointerException("Intent extra for key: $key not available")
}

/**
 * Return the value mapped by the given key, or throw if not present.
 */
inline fun Intent.requireStringArrayListExtra(key: String): List<String> {
    // getStringArrayList yields null for a missing key, and a missing extras Bundle gives null
    // too; both end in the throw. An empty list is returned unchanged.
    return extras?.getStringArrayList(key)
        ?: throw NullPointerException("Intent extra for key: $key not available")
}

/**
 * Return the value mapped by the given key, or [defaultValue] if not present.
 */
fun Intent.requireStringExtra(key: String, defaultValue: String? = null): String {
    // getString returns defaultValue only when the key is absent or maps to null. With the default
    // left null a missing key throws, and with a non-null default that default is returned. An
    // Intent without extras throws whatever the default is.
    return extras?.getString(key, defaultValue)
        ?: throw NullPointerException("Intent extra for key: $key not available")
}

/** The string under [key], or an empty string when there is none. */
fun Bundle.getNonNullString(key: String): String = getString(key, "")
