package app.temperature

/** A temperature in degrees Celsius. */
@JvmInline
value class Celsius(val value: Double)
