/*
 * Two stateless tracking actions that turn a mode on or off, each a singleton object.
 */
package app.selterix.command

sealed class ModeEvent : TrackingAction {
    object ModeOn : ModeEvent()
    object ModeOff : ModeEvent()
}
