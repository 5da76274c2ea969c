package evvaro

import app.child.profile.ChildUiItem

/** The assigned-child section of a product detail screen; Empty when no child is assigned. */
sealed interface ChildrenProfileState {
    data object Idle : ChildrenProfileState
    data object Loading : ChildrenProfileState
    data object Empty : ChildrenProfileState
    data object Error : ChildrenProfileState
    data class Loaded(val profile: ChildUiItem) : ChildrenProfileState
}
