/*
 * Immutable value object wrapping one Celsius reading, with equality and hashing based on that
 * float alone.
 */
package app.commands;

public final class Temperature {
    private final float celsius;

    public Temperature(float celsius) {
        this.celsius = celsius;
    }

    public final float getCelsius() {
        return this.celsius;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Temperature)) {
            return false;
        }
        // Float.compare rather than == makes NaN equal to itself and separates 0.0 from -0.0,
        // consistent with Float.hashCode below.
        return Float.compare(this.celsius, ((Temperature) obj).celsius) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.celsius);
    }

    public String toString() {
        return "Temperature(celsius=" + this.celsius + ")";
    }
}
