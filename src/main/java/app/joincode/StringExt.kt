package app.joincode

/** True for a non-empty text of letters and digits only. */
internal fun String.isAlphanumeric(): Boolean = isNotEmpty() && all { it.isLetterOrDigit() }
