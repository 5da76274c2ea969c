package app.journal

import app.commands.TimedEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * The event journal: events are persisted, and the persisted ones are emitted for the projectors.
 * JournalEventRelay implements it; DeviceAggregate writes to it and ProjectorPresenter reads it.
 */
interface ObdDetailEvent {
    fun getEvents(): Observable<TimedEvent>

    fun persistEvent(event: TimedEvent): Completable
}
