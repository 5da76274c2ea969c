package analytics.events2

import tracking2.EventPayload

/**
 *  -5 min tapped
 */
data class MinusFiveMinutes(private val source: MotionScene) : EventPayload {
    override fun name(): String = "-5 min tapped"
    /**
     * Only the source is reported; no MAC or product slug.
     */
    override fun properties(): Map<String, Any> = mapOf(
        "source" to source.key
    )
}
