package app.account2

import datastore.Settings
import datastore.TemperatureConfig

/**
 * Shared by the serializer's default value and the store's corruption fallback.
 */
internal fun defaultAccountData(): Settings {
    return Settings.newBuilder()
        .setTemperatureConfig(
            TemperatureConfig.newBuilder().setIsCelsius(true).build()  // Default to Celsius
        )
        .build()
}
