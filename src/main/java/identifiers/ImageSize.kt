package identifiers

/**
 * The image widths of [ImageResourceSource], smallest first; [index] is the position in that order.
 */
enum class ImageSize(val index: Int) {
    URL152(0),
    URL304(1),
    URL350(2),
    URL456(3),
    URL700(4),
}
