/*
 * Reports a tap on the minus-five-minutes control, with the source key as its only parameter.
 */
package analytics.events2

import tracking2.EventPayload

/**
 *  -5 min tapped
 */
data class MinusFiveMinutes(private val source: MotionScene) : EventPayload {
    override val eventName: String get() = "-5 min tapped"
    override val params: Map<String, Any> get() = mapOf(
        "source" to source.key
    )
}
