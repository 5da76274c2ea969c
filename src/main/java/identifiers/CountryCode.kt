/*
 * Wraps a country code string as a distinct inline value type.
 */
package identifiers

@JvmInline
value class CountryCode(val value: String)
