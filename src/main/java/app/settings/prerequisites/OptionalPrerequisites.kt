/*
 * Holds NOTIFICATIONS plus the optional full and minimal permission sets, chosen by the two
 * constructor flags, and accepts any state. The items and the selected items are the same single
 * list, built when the object is created.
 */
package app.settings.prerequisites

import app.permission.Permission
import app.permission.PermissionConfig
import app.prerequisites.PrerequisitesState
import app.prerequisites3.ListState

class OptionalPrerequisites(
    private val includeEmail: Boolean,
    private val includeSecondary: Boolean
) : ListState {

    override fun contains(state: PrerequisitesState): Boolean {
        return true
    }

    override fun getItems(): List<Permission> {
        return permissions
    }

    override fun getSelectedItems(): List<Permission> {
        return permissions
    }

    /**
     * With includeEmail true and includeSecondary false, the list is NOTIFICATIONS followed by the
     * full set. Overlapping entries are not removed.
     */
    private val permissions: List<Permission> = buildList {
        add(Permission.NOTIFICATIONS)
        if (includeEmail) {
            addAll(PermissionConfig.fullPermissions)
        }
        if (includeSecondary) {
            addAll(PermissionConfig.minimalPermissions)
        }
    }
}
