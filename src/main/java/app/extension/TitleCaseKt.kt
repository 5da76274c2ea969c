/*
 * Lowercases the string and capitalizes the first letter of each space-separated word: "hELLO
 * wORLD" gives "Hello World".
 */
package app.extension

import java.util.Locale

fun String.toTitleCase(): String {
    return this.lowercase()
        .split(" ")
        .joinToString(" ") { word -> word.replaceFirstChar { if (it.isLowerCase()) it.uppercase(Locale.getDefault()) else it.toString() } }
}
