package app.events

import app.commands.TimedEvent
import app.scheduling.RequestBatch
import app.selterix.command.StatusEvent

class EventMapper {

    fun map(event: TimedEvent): RequestBatch<Unit> {
        val statusEvent = listOf(when(event) {
            is TimedEvent.ZensaBexNotifyFamilyFailedEvent -> StatusEvent.FirstStatus
            else -> StatusEvent.SecondStatus
        })

        val payload = Unit

        // Only a ZensaBexNotifyFamilyFailedEvent yields a notification request; every other
        // event leaves this list empty.
        val notificationRequests = statusEvent
            .filterNot { it is StatusEvent.SecondStatus }

        return RequestBatch(payload = payload, notificationRequests = notificationRequests)
    }
}
