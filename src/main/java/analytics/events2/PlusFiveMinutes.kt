package analytics.events2

import tracking2.EventPayload

/**
 *  "+5 min tapped"
 */
data class PlusFiveMinutes(private val source: MotionScene) : EventPayload {
    override fun name(): String = "+5 min tapped"
    /**
     * Mirrors MinusFiveMinutes: only the source key is sent per tap.
     */
    override fun properties(): Map<String, Any> = mapOf(
        "source" to source.key
    )
}
