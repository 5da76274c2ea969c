package ui.addsoothinghomeproduct

import app.permission.PermissionConfig
import app.prerequisites.PrerequisitesState
import app.prerequisites.util.isMet
import app.prerequisites3.ListState

internal object ObsaRiaPrerequisites : ListState {

    override val items get() = selectedItems

    override val selectedItems get() = buildList {
        addAll(PermissionConfig.minimalPermissions)
    }

    /**
     * True only when every minimal permission is met; an empty list yields true.
     */
    override fun contains(prerequisitesState: PrerequisitesState) = selectedItems.all {
        prerequisitesState.isMet(it)
    }
}
