package discover.evrero

/** What the user does on the discover soothing handle screen. */
sealed interface EvreRoScreenEvent {
    data object Scan : EvreRoScreenEvent

    data object Continue : EvreRoScreenEvent

    data object Retry : EvreRoScreenEvent

    data object GoBack : EvreRoScreenEvent

    data object NavigateHelp : EvreRoScreenEvent

    data class Link(val url: String) : EvreRoScreenEvent
}
