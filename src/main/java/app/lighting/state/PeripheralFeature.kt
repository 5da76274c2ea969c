package app.lighting.state

/** Optional GATT services a soothing peripheral may carry. */
enum class PeripheralFeature {
    MOTION,
    CRY_DETECTION,
}
