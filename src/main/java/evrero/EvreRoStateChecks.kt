package evrero

/** True while a valid motion is running on the handle; see [SceneStateChecks.isConnected]. */
val EvreRoState?.isConnected: Boolean
    get() = SceneStateChecks.isConnected(this)

/** Whether a valid motion is running on the handle, as [isConnected] reads it. */
fun isMotionActive(state: EvreRoState?): Boolean = SceneStateChecks.isConnected(state)
