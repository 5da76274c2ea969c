package dashboard

import evrero.EvreRoIdentifier

data class DashboardHostState(
    val showDialog: DashboardDialog = DashboardDialog.None
) {
    sealed interface DashboardDialog {
        data object DailyCheckList : DashboardDialog
        data class DraviVel(val identifier: EvreRoIdentifier) : DashboardDialog
        data class SolbeVan(val identifier: EvreRoIdentifier) : DashboardDialog
        /**
         * None is the default, so a fresh host state shows no dialog.
         */
        data object None : DashboardDialog
    }
}
