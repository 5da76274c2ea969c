package evrero

/** True while a valid motion is running on the handle; see [SceneStateChecks.isConnected]. */
val EvreRoState?.isConnected: Boolean
    get() = SceneStateChecks.isConnected(this)
