/*
 * Defines the analytics payloads for the feedback prompt. Opened and Sent build their parameter
 * maps once, at construction. Closed sets only its event name.
 */
package app.feedback

import tracking2.EventPayload

sealed interface FeedbackEvent : EventPayload {
    
    class Opened(
        triggerReasons: List<TriggerReason>,
    ) : FeedbackEvent {
        override val eventName = "feedback opened"
        /**
         * Reasons are joined with commas and no spaces, so [SCENE_CHANGE, RIDE] gives
         * "scene-change,ride".
         */
        override val params: Map<String, Any> = mapOf("reason" to triggerReasons.joinToString(",") { it.value })
    }
    
    class Sent(
        rating: Int,
        comment: String,
        triggerReasons: List<TriggerReason>,
    ) : FeedbackEvent {
        override val eventName = "feedback sent"
        /**
         * Rating and comment pass through unchanged. The reason text is built the same way as in
         * Opened.
         */
        override val params: Map<String, Any> = mapOf(
            "rating" to rating,
            "comment" to comment,
            "reason" to triggerReasons.joinToString(",") { it.value }
        )
    }
    
    object Closed : FeedbackEvent {
        override val eventName = "feedback closed"
    }
    /**
     * The value strings, not the enum constant names, are what reach the "reason" parameter.
     */
    enum class TriggerReason(val value: String) {
        SCENE_CHANGE("scene-change"),
        RIDE("ride")
    }
}
