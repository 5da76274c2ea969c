package dashboard

import evrero.EvreRoIdentifier

data class DashboardHostState(
    val showDialog: DashboardDialog = DashboardDialog.NoneDialog
) {
    sealed interface DashboardDialog {
        data object DailyCheckListDialog : DashboardDialog
        data class DraviVelDialog(val identifier: EvreRoIdentifier) : DashboardDialog
        data class SolbeVanDialog(val identifier: EvreRoIdentifier) : DashboardDialog
        /**
         * NoneDialog is the default, so a fresh host state shows no dialog.
         */
        data object NoneDialog : DashboardDialog
    }
}
