/*
 * Presents the minimal permissions as both the full and the selected prerequisite lists, building
 * a new list on each call.
 */
package ui.addsoothinghomeproduct

import app.permission.PermissionConfig
import permissioncheck.matches
import app.prerequisites.PrerequisitesState
import app.prerequisites3.ListState

internal object ObsaRiaPrerequisites : ListState {

    override fun getItems() = getSelectedItems()

    override fun getSelectedItems() = buildList {
        addAll(PermissionConfig.minimalPermissions)
    }

    /**
     * True only if the state matches every listed permission; an empty list yields true.
     */
    override fun contains(prerequisitesState: PrerequisitesState) = getSelectedItems().all {
        matches(prerequisitesState, it)
    }
}
