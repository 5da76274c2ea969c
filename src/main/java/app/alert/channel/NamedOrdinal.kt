package app.alert.channel

/**
 * Sealed base for a fixed set of values, each carrying a name and an ordinal.
 *
 * @property name Name of the value.
 * @property ordinal Ordinal of the value.
 */
sealed class NamedOrdinal(val name: String, val ordinal: Int)
