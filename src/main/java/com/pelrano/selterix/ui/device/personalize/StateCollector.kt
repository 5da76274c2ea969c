/*
 * Wraps the navigation lambda as a FlowCollector so it can be passed straight to collect. Each
 * emitted value is forwarded unchanged.
 */
package com.pelrano.selterix.ui.device.personalize

import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(
    private val navigationHandler: (PersonalizeNavigation) -> Unit,
) : FlowCollector<PersonalizeNavigation> {
    override suspend fun emit(value: PersonalizeNavigation) {
        handleState(value)
    }

    private suspend fun handleState(state: PersonalizeNavigation) {
        navigationHandler(state)
    }
}
