/*
 * Reports a tap on the plus-five-minutes control, sending only the source key as a parameter.
 */
package analytics.events2

import tracking2.EventPayload

/**
 *  "+5 min tapped"
 */
data class PlusFiveMinutes(private val source: MotionScene) : EventPayload {
    override val eventName: String get() = "+5 min tapped"
    override val params: Map<String, Any> get() = mapOf(
        "source" to source.key
    )
}
