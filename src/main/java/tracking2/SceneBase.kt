package tracking2

/**
 * A screen or sheet shown to the user, tracked as a screen view named by [key].
 */
interface SceneBase : EventPayload {
    val key: String

    override val eventName: String
        get() = "screen viewed"

    val properties: Map<String, Any?>
        get() = mapOf("screen" to key)

    override val params: Map<String, Any?>
        get() = properties
}
