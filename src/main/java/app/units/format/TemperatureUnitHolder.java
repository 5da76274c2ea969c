/*
 * Holds a composition local for the temperature unit. Any composition that reads it without a
 * provider above falls back to Celsius from the lazy default factory.
 */
package app.units.format;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.runtime.ProvidableCompositionLocal;

import app.temperature.TemperatureUnit;

public abstract class TemperatureUnitHolder {
    /**
     * Because this uses compositionLocalOf, providing a different unit recomposes only the places
     * that read it.
     */
    private static final ProvidableCompositionLocal<TemperatureUnit> unitState = CompositionLocalKt.compositionLocalOf$default(null, () -> defaultUnit(), 1, null);

    private static final TemperatureUnit defaultUnit() {
        return TemperatureUnit.CELSIUS;
    }

    public static final ProvidableCompositionLocal<TemperatureUnit> getUnitState() {
        return unitState;
    }
}
