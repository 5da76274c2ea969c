/*
 * Extension form of Bytes.toUnsignedInt, so any Byte can call it directly.
 */
package app.extension

fun Byte.toUnsignedInt(): Int = Bytes.toUnsignedInt(this)
