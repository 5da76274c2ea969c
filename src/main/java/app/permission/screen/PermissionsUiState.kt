/*
 * Screen state for the permissions list: Loading before any items exist, then Loaded with the
 * items plus the expansion, selection and navigation-button values.
 */
package app.permission.screen

import app.permission.Permission

sealed interface PermissionsUiState {

    data object Loading : PermissionsUiState

    data class Loaded(
        val states: List<PrerequisiteItem>,
        val expandedPermissions: Set<Permission>,
        val isVisibleNavigationButton: Boolean,
        val selectedPermission: Permission?,) : PermissionsUiState
}
