/*
 * Percent-encodes a string byte by byte over its UTF-8 encoding, keeping only RFC 3986 unreserved
 * characters literal.
 */
package app.url

// RFC 3986 unreserved characters: letters, digits, '-', '.', '_' and '~'
private fun isUnreserved(c: Int): Boolean {
    return (c in 'a'.code..'z'.code) ||
            (c in 'A'.code..'Z'.code) ||
            (c in '0'.code..'9'.code) ||
            c == '-'.code ||
            c == '.'.code ||
            c == '_'.code ||
            c == '~'.code
}

private fun toPercentEscape(b: Int): String {
    val h = b.toString(16).uppercase()
    // Pads single-digit hex so every escape has two digits, e.g. 10 gives "%0A".
    return if (h.length == 1) "%0$h" else "%$h"
}

fun String.encode(): String {
    val out = StringBuilder()
    val bytes = this.encodeToByteArray()

    for (b in bytes) {
        // Masking with 0xFF maps negative bytes into 0..255, so "é" (C3 A9) becomes "%C3%A9".
        val c = b.toInt() and 0xFF
        if (isUnreserved(c)) {
            out.append(c.toChar())
        } else {
            out.append(toPercentEscape(c))
        }
    }
    return out.toString()
}
