/*
 * Backs a support-report screen: the report text and a processing status live in one state flow,
 * and one-off navigation actions go out through an action channel. Text is loaded by loadReport,
 * edited through setReportText and saved by dispatchReport; troubleshoot marks the state
 * Processing, checks connectivity, submits the text with the local account's email and stores the
 * resulting status. Failures are logged and turned into statuses rather than thrown, while
 * coroutine cancellation is let through.
 */
package app.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.troubleshooting.TroubleshootingEvent
import account.dependant.AccountFetcher
import com.pelrano.selterix.usecase.user.support.AccountTokenStore
import com.pelrano.selterix.usecase.user.support.ClearUserReportUseCase
import com.pelrano.selterix.usecase.user.support.GetUserReportUseCase
import com.pelrano.selterix.usecase.user.support.TroubleshootingUseCase
import connectivity.CheckInternetConnectionUseCase
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import tracking2.AnalyticsTracker
import java.io.IOException

class TroubleshootingViewModel(
    private val tracker: AnalyticsTracker,
    private val checkInternetConnectionUseCase: CheckInternetConnectionUseCase,
    private val getTroubleshootingPathAndUploadDataUseCase: TroubleshootingUseCase,
    private val getUserReportUseCase: GetUserReportUseCase,
    private val saveUserReportUseCase: AccountTokenStore,
    private val clearUserReportUseCase: ClearUserReportUseCase,
    private val getLocalAccountUseCase: AccountFetcher
) : ViewModel(), ActionSink<ReportAction> {

    private val events = NavigationActionChannel<ReportAction>()
    /**
     * All state changes go through update, which applies each edit atomically so concurrent
     * coroutines don't overwrite each other.
     */
    private val mutableState = MutableStateFlow(ContactSupportState())
    private val uiState = mutableState.asStateFlow()

    /**
     * Actions sent from outside take the same path as internal ones, into the channel read through
     * actions.
     */
    override fun sendAction(action: ReportAction) = dispatch(action)

    override val actions: Flow<ReportAction> get() = events.actions

    fun resetState() {
        // Only the status returns to Idle; the report text is kept.
        mutableState.update {
            it.copy(processingState = ContactSupportState.ProcessingState.Idle)
        }
    }

    fun getUiState() = uiState

    fun onSubmitClicked() {
        var currentUiState = uiState.value

        // While a run is in flight only Pending is emitted and nothing is saved; otherwise the
        // save is started and Uploaded is emitted at once, without waiting for the save to finish.
        if (currentUiState.processingState is ContactSupportState.ProcessingState.Processing) {
            dispatch(ReportAction.Pending)
        } else {
            dispatchReport()
            dispatch(ReportAction.Uploaded)
        }
    }

    fun loadReport() = fetchReportText()

    /**
     * Saves the current report text unless it is blank. The save runs in a
     * non-cancellable context.
     */
    fun dispatchReport() {
        // The text is captured now, so later edits don't change this save; a blank value such as "
        // " returns before any coroutine starts.
        val reportText = uiState.value.userReport.takeIf { it.isNotBlank() } ?: return
        viewModelScope.launch {
            withContext(NonCancellable) {
                try {
                    saveUserReportUseCase.saveToken(reportText)
                } catch (e: Exception) {
                    coroutineContext.ensureActive()
                    Logger.error(e)
                }
            }
        }
    }

    fun dispatch(action: ReportAction) {
        events.sendAction(action)
    }

    fun troubleshoot() {
        viewModelScope.launch {
            mutableState.update {
                it.copy(processingState = ContactSupportState.ProcessingState.Processing)
            }
            // This call throws only on cancellation, in which case the status stays Processing;
            // otherwise the result replaces it.
            val result = runTroubleshooting()
            mutableState.update {
                it.copy(processingState = result)
            }
        }
    }

    fun setReportText(reportText: String) {
        mutableState.update {
            it.copy(userReport = reportText)
        }
    }

    private fun fetchReportText() {
        viewModelScope.launch {
            try {
                val reportText = getUserReportUseCase()
                // Overwrites whatever the user has typed; on failure the state is left unchanged.
                mutableState.update {
                    it.copy(userReport = reportText)
                }
            } catch (e: Exception) {
                // Throws if this coroutine was cancelled, so cancellation is not logged as an
                // error.
                currentCoroutineContext().ensureActive()
                Logger.error(e)
            }
        }
    }

    private fun resetReportText() {
        viewModelScope.launch {
            try {
                clearUserReportUseCase.syncAccount()
                // The text is emptied only after the stored report was cleared; if clearing fails,
                // it stays.
                mutableState.update {
                    it.copy(userReport = "")
                }
            } catch (e: Exception) {
                currentCoroutineContext().ensureActive()
                Logger.error(e)
            }
        }
    }

    private suspend fun runTroubleshooting(): ContactSupportState.ProcessingState {
        try {
            if (!checkInternetConnectionUseCase()) {
                return ContactSupportState.ProcessingState.NetworkError
            }
            // Read at submit time, so edits made during the connectivity check are included.
            val reportText = uiState.value.userReport
            val account = getLocalAccountUseCase.fetchAccount()
            val success = getTroubleshootingPathAndUploadDataUseCase.submitReport(account.email, reportText)
            Logger.info("Troubleshooting finished successfully = $success")
            return if (success) {
                tracker.track(TroubleshootingEvent.UserReportSuccessfullySent(reportText))
                // Launched separately and not awaited, so Success can be published before the text
                // is emptied.
                resetReportText()
                ContactSupportState.ProcessingState.Success
            } else {
                tracker.track(TroubleshootingEvent.UserReportFailedToSend)
                ContactSupportState.ProcessingState.Error
            }
        } catch (e: Exception) {
            currentCoroutineContext().ensureActive()
            Logger.error(e)
            // IOException and IllegalStateException map to NetworkError; any other exception maps
            // to Error.
            return when (e) {
                is IOException, is IllegalStateException ->
                    ContactSupportState.ProcessingState.NetworkError
                else -> ContactSupportState.ProcessingState.Error
            }
        }
    }
}
