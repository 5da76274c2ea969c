package discover.evrero

import evrero.EvreRoIdentifier

/**
 * Sealed, so a when over these states must cover every case.
 */
sealed class EvreRoSearchState {
    data object Idle : EvreRoSearchState()
    data object Scanning : EvreRoSearchState()
    data object Found : EvreRoSearchState()
    data object MultipleFound : EvreRoSearchState()
    data object NotFound : EvreRoSearchState()
    /**
     * Only this state carries data: whether a retry is running and the handle it refers to.
     */
    data class RemoteRequestFailed(val isRetryInProgress: Boolean, val foundEvreRo: EvreRoIdentifier) : EvreRoSearchState()
}
