/*
 * Represents the empty case: no items to show, never loading, every state accepted, and every
 * Permission entry reported as selected.
 */
package app.settings.prerequisites

import app.permission.Permission
import app.prerequisites.PrerequisitesState
import app.prerequisites3.ListState

object NoPrerequisites : ListState {

    override fun isLoading(): Boolean {
        return false
    }

    override fun contains(state: PrerequisitesState): Boolean {
        return true
    }

    override fun getItems(): List<Permission> {
        return emptyList()
    }

    override fun getSelectedItems(): List<Permission> {
        // All enum entries are selected even though getItems is empty.
        return Permission.entries
    }
}
