/*
 * Analytics payloads for the outcome of sending a troubleshooting report; only the success event
 * adds a parameter, carrying the user's description.
 */
package app.troubleshooting

import tracking2.EventPayload

sealed interface TroubleshootingEvent : EventPayload {
    data class UserReportSuccessfullySent(val description: String) : TroubleshootingEvent {
        override val eventName: String = "troubleshooting sent"
        override val params: Map<String, Any> = mapOf("description" to description)
    }

    data object UserReportFailedToSend : TroubleshootingEvent {
        override val eventName: String = "troubleshooting sending fail"
    }
}
