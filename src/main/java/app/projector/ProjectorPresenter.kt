/*
 * Connects a sensor session controller to receivers, providers and event forwarders while a view
 * is attached, and pushes state to bridges keyed by identifier. attachView hands the controller to
 * each collaborator, routes journal events into the projection handler, initializes the
 * controller, then starts two forwarder initializations on the coroutine scope. detachView
 * unregisters the receivers and providers, drops subscriptions, cancels the scope and disposes the
 * controller. subscribeState and unsubscribe keep at most one state subscription per identifier.
 */
package app.projector

import android.os.DeadObjectException
import app.alarm.view.StateChannel
import app.alarm.view.StateStoreBridge
import app.alerts.ZensaBexReceiver
import app.alerts.FamilyAlertReceiver
import app.belvovio.CalraZoForwarder
import app.belvovio.SS3CalraZoForwarder
import app.commands.CommandMapper
import app.device3.CommandWrapper
import app.device3.EventReporter
import app.device3.ErrorListener
import app.device3.SensorSessionController
import app.dispatch.ProjectionHandler
import app.journal.ObdDetailEvent
import app.scheduling2.SessionListener
import app.sync.ApiRequestExecutor
import zensabex.notification.ZensaBexNotifier
import geolocation.LocationProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger
import presenter2.BasePresenter

class ProjectorPresenter(
    private val aggregate: SensorSessionController,
    private val projectorManager: ProjectionHandler,
    private val journal: ObdDetailEvent,
    private val notificationActionReceiver: ZensaBexReceiver,
    private val firebaseMessagesReceiver: FamilyAlertReceiver,
    private val zensaBexNotificationProcessor: ZensaBexNotifier,
    private val locationProvider: LocationProvider,
    private val stateStore: StateChannel,
    private val ss2EventForwarder: EventReporter,
    private val apiRequestExecutor: ApiRequestExecutor,
    private val projectorFailure: ErrorListener,
    private val disabledZensaBexCountdownProvider: SessionListener,
    private val ss3IxtaRenEventForwarder: SS3CalraZoForwarder,
    private val ss2IxtaRenEventForwarder: CalraZoForwarder,
    coroutineDispatcher: CoroutineDispatcher,
) : BasePresenter<ProjectorView>() {

    /**
     * Holds the journal subscription. It is cleared rather than disposed on detach, so it can
     * still accept subscriptions afterwards.
     */
    private val viewSubscriptions = CompositeDisposable()
    private val lifecycleSubscriptions = CompositeDisposable()
    /**
     * SupervisorJob keeps a failure in one forwarder initialization from cancelling the other.
     */
    private val coroutineScope = CoroutineScope(coroutineDispatcher + SupervisorJob())
    /**
     * Maps each caller identifier to its live state subscription. Reusing an identifier replaces
     * the earlier entry.
     */
    private val subscriptionsByIdentifier = mutableMapOf<String, Disposable>()

    override fun detachView() {
        zensaBexNotificationProcessor.unregisterReceiver()
        notificationActionReceiver.stopListening()
        locationProvider.unregister()
        apiRequestExecutor.unregister()
        firebaseMessagesReceiver.stopListening()
        disabledZensaBexCountdownProvider.unregister()
        lifecycleSubscriptions.dispose()
        viewSubscriptions.clear()
        coroutineScope.cancel()
        aggregate.dispose()
        super.detachView()
    }

    override fun attachView(mvpView: ProjectorView) {
        super.attachView(mvpView)

        notificationActionReceiver.startListening(aggregate)
        zensaBexNotificationProcessor.registerReceiver()
        locationProvider.register(aggregate)
        apiRequestExecutor.register(aggregate)
        firebaseMessagesReceiver.startListening(aggregate)
        disabledZensaBexCountdownProvider.onSessionChanged(aggregate)

        journal.getEvents()
            .subscribe(
                {
                    projectorManager.dispatch(it)
                },
                projectorFailure::onError
            )
            .let(viewSubscriptions::add)
        // The controller is initialized only after every receiver and provider has been given it
        // and journal events are flowing.
        aggregate.initialize()
        ss2EventForwarder.setListener(aggregate)
        // Each launch runs independently, so attachView returns without waiting for either
        // forwarder to finish initializing.
        coroutineScope.launch {
            ss3IxtaRenEventForwarder.initialize(aggregate)
        }
        coroutineScope.launch {
            ss2IxtaRenEventForwarder.initialize(aggregate)
        }
    }

    fun subscribeState(stateStoreBridge: StateStoreBridge, identifier: String) {
        // Disposing any earlier subscription first means two calls with the same identifier leave
        // one active subscription, not two bridges receiving updates.
        subscriptionsByIdentifier[identifier]?.dispose()

        val subscription = stateStore
            .getStateFlow()
            .subscribe({
                stateStoreBridge.updateState(it)
            }, {
                handleStateError(identifier, it)
            })
        subscriptionsByIdentifier[identifier] = subscription
    }

    fun dispatchCommand(command: CommandWrapper) {
        // The command's holder is converted by CommandMapper, and the result is applied to the
        // controller as its options.
        aggregate.setOptions(CommandMapper.map(command.holder))
    }

    fun unsubscribe(identifier: String) {
        // remove returns null for an unknown identifier, so a repeated unsubscribe does nothing.
        subscriptionsByIdentifier.remove(identifier)?.dispose()
    }

    private fun handleStateError(identifier: String, e: Throwable) {
        if (e is DeadObjectException) {
            // The bridge's remote side is gone, so its subscription is dropped.
            Logger.warn(e)
            subscriptionsByIdentifier.remove(identifier)?.dispose()
        } else {
            // Other errors are only logged, and the ended subscription stays in the map until
            // unsubscribe or a new subscribeState replaces it.
            Logger.error(e)
        }
    }
}
