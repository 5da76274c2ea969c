/*
 * Drives the main screen and routes its events to the view. attachView starts the service link, a
 * firmware check, two Rx streams over the service status, a family-data refresh and update
 * logging, then selects the Home section. Selecting Home schedules a delayed feedback check.
 * Public methods called from the view or from intents then drive dialogs, ratings, car
 * descriptions and service commands. State shared across calls: stateJob holds the pending
 * feedback check, feedbackDialogOpening and feedbackDialogShown gate the two feedback dialogs,
 * carDescriptions keeps the triggers of the last opened feedback, and newFirmwareInfo keeps a
 * found update until the view asks to show it.
 */
package com.pelrano.selterix.ui.main

import timber.log.Timber
import app.notification.IntentAlertParser as AlertIntentParser
import app.tracking3.AppUpdateDashboardTracker
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.ui.base.BaseCleanupPresenter
import app.ui.base.SelteRixConnector
import com.google.android.play.core.appupdate.AppUpdateInfo
import app.commands.ClipIdentifier
import app.commands.Command
import app.commands.DeviceIdentifier
import app.commands.SeatIdentifier
import events.FeedbackCancelledEvent
import app.feedback.FeedbackEvent
import events.FeedbackRatingSentEvent
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.rxCompletable
import mainthread.AndroidSchedulers
import app.extension.requireStringExtra
import family.RefreshFamilyDataUseCase
import feedback.DefaultCatalog
import app.feedback4.RideTimeRecorder
import app.feedback4.FeedbackDialogDismissRecorder
import app.identity.UuidGenerator
import java.time.Clock
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.alarm.view.ClimateMode
import app.feedback2.RatingSubmitter
import selterix.state.FallbackStateMapper
import selterix.state.ObserveSettingsStateUseCase
import tracking2.AnalyticsTracker
import app.selterix.usecase.CarDescriptionUnifier
import app.selterix.usecase.FirmwareUpdateChecker
import app.selterix.usecase.ForgottenKidNotificationCanceller

/**
 * Presenter for MainView. Most async work runs on lifecycle.coroutineScope rather than in
 * disposables, so detachView stops only the Rx streams and the pending feedback check.
 */
