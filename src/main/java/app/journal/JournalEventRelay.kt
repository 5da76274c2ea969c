package app.journal

import app.commands.EventDtoConverter
import app.commands.ProtoEventMapper
import app.commands.TimedEvent
import app.eventlog.EventWriteTask
import tf.b_2
import tf.s_2
import Uf.c_2

class JournalEventRelay(
    private val journalPersistCompletabler: EventWriteTask
) : ObdDetailEvent {

    private val eventRelay = c_2.B1<TimedEvent>()

    /**
     * Subscribers see only events whose write has completed, never those that failed to persist.
     */
    override fun getEvents(): s_2<TimedEvent> {
        return eventRelay
    }

    override fun persistEvent(event: TimedEvent): b_2 {
        // The DTO is built once: it is the form written to the journal, and the emitted domain
        // event is mapped back from it.
        val eventDTO = EventDtoConverter.toDto(event)
        val domainEvent = ProtoEventMapper.toDomainEvent(eventDTO)

        // Emit the domain event only after it has been persisted
        return journalPersistCompletabler.withEvent(eventDTO)
            .c()
            .b(
                b_2.r { eventRelay.b(domainEvent) }
            )
    }

}
