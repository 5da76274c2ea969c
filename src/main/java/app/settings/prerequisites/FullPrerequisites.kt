/*
 * Serves NOTIFICATIONS plus the full permission set as both the available and the selected items.
 * A state counts as satisfied only when that whole set matches it.
 */
package app.settings.prerequisites

import app.permission.Permission
import app.permission.PermissionConfig
import permissioncheck.matches
import app.prerequisites.PrerequisitesState
import app.prerequisites3.ListState

object FullPrerequisites : ListState {

    override fun contains(state: PrerequisitesState): Boolean {
        // Stops at the first permission that fails to match. The check is never vacuously true,
        // because the list always holds NOTIFICATIONS.
        return permissions.all { matches(state, it) }
    }

    override fun getItems(): List<Permission> {
        return permissions
    }

    override fun getSelectedItems(): List<Permission> {
        return permissions
    }

    private val permissions: List<Permission> = buildList {
        add(Permission.NOTIFICATIONS)
        addAll(PermissionConfig.fullPermissions)
    }
}