internal class MainPresenter(
    private val shouldOpenFeedbackUseCase: DefaultCatalog,
    private val setFeedbackDialogOpenedUseCase: RideTimeRecorder,
    private val setFeedbackDialogDismissedUseCase: FeedbackDialogDismissRecorder,
    private val sendInternalRatingUseCase: RatingSubmitter,
    private val tracker: AnalyticsTracker,
    private val dismissFamilyForgottenKidNotificationUseCase: ForgottenKidNotificationCanceller,
    private val homeDialogFactory: AlertDialogFactory,
    private val selteRixServiceDelegate: SelteRixConnector,
    private val uuidGenerator: UuidGenerator,
    private val clock: Clock,
    private val obdsUnifyCarDescriptionsUseCase: CarDescriptionUnifier,
    private val showInitialDialog: Boolean,
    private val firebaseTracking: AppUpdateDashboardTracker,
    private val refreshFamilyDataUseCase: RefreshFamilyDataUseCase,
    private val selteRixObserveDelegateStateViewUseCase: FallbackStateMapper,
    private val isNewFirmwareAvailableForConnectedObdUseCase: FirmwareUpdateChecker,
    private val lifecycle: Lifecycle,
    private val selteRixObserveStateViewUseCase: ObserveSettingsStateUseCase,
) : BaseCleanupPresenter<MainView>() {

    /**
     * Set only by checkNewFirmware when an update is found. While it is null,
     * showNewFirmwareDialog returns without doing anything.
     */
    private var newFirmwareInfo: FirmwareUpdateChecker.FirmwareUpdate? = null
    /**
     * The one delayed feedback check. checkAndOpenFeedback replaces it, and it is cancelled on
     * leaving for Manuals or Settings and in detachView.
     */
    private var stateJob: Job? = null
    /**
     * Limits the rate-on-Play-Store dialog to one showing until onFeedbackRatingSent or
     * onFeedbackCancelled resets it.
     */
    private var feedbackDialogShown = false
    /**
     * Atomic so that the compare-and-set in checkAndOpenFeedback lets exactly one check claim the
     * dialog.
     */
    private val feedbackDialogOpening = AtomicBoolean(false)

    /**
     * Triggers from the last Open decision, reused by sendInternalRating for FeedbackEvent.Sent.
     * Before any Open decision it is empty, so a rating sent then reports no trigger reasons.
     */
    private var carDescriptions: List<DefaultCatalog.Trigger> = emptyList()

    /**
     * Null at start, so the first navigateToSection(HOME) from attachView always differs from it
     * and runs showHomeScreen.
     */
    private var currentSection: MainSection? = null

    override fun attachView(mvpView: MainView) {
        // super runs first so that view is attached before any step below uses it.
        super.attachView(mvpView)
        selteRixServiceDelegate.initialize()
        checkNewFirmware()
        observeTemperatureMode()
        observeDeviceConnection()
        refreshFamilyData()
        if (showInitialDialog) {
            this.view.addDebugMenuItem()
        }
        lifecycle.coroutineScope.launch {
            try {
                firebaseTracking.logDashboardOpenAfterUpdate()
            } catch (throwable: Throwable) {
                // ensureActive rethrows if the scope was cancelled, so a cancellation is not
                // logged as a failure. The other catch blocks use it the same way.
                ensureActive()
                Timber.e(throwable, "Failed to log app updated")
            }
        }
        // Runs last and selects Home, which starts the 5 second feedback check and refreshes
        // devices.
        navigateToSection(MainSection.HOME.value)
    }

    override fun detachView() {
        // Ends the status streams so they stop driving dialogs. Cancelling stateJob keeps a
        // pending feedback check from reaching the view after detach.
        disposables.clear()
        stateJob?.cancel()
        super.detachView()
    }

    private fun refreshFamilyData() {
        disposables.add(
            rxCompletable {
                refreshFamilyDataUseCase.execute()
            }.subscribe(
                {
                },
                { Timber.e(it) },
            )
        )
    }

    private fun checkAndOpenFeedback() {
        // Each Home visit restarts the wait. If the user leaves for Manuals or Settings within 5
        // seconds, the job is cancelled and no dialog appears.
        stateJob?.cancel()
        stateJob = lifecycle.coroutineScope.launch {
            delay(5.seconds)
            try {
                // Checked after the 5 second wait, so only one pending check can go on to open
                // feedback. The flag is cleared again by dismissFeedbackDialog and
                // sendInternalRating, or here when no dialog is opened.
                if (!feedbackDialogOpening.compareAndSet(false, true)) return@launch
                // On an Open decision the code stores the triggers, records the opening, tracks it
                // and shows the dialog. For example, triggers [RIDE, SCENE_CHANGE] become reasons
                // [RIDE, SCENE_CHANGE].
                val decision = shouldOpenFeedbackUseCase.execute()
                if (decision is DefaultCatalog.Decision.Open) {
                    carDescriptions = decision.triggers
                    setFeedbackDialogOpenedUseCase.updateFeedback()
                    tracker.track(FeedbackEvent.Opened(decision.triggers.map { trigger ->
                        when (trigger) {
                            DefaultCatalog.Trigger.SCENE_CHANGE -> FeedbackEvent.TriggerReason.SCENE_CHANGE
                            DefaultCatalog.Trigger.RIDE -> FeedbackEvent.TriggerReason.RIDE
                        }
                    }))
                    this@MainPresenter.view.showFeedbackDialog()
                } else {
                    // No dialog, so the claim is released and a later Home visit can check again.
                    feedbackDialogOpening.set(false)
                }
            } catch (e: Exception) {
                // Released before ensureActive so a check cancelled during execute does not leave
                // the flag stuck at true. A cancellation during delay never reaches the try,
                // because the flag was not yet claimed.
                feedbackDialogOpening.set(false)
                ensureActive()
                Timber.e(e, "Failed to check feedback and open")
            }
        }
    }

    fun dismissFeedbackDialog() {
        lifecycle.coroutineScope.launch {
            try {
                // Cleared first, so the next check is allowed even if recording the dismissal
                // throws.
                feedbackDialogOpening.set(false)
                setFeedbackDialogDismissedUseCase.updateFeedback()
                tracker.track(FeedbackEvent.Closed)
            } catch (t: Throwable) {
                ensureActive()
                Timber.e(t, "Failed to dismiss feedback dialog")
            }
        }
    }

    private fun checkNewFirmware() {
        lifecycle.coroutineScope.launch {
            try {
                // A null result shows nothing. A found update is stored before the view is told,
                // so showNewFirmwareDialog can read it.
                isNewFirmwareAvailableForConnectedObdUseCase.findFirmwareUpdate()
                    ?.let { newFirmwareInfo ->
                        this@MainPresenter.newFirmwareInfo = newFirmwareInfo
                        this@MainPresenter.view.showFirmwareUpdateDialog()
                    }
            } catch (t: Throwable) {
                ensureActive()
                Timber.e(t, "checkNewFirmwareSS2 in MainPresenter failed")
            }
        }
    }

    private fun observeTemperatureMode() {
        disposables.add(
            selteRixServiceDelegate.observeStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // With no alarm or no level, the mode is COMFORT. With distinctUntilChanged,
                    // the stream COMFORT, HOT, HOT, COMFORT applies COMFORT, HOT and then COMFORT.
                    it.criticalTemperatureAlarm?.temperature?.temperatureLevel
                        ?: ClimateMode.COMFORT
                }
                .distinctUntilChanged()
                .subscribe(this::applyTemperatureMode)
        )
    }

    /**
     * COMFORT is not a no-op. It passes both temperature tag values to view.showError.
     */
    private fun applyTemperatureMode(temperatureMode: ClimateMode) =
        when (temperatureMode) {
            ClimateMode.COLD -> showColdTemperatureWarning()
            ClimateMode.HOT -> showHotTemperatureWarning()
            ClimateMode.COMFORT -> showHomeDialogs()
        }

    private fun observeDeviceConnection() {
        disposables.add(
            selteRixServiceDelegate.observeStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.takeBreakAlarm != null }
                .distinctUntilChanged()
                .subscribe(this::applyConnectionState)
        )
    }

    private fun applyConnectionState(connected: Boolean) {
        if (connected) showTakeABreakDialog() else showDisconnectedDialog()
    }

    private fun showHomeDialogs() {
        view.showError(homeDialogFactory.getHotTagValue())
        view.showError(homeDialogFactory.getColdTagValue())
    }

    private fun showTakeABreakDialog() {
        // The spec gets a postpone callback. Its argument is ignored and it sends
        // PostponeTakeBreakDialogCommand.
        view.navigateTo(homeDialogFactory.takeBreakSpec(::postponeTakeBreakCallback))
    }

    private fun showDisconnectedDialog() {
        view.showError(homeDialogFactory.getTakeBreakTagValue())
    }

    fun onFeedbackRatingSent() {
        tracker.track(FeedbackRatingSentEvent)
        // Resets the once-guard so a later rating of 3 can offer the store dialog again.
        feedbackDialogShown = false
        view.requestReview()
    }

    fun onFeedbackCancelled() {
        tracker.track(FeedbackCancelledEvent)
        feedbackDialogShown = false
    }

    fun sendInternalRating(rating: Int, comment: String) {
        // Released synchronously, before the async submit, so a new feedback check is not blocked
        // while the rating is sent.
        feedbackDialogOpening.set(false)
        // Only a rating of exactly 3 offers the store dialog. Every rating, 3 included, is
        // submitted and tracked below.
        if (rating == 3) {
            showFeedbackDialogOnce()
        }
        lifecycle.coroutineScope.launch {
            try {
                sendInternalRatingUseCase.submitRating(rating, comment)
                tracker.track(
                    FeedbackEvent.Sent(
                        rating,
                        comment,
                        carDescriptions.map { trigger ->
                            when (trigger) {
                                DefaultCatalog.Trigger.SCENE_CHANGE -> FeedbackEvent.TriggerReason.SCENE_CHANGE
                                DefaultCatalog.Trigger.RIDE -> FeedbackEvent.TriggerReason.RIDE
                            }
                        }
                    )
                )
            } catch (e: Exception) {
                ensureActive()
                Timber.e(e)
            }
        }
    }

    private fun showFeedbackDialogOnce() {
        // Repeated ratings of 3 before a reset open the dialog only once.
        if (!feedbackDialogShown) {
            view.showRateOnPlayStoreDialog()
            feedbackDialogShown = true
        }
    }

    fun sendCarDescription(carDescription: String) {
        lifecycle.coroutineScope.launch {
            try {
                // Failures are only logged and the view is not told.
                obdsUnifyCarDescriptionsUseCase.unifyCarDescriptions(carDescription)
            } catch (t: Throwable) {
                ensureActive()
                Timber.e(t)
            }
        }
    }

    fun loadCarDescriptions() {
        lifecycle.coroutineScope.launch {
            try {
                // Reads only the first state emission. A null state, car or description falls
                // through to an empty list, so the view always receives a list.
                selteRixObserveStateViewUseCase()
                    .first()
                    ?.car
                    ?.carDescription
                    ?.let(view::showFamilyMembers)
                    ?: view.showFamilyMembers(emptyList())
            } catch (t: Throwable) {
                ensureActive()
                Timber.e(t)
            }
        }
    }

    /**
     * Returns false for an unknown id. A known id returns true even when it is already current,
     * and nothing runs again. For example, 5 gives false, and 1 while on HOME gives true with no
     * effect.
     */
    fun navigateToSection(sectionId: Int): Boolean {
        val section = MainSection.entries.find { it.value == sectionId } ?: return false
        if (section != currentSection) {
            currentSection = section
            when (section) {
                MainSection.HOME -> showHomeScreen()
                MainSection.MANUALS -> showManualsScreen()
                MainSection.SETTINGS -> showSettingsScreen()
                MainSection.DEBUG -> showDebugScreen()
            }
        }
        return true
    }

    private fun showHomeScreen() {
        checkAndOpenFeedback()
        view.refreshDevices()
    }

    private fun showManualsScreen() {
        // Leaving Home cancels the pending feedback check. showDebugScreen does not cancel it, so
        // a check started on Home can still open after a switch to Debug.
        stateJob?.cancel()
        view.navigateToSplash()
    }

    private fun showSettingsScreen() {
        stateJob?.cancel()
        view.showEmptyState()
    }

    private fun showDebugScreen() {
        view.navigateToDevices()
    }

    private fun showHotTemperatureWarning() {
        view.navigateTo(homeDialogFactory.hotTemperatureSpec(::postponeHotTemperatureCallback))
    }

    private fun showColdTemperatureWarning() {
        view.navigateTo(homeDialogFactory.coldTemperatureSpec(::postponeColdTemperatureCallback))
    }

    fun showNewFirmwareDialog() {
        // Has no effect until checkNewFirmware has found an update.
        val info = newFirmwareInfo ?: return
        view.showDialog(info)
    }

    private fun showUnbuckledKidDialog(deviceIdentifier: DeviceIdentifier) {
        // On dismissal the callback sends the dismissed command for this device, stamped with the
        // current clock instant and a fresh id from the generator.
        view.navigateTo(homeDialogFactory.unbuckledSpec { _ ->
            lifecycle.coroutineScope.launch {
                try {
                    selteRixServiceDelegate.performOperation(
                        Command.NotifyClipUnbuckledDialogDismissedCommand(
                            clock.instant(),
                            uuidGenerator.generate(),
                            deviceIdentifier
                        )
                    )
                } catch (e: Throwable) {
                    ensureActive()
                    Timber.e(e, "Failed to dismiss unbuckled kid dialog")
                }
            }
        })
    }

    /**
     * The callback argument is ignored. Each press sends a new postpone command.
     */
    private fun postponeTakeBreakCallback(@Suppress("UNUSED_PARAMETER") deviceIdentifier: Any?) =
        postponeTakeBreakDialog()

    /**
     * The hot and cold callbacks both send the same PostponeCriticalTemperatureDialogCommand.
     */
    private fun postponeHotTemperatureCallback(
        @Suppress(
            "UNUSED_PARAMETER"
        ) deviceIdentifier: Any?,
    ) =
        postponeTemperatureDialog()

    private fun postponeColdTemperatureCallback(
        @Suppress(
            "UNUSED_PARAMETER"
        ) ignored: Any?,
    ) =
        postponeTemperatureDialog()

    /**
     * Each command carries its own timestamp and generated id.
     */
    private fun postponeTemperatureDialog() {
        lifecycle.coroutineScope.launch {
            try {
                selteRixServiceDelegate.performOperation(
                    Command.PostponeCriticalTemperatureDialogCommand(
                        clock.instant(),
                        uuidGenerator.generate()
                    )
                )
            } catch (t: Throwable) {
                ensureActive()
                Timber.e(t, "Failed to postpone temperature dialog")
            }
        }
    }

    private fun postponeTakeBreakDialog() {
        lifecycle.coroutineScope.launch {
            try {
                selteRixServiceDelegate.performOperation(
                    Command.PostponeTakeBreakDialogCommand(
                        clock.instant(),
                        uuidGenerator.generate()
                    )
                )
            } catch (t: Throwable) {
                ensureActive()
                Timber.e(t, "Failed to postpone take a break dialog")
            }
        }
    }

    fun handleIntent(intent: Intent) {
        // A null action returns at once. Actions not listed are ignored.
        when (intent.action ?: return) {
            "com.pelrano.selterix.SHOW_DIALOG_SS3_CLIP_UNBUCKLED" -> {
                // The same extra key feeds both clip types. Here it becomes an Ss3Clip seat
                // identifier, and in the next branch an Ss2Clip clip identifier.
                val deviceIdentifier =
                    intent.requireStringExtra("device_identifier")
                showUnbuckledKidDialog(
                    DeviceIdentifier.Ss3Clip(
                        SeatIdentifier(deviceIdentifier, "")
                    )
                )
            }

            "com.pelrano.selterix.SHOW_DIALOG_SS2_CLIP_UNBUCKLED" -> {
                val deviceIdentifier =
                    intent.requireStringExtra("device_identifier")
                showUnbuckledKidDialog(
                    DeviceIdentifier.Ss2Clip(
                        ClipIdentifier(deviceIdentifier)
                    )
                )
            }

            "com.pelrano.selterix.CHOOSE_CAR_DESCRIPTION" -> {
                loadCarDescriptions()
            }

            "forgotten_kid_category_without_location_identifier",
            "forgotten_kid_category_with_location_identifier",
            "com.pelrano.selterix.family_show_warning" -> {
                // Three actions share this branch. The posted notification is cancelled before the
                // alert parsed from the intent is shown.
                dismissForgottenKidNotification()
                view.showFamilyAlert(
                    AlertIntentParser.parseFamilyAlert(intent)
                )
            }

            "com.pelrano.selterix.family_hide_warning" -> {
                // Passes this literal key to showError rather than a factory value.
                view.showError("FORGOTTEN_KID_FAMILY_NOTIFIED")
            }
        }
    }

    private fun dismissForgottenKidNotification() {
        dismissFamilyForgottenKidNotificationUseCase.cancelForgottenKidNotification()
    }

    fun handleAppUpdate(appUpdateInfo: AppUpdateInfo) {
        lifecycle.coroutineScope.launch {
            try {
                // Waits until the service reports an idle state before offering the update
                selteRixObserveDelegateStateViewUseCase.mapDelegateState(
                    selteRixServiceDelegate
                )
                    .first {
                        it.isIdle
                    }
                // Reached only once some state reports isIdle. If the scope is cancelled first,
                // the update prompt is never shown.
                view.showUpdateAvailable(appUpdateInfo)
            } catch (t: Throwable) {
                ensureActive()
                Timber.e(t, "Failed to run app update")
            }
        }
    }

    /**
     * value is the id that navigateToSection matches, 1 to 4.
     */
    enum class MainSection(val value: Int) {
        HOME(1),
        MANUALS(2),
        SETTINGS(3),
        DEBUG(4)
    }
}
