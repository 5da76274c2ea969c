/*
 * Offers only the minimal permission set, and accepts a state when each of those permissions
 * matches it.
 */
package app.settings.prerequisites

import app.permission.Permission
import app.permission.PermissionConfig
import permissioncheck.matches
import app.prerequisites.PrerequisitesState
import app.prerequisites3.ListState

object SecondaryPrerequisites : ListState {

    override fun contains(state: PrerequisitesState): Boolean {
        // Goes through getSelectedItems, which returns the same list. If minimalPermissions is
        // empty, all returns true for any state.
        return getSelectedItems().all { matches(state, it) }
    }

    override fun getItems(): List<Permission> {
        return permissions
    }

    override fun getSelectedItems(): List<Permission> {
        return permissions
    }

    private val permissions: List<Permission> = buildList {
        addAll(PermissionConfig.minimalPermissions)
    }
}
