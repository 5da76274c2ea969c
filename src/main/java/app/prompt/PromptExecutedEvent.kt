/*
 * Tracking payload for an executed assistant prompt.
 */
package app.prompt

import tracking2.EventPayload

data class PromptExecutedEvent(
    val promptType: PromptType,
    val result: PromptResult,
) : EventPayload {
    override val eventName: String = "google assistant soothing handle prompt executed"
    /**
     * Built once at construction from the value property of promptType and result; declared
     * outside the constructor, it takes no part in data-class equality.
     */
    override val params: Map<String, Any> = mapOf(
        "type" to promptType.value,
        "result" to result.value,
    )

    override fun toString(): String = "PromptExecuted(promptType=$promptType, result=$result)"
}
