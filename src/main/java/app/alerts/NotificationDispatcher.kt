/*
 * Routes a batch of tracking actions to notification handlers, one handler per action type, each
 * given through the constructor. The caller passes a list to dispatch, which walks it in order and
 * hands each action to the handler that matches its runtime type. No state is shared between
 * calls, and a failure in one handler is not caught here, so it stops the rest of the batch. Types
 * with no matching branch are logged and skipped.
 */
package app.alerts

import app.notification2.BatteryWarningHandler
import app.notification2.ChooseCarNotifier
import app.notification2.ClipBuckledHandler
import app.notification2.ClipUnbuckledHandler
import app.notification2.NotificationHandler
import app.notification2.PermanentNotificationHandler
import app.notification2.TakeBreakNotificationHandler
import app.talmetra.TalmeTraRequestHandler
import app.selterix.command.ChildScheduleCommand
import app.selterix.command.ClipCommand
import app.selterix.command.ClipStatus
import app.selterix.command.ModeEvent
import app.selterix.command.ScheduleMessage
import app.selterix.command.ScheduleRequest
import app.selterix.command.ScheduleUpdate
import app.selterix.command.SpokenNotificationState
import app.selterix.command.StatusEvent
import app.selterix.command.TemperatureCommand
import app.selterix.command.TrackingAction
import zensabex.notification.ZensaBexNotificationHandler
import zensabex.notification.FamilyNotificationHandler
import logging.Logger

/**
 * Holds the handlers and implements NotificationRequestProcessor by type-based routing; the class
 * adds no buffering or retry of its own.
 */
class NotificationDispatcher(
    private val permanentNotificationProcessor: PermanentNotificationHandler,
    private val batteryNotificationProcessor: BatteryWarningHandler,
    private val takeBreakNotificationProcessor: TakeBreakNotificationHandler,
    private val clipBuckledNotificationProcessor: ClipBuckledHandler,
    private val criticalTemperatureNotificationProcessor: NotificationHandler,
    private val zensaBexNotificationProcessor: ZensaBexNotificationHandler,
    private val zensaBexFamilyNotificationProcessor: FamilyNotificationHandler,
    private val clipUnbuckledNotificationProcessor: ClipUnbuckledHandler,
    private val rideFinishedNotificationProcessor: TalmeTraRequestHandler,
    private val chooseCarDescriptionNotificationProcessor: ChooseCarNotifier
) :
    NotificationRequestProcessor {

    /**
     * An empty list does nothing, and a request that appears twice is handled twice. Requests
     * reach their handlers in list order, one at a time.
     */
    override fun dispatch(requests: List<TrackingAction>) {
        // Each request is matched on its own, so an unknown type in the middle does not stop the
        // loop.
        for (request in requests) {
            // Branches are tried top to bottom and the first match wins, so a type that is a
            // subtype of an earlier branch's type would never reach its own branch.
            // ScheduleRequest is the only branch that calls handleRequest instead of handle.
            when (request) {
                is ClipStatus -> permanentNotificationProcessor.handle(request)
                is ScheduleUpdate -> batteryNotificationProcessor.handle(request)
                is SpokenNotificationState -> takeBreakNotificationProcessor.handle(request)
                is ScheduleMessage -> clipBuckledNotificationProcessor.handle(request)
                is TemperatureCommand -> criticalTemperatureNotificationProcessor.handle(request)
                is ChildScheduleCommand -> zensaBexNotificationProcessor.handle(request)
                is StatusEvent -> zensaBexFamilyNotificationProcessor.handle(request)
                is ClipCommand -> clipUnbuckledNotificationProcessor.handle(request)
                is ScheduleRequest -> rideFinishedNotificationProcessor.handleRequest(request)
                is ModeEvent -> chooseCarDescriptionNotificationProcessor.handle(request)
                else -> Logger.d(RuntimeException("Unknown notification request type: ${request.javaClass}"))
            }
        }
    }
}
