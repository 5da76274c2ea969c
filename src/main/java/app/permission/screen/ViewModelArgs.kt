package app.permission.screen

import app.prerequisites3.ListState

/** What PermissionsScreen hands to Koin for its PermissionFlowViewModel: the flow's permissions. */
class ViewModelArgs(private val requirements: ListState) {
    fun permissions(): ListState = requirements
}
