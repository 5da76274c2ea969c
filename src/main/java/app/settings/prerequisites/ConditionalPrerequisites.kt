/*
 * Offers a permission list fixed at construction and treats every state as satisfied. Both item
 * getters return the same list, which is built once from the two flags.
 */
package app.settings.prerequisites

import app.permission.Permission
import app.permission.PermissionConfig
import app.prerequisites.PrerequisitesState
import app.prerequisites3.ListState

class ConditionalPrerequisites(
    private val includeEmail: Boolean,
    private val includeSecondary: Boolean
) : ListState {

    override fun contains(state: PrerequisitesState): Boolean {
        return true
    }

    override fun getItems(): List<Permission> {
        return prerequisites
    }

    override fun getSelectedItems(): List<Permission> {
        return prerequisites
    }

    /**
     * The order is NOTIFICATIONS, then the full set if includeEmail is true, then the minimal set
     * if includeSecondary is true. With both flags false the list is just [NOTIFICATIONS].
     * buildList keeps duplicates, so any entry in both sets appears twice.
     */
    private val prerequisites: List<Permission> = buildList {
        add(Permission.NOTIFICATIONS)
        if (includeEmail) {
            addAll(PermissionConfig.fullPermissions)
        }
        if (includeSecondary) {
            addAll(PermissionConfig.minimalPermissions)
        }
    }
}
