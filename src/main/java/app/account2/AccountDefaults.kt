package app.account2

import datastore.Settings

/**
 * Shared by the serializer's default value and the store's corruption fallback.
 */
internal fun defaultAccountData(): Settings {
    // No temperature unit is stored, so reads fall back to the unit of the device's region.
    return Settings.getDefaultInstance()
}
