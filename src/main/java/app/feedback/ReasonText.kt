/*
 * Formats trigger reasons as one comma-separated string of their values, matching the reason text
 * that FeedbackEvent sends.
 */
package app.feedback

object ReasonText {
    fun formatReasons(reasons: List<FeedbackEvent.TriggerReason>): String {
        return joinReasons(reasons)
    }

    private fun joinReasons(reasons: List<FeedbackEvent.TriggerReason>): String {
        return reasons.joinToString(separator = ",") { it.reasonLabel() }
    }

    private fun FeedbackEvent.TriggerReason.reasonLabel(): String = value
}
