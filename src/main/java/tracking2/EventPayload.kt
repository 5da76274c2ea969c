package tracking2

/**
 * One analytics event: its name and the properties sent with it.
 */
interface EventPayload {
    val eventName: String

    val params: Map<String, Any?>
        get() = emptyMap()
}
