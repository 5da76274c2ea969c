package app.temperature;

public enum TemperatureUnit {
    CELSIUS,
    FAHRENHEIT;

    /**
     * Built once from values() in declaration order; private with no accessor.
     */
    private static final cg.a_2 entries = cg.b_2.a(values());
}
