/*
 * A width and height pair, where ORIGINAL sets both to Dimension.Original.
 */
package app.size

data class Size(val width: Dimension, val height: Dimension) {

    companion object {
        @JvmField
        val ORIGINAL = Size(Dimension.Original, Dimension.Original)
    }
}
