/*
 * Given and family names, plus an optional middle name defaulting to null.
 */
package app.registration

data class RegistrationName(
	var given: String,
	var family: String,
	var middle: String? = null
)
