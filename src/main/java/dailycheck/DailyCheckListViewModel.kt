/*
 * Keeps the dialog state in a StateFlow and delivers one-shot navigation actions through a
 * NavigationActionChannel. toggleNeverShowAgain flips the checkbox flag. confirm marks the state
 * as in progress and calls sync in viewModelScope with the current checkbox value. If sync
 * returns, confirm emits Dismiss. If sync throws, confirm clears the flag and logs the error, so
 * the user can retry.
 */
package dailycheck

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountSyncer
import app.navigation.core.NavigationActionChannel
import app.navigation.core.ActionSink
import logging.Logger
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DailyCheckListViewModel(
    private val setCarSeatDailyCheckUseCase: AccountSyncer,
) : ViewModel(), ActionSink<DailyCheckListAction> {

    private val actionChannel = NavigationActionChannel<DailyCheckListAction>()
    override val actions: Flow<DailyCheckListAction> = actionChannel.actions
    override fun sendAction(action: DailyCheckListAction) = actionChannel.sendAction(action)

    private val mutableState = MutableStateFlow(DailyCheckListState())
    val state = mutableState.asStateFlow()

    fun toggleNeverShowAgain() {
        mutableState.update { it.copy(isNeverShowAgainChecked = !it.isNeverShowAgainChecked) }
    }

    fun confirm() {
        // A second confirm while one is still running returns here without launching another
        // coroutine.
        if (mutableState.value.isConfirmationInProgress) return
        mutableState.update { it.copy(isConfirmationInProgress = true) }
        viewModelScope.launch {
            try {
                // The checkbox value is read when the coroutine runs, not when the button was
                // pressed.
                setCarSeatDailyCheckUseCase.sync(mutableState.value.isNeverShowAgainChecked)
                sendAction(DailyCheckListAction.Dismiss)
            } catch (e: Exception) {
                // ensureActive rethrows if viewModelScope was cancelled. This keeps cancellation,
                // which is caught by the Exception handler, from resetting state or being logged
                // as an error.
                ensureActive()
                mutableState.update { it.copy(isConfirmationInProgress = false) }
                Logger.e(e, "Error setting car seat daily check")
            }
        }
    }
}
