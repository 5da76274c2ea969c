/*
 * Models the discovery states: five stateless objects, plus a failed remote request that carries
 * the found EvreRo and whether a retry is running.
 */
package discover.evrero

import evrero.EvreRoIdentifier

sealed class EvreRoSearchState {
    data object IdleState : EvreRoSearchState()
    data object ScanningState : EvreRoSearchState()
    data object FoundState : EvreRoSearchState()
    data object MultipleFoundState : EvreRoSearchState()
    data object NotFoundState : EvreRoSearchState()
    data class RemoteRequestFailedState(val isRetryInProgress: Boolean, val foundEvreRo: EvreRoIdentifier) : EvreRoSearchState()
}
