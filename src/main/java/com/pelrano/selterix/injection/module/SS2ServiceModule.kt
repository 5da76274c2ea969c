/*
 * Binds the EventForwarder interface to EventForwarderImpl, which Dagger must be able to construct
 * by itself.
 */
package com.pelrano.selterix.injection.module

import dagger.Module
import dagger.Provides
import eventforwarding.EventForwarder
import eventforwarding.EventForwarderImpl

@Module
class SS2ServiceModule {
    @Provides
    fun provideEventForwarder(eventForwarder: EventForwarderImpl): EventForwarder {
        return eventForwarder
    }
}
