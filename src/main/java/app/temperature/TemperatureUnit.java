/*
 * Enumerates two temperature scales and caches their entries list when the class loads.
 */
package app.temperature;

public enum TemperatureUnit {
    CELSIUS,
    FAHRENHEIT;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
