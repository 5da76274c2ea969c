/*
 * Decides once per view model whether to remind the user about a checklist, and reports the result
 * in one of two ways: a dialog choice in the state flow or a navigation action on the channel.
 * Callers call start to run the check. They collect state for dialogs and actions for navigation,
 * and call reset once a dialog is dismissed.
 */
package dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import dashboard.banner.BannerFrequencyResolver.BannerFrequency
import dashboard.DashboardHostState.DashboardDialog
import dashboard.banner.BannerFrequencyResolver
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger
import evrero.EvreRoIdentifier

class ChecklistReminderViewModel(
    private val remindChecklistUseCase: BannerFrequencyResolver,
) : ViewModel(), ActionSink<MonthlyCheckListAction> {
    /**
     * Both sendAction and dispatchAction feed this channel, and actions exposes its flow.
     */
    private val navigationChannel = NavigationActionChannel<MonthlyCheckListAction>()

    private val mutableState = MutableStateFlow(DashboardHostState())
    val state: StateFlow<DashboardHostState> = mutableState.asStateFlow()

    // Stays true until the reminder check has been launched once.
    private val started = AtomicBoolean(true)

    override fun sendAction(action: MonthlyCheckListAction) {
        dispatchAction(action)
    }

    override val actions: Flow<MonthlyCheckListAction> = navigationChannel.actions

    fun reset() {
        mutableState.update {
            it.copy(showDialog = DashboardDialog.NoneDialog)
        }
    }

    fun start() {
        // getAndSet flips the flag atomically, so only the first of any repeated or concurrent
        // start calls launches the check.
        if (started.getAndSet(false)) {
            launchReminder()
        }
    }

    private fun launchReminder() {
        viewModelScope.launch {
            try {
                when (remindChecklistUseCase.refreshFrequency()) {
                    BannerFrequency.MONTHLY -> {
                        dispatchAction(MonthlyCheckListAction.OpenMonthlyCheckListAction)
                    }

                    BannerFrequency.DAILY -> {

                        // A dialog that is already open, such as one set by openDraviVelDialog, is
                        // kept, and the daily reminder is dropped rather than queued.
                        if (mutableState.value.showDialog != DashboardDialog.NoneDialog) return@launch

                        mutableState.update {
                            it.copy(showDialog = DashboardDialog.DailyCheckListDialog)
                        }
                    }

                    BannerFrequency.NONE -> {
                        // Do nothing
                    }
                }
            } catch (throwable: Throwable) {
                // Rethrows cancellation when the scope is cancelled, so clearing the view model is
                // not logged as an error. Other failures are logged and leave the state unchanged.
                coroutineContext.ensureActive()
                Logger.e(throwable, "Error while reminding checklist")
            }
        }
    }

    fun openDraviVelDialog(identifier: EvreRoIdentifier) {
        mutableState.update {
            it.copy(showDialog = DashboardDialog.DraviVelDialog(identifier))
        }
    }

    fun openSolbeVanDialog(identifier: EvreRoIdentifier) {
        mutableState.update {
            it.copy(showDialog = DashboardDialog.SolbeVanDialog(identifier))
        }
    }

    fun dispatchAction(action: MonthlyCheckListAction) {
        navigationChannel.sendAction(action)
    }
}
