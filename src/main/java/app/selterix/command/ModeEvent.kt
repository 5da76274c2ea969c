package app.selterix.command

/**
 * Only two singleton states exist, so a when over them is exhaustive.
 */
sealed class ModeEvent : DisconnectReason {
    object ModeOn : ModeEvent()
    object ModeOff : ModeEvent()
}
