/*
 * Declares the event-sourcing bindings. Six methods only expose an injected concrete class under
 * an interface. The remaining three build persistence objects. The event store and the event
 * recorder each wrap the same injected Database type, and the journal persister wraps a
 * JournalPersistCompletabler. Because no method here is scoped, each of these three providers
 * constructs a new object whenever a dependant is created.
 */
package com.pelrano.selterix.ss3.es.module

import dagger.Module
import dagger.Provides
import database.Database
import eventsourcing.Aggregate
import eventsourcing.BleManager
import eventsourcing.BleManagerApi
import eventsourcing.EventSourcingAggregate
import eventsourcing.FailureHandler
import eventsourcing.FailureTarget
import eventsourcing.KillProcessOnFailure
import persistence.CompletableJournalPersister
import persistence.EventRecorder
import persistence.EventStore
import persistence.JournalPersister
import processing.MaintenanceExecutor
import processing.MaintenanceRunner
import processing.ProjectionHandler
import processing.ProjectorManager
import storage.DatabaseEventRecorder
import storage.DatabaseEventStore
import storage.JournalPersistCompletabler

@Module
class EventSourcingModule {
    @Provides
    fun bindEventSourcingAggregate(
        aggregate: Aggregate
    ): EventSourcingAggregate = aggregate

    /**
     * KillProcessOnFailure is exposed under two interfaces, FailureHandler here and FailureTarget
     * below. Whether both resolve to one object depends on how KillProcessOnFailure itself is
     * scoped, not on this module.
     */
    @Provides
    fun bindKillProcessOnFailure(
        killProcessOnFailure: KillProcessOnFailure
    ): FailureHandler = killProcessOnFailure

    @Provides
    fun bindBleManager(
        bleManager: BleManager
    ): BleManagerApi = bleManager

    @Provides
    fun bindKillProcessOnFailureTarget(
        killProcessOnFailure: KillProcessOnFailure
    ): FailureTarget = killProcessOnFailure

    @Provides
    fun bindMaintenanceExecutor(
        maintenanceExecutor: MaintenanceExecutor
    ): MaintenanceRunner = maintenanceExecutor

    @Provides
    fun bindProjectorManager(
        projectorManager: ProjectorManager
    ): ProjectionHandler = projectorManager

    /**
     * Creates a fresh DatabaseEventStore per request. Reads and writes go through the injected
     * Database.
     */
    @Provides
    fun provideEventStore(
        database: Database
    ): EventStore {
        return DatabaseEventStore(database)
    }

    @Provides
    fun provideJournalPersister(
        journalPersistCompletabler: JournalPersistCompletabler
    ): JournalPersister {
        return CompletableJournalPersister(journalPersistCompletabler)
    }

    /**
     * Wraps the same Database type as provideEventStore, but exposes it as an EventRecorder rather
     * than an EventStore.
     */
    @Provides
    fun provideEventRecorder(
        database: Database
    ): EventRecorder {
        return DatabaseEventRecorder(database)
    }
}
