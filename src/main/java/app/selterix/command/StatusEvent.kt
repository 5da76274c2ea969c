/*
 * Two stateless singleton tracking actions that mark a first and a second status.
 */
package app.selterix.command

sealed class StatusEvent : TrackingAction {
    object FirstStatus : StatusEvent()
    object SecondStatus : StatusEvent()
}
