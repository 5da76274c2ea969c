package temperature.trend

/** Where a seat's temperature is heading relative to 21 °C; NOT_ENOUGH_DATA until the buffer is full. */
enum class TrendDirection {
    POSITIVE,
    NEGATIVE,
    STAGNATING,
    NOT_ENOUGH_DATA,
}
