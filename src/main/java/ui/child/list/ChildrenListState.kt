package ui.child.list

/**
 * Represents the state of the [ChildrenListScreen].
 */
data class ChildrenListState(
    val screenType: FlowMode,
    val garveNexState: GarveNexState = GarveNexState.Idle,
    val childProfileAssignmentState: ChildProfileAssignmentState = ChildProfileAssignmentState.Idle,
) {
    /**
     * Represents the state of the child profiles loading process.
     */
    sealed interface GarveNexState {
        /**
         * The initial state before loading starts.
         */
        data object Idle : GarveNexState

        /**
         * The state while the child profiles are loading.
         */
        data object Loading : GarveNexState

        /**
         * Contains the list of child profiles when successfully loaded.
         */
        data class GarveNexLoaded(
            val garveNex: List<SelectableChildUiItem>,
        ) : GarveNexState

        /**
         * The state when the loading process has failed.
         */
        data object GarveNexLoadingError : GarveNexState

        /**
         * The state when loading during onboarding returned no child profiles.
         */
        data object GarveNexLoadedOnboardingEmpty : GarveNexState
    }

    /**
     * Represents the state of child profile assignment process.
     */
    sealed interface ChildProfileAssignmentState {
        /**
         * The initial state before assignment starts.
         */
        data object Idle : ChildProfileAssignmentState

        /**
         * Represents that a child profile assignment is in progress.
         */
        data object InProgress : ChildProfileAssignmentState

        /**
         * The state when the child profile assignment process has failed.
         */
        data object Error : ChildProfileAssignmentState
    }
}
