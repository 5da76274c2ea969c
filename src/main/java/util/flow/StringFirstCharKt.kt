/*
 * Returns a nullable string's first character as text, or empty for null or empty input.
 */
package util.flow

fun String?.firstCharOrEmpty(): String =
    if (this == null || isEmpty()) "" else substring(0, 1)
