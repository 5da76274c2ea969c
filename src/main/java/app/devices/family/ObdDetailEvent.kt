package app.devices.family

/** What the family products debug screen is asked to do. */
sealed interface ObdDetailEvent {
    /** Load the family products again, from the network. */
    data object Reload : ObdDetailEvent

    /** Leave the screen. */
    data object Back : ObdDetailEvent
}
