package app.daltedor.ui

/**
 * A seat drawn on the 320x480 car outline: [x], [y] (top-left corner) and [width], [height] are
 * fractions of the outline. Sizes are the seat icons' own (front 111x143, rear 79x129 units), laid
 * side by side inside the outline's inner walls (x 44..276).
 */
internal enum class SeatSlot(
    val side: SensorSide,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
) {
    FRONT_LEFT(SensorSide.FRONT, 44f / 320f, 90f / 480f, 111f / 320f, 143f / 480f),
    FRONT_RIGHT(SensorSide.FRONT, 165f / 320f, 90f / 480f, 111f / 320f, 143f / 480f),
    SECOND_LEFT(SensorSide.REAR, 44f / 320f, 240f / 480f, 79f / 320f, 129f / 480f),
    SECOND_CENTER(SensorSide.REAR, 120.5f / 320f, 240f / 480f, 79f / 320f, 129f / 480f),
    SECOND_RIGHT(SensorSide.REAR, 197f / 320f, 240f / 480f, 79f / 320f, 129f / 480f),
    THIRD_LEFT(SensorSide.REAR, 44f / 320f, 345f / 480f, 79f / 320f, 129f / 480f),
    THIRD_CENTER(SensorSide.REAR, 120.5f / 320f, 345f / 480f, 79f / 320f, 129f / 480f),
    THIRD_RIGHT(SensorSide.REAR, 197f / 320f, 345f / 480f, 79f / 320f, 129f / 480f),
}
