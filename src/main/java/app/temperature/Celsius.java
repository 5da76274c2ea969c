/*
 * Wraps a single double value. The static Impl methods let code that holds the raw double build,
 * compare, hash and print it without an instance, and the instance methods delegate to them.
 */
package app.temperature;

public final class Celsius {

    public static final Celsius boxImpl(double value) {
        return new Celsius(value);
    }

    /**
     * Returns the value unchanged; no range check is applied.
     */
    public static double constructorImpl(double value) {
        return value;
    }

    public static boolean equalsImpl(double value, Object obj) {
        // Double.compare makes NaN equal to NaN and makes 0.0 differ from -0.0, which keeps
        // equality consistent with the Double.hashCode used below.
        return (obj instanceof Celsius) && Double.compare(value, ((Celsius) obj).unboxImpl()) == 0;
    }

    public static final boolean equalsImpl0(double first, double second) {
        return Double.compare(first, second) == 0;
    }

    public static int hashCodeImpl(double value) {
        return Double.hashCode(value);
    }

    public static String toStringImpl(double value) {
        return "Celsius(value=" + value + ")";
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.value, obj);
    }

    public final double unboxImpl() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    @Override
    public String toString() {
        return toStringImpl(this.value);
    }

    private Celsius(double value) {
        this.value = value;
    }

    private final double value;
}
