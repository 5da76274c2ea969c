/*
 * Builds a Size from two ints and checks whether a Size equals Size.ORIGINAL.
 */
package app.size

fun sizeOf(width: Int, height: Int): Size = Size(dimensionOf(width), dimensionOf(height))

fun Size.isOriginal(): Boolean = this == Size.ORIGINAL
