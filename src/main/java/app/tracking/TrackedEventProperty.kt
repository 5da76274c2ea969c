/*
 * Pairs a string key with a nullable value of any type.
 */
package app.tracking

data class TrackedEventProperty(
    val key: String,
    val value: Any?,
)
