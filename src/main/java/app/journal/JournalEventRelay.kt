/*
 * Persists timed events and then republishes them on a shared hot stream. persistEvent converts
 * the event to a DTO and maps that back to a domain event. The relay emission is deferred until
 * the returned Completable is subscribed and the write Completable completes.
 */
package app.journal

import app.commands.EventDtoConverter
import app.commands.ProtoEventMapper
import app.commands.TimedEvent
import app.eventlog.EventWriteTask
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class JournalEventRelay(
    private val journalPersistCompletabler: EventWriteTask
) : ObdDetailEvent {

    /**
     * A PublishRelay keeps no history, so subscribers only receive events emitted after they
     * subscribe.
     */
    private val eventRelay = PublishRelay.create<TimedEvent>()

    override fun getEvents(): Observable<TimedEvent> {
        return eventRelay
    }

    override fun persistEvent(event: TimedEvent): Completable {
        val eventDTO = EventDtoConverter.toDto(event)
        val domainEvent = ProtoEventMapper.toDomainEvent(eventDTO)

        // Emit the domain event only after it has been persisted
        return journalPersistCompletabler.withEvent(eventDTO)
            .withErrorLogging()
            .andThen(
                Completable.fromAction { eventRelay.accept(domainEvent) }
            )
    }

}
