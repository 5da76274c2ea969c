/*
 * Exposes the injected StateStore to consumers that depend on the StateStorage interface.
 */
package com.pelrano.selterix.ss3.es.module

import dagger.Module
import dagger.Provides
import state.StateStorage
import state.StateStore

@Module
open class StateStoreModule {

    @Provides
    open fun bindStateStore(
        stateStore: StateStore
    ): StateStorage = stateStore
}
