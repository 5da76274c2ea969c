package app.selterix.command

/**
 * Both statuses are stateless singletons, so equality is identity.
 */
sealed class StatusEvent : DisconnectReason {
    object FirstStatus : StatusEvent()
    object SecondStatus : StatusEvent()
}
