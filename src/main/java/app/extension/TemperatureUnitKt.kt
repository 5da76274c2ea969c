/*
 * Converts between the stored temperature-unit enum and the app's TemperatureUnit in both
 * directions.
 */
package app.extension

import config.TemperatureUnit

fun datastore.TemperatureUnit.toTemperatureUnit(): TemperatureUnit = when(this) {
        datastore.TemperatureUnit.TEMPERATURE_UNIT_CELSIUS -> TemperatureUnit.CELSIUS
        datastore.TemperatureUnit.TEMPERATURE_UNIT_FAHRENHEIT -> TemperatureUnit.FAHRENHEIT
        // An unrecognized stored value is read as Celsius, so converting it back writes
        // TEMPERATURE_UNIT_CELSIUS.
        datastore.TemperatureUnit.UNRECOGNIZED -> TemperatureUnit.CELSIUS
    }

fun TemperatureUnit.toProtoTemperatureUnit(): datastore.TemperatureUnit = when(this) {
        TemperatureUnit.CELSIUS -> datastore.TemperatureUnit.TEMPERATURE_UNIT_CELSIUS
        TemperatureUnit.FAHRENHEIT -> datastore.TemperatureUnit.TEMPERATURE_UNIT_FAHRENHEIT
    }
