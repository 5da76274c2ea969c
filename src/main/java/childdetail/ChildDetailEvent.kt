package childdetail

/** One-shot events of the child detail screen. */
sealed interface ChildDetailEvent {
    data object NavigateBack : ChildDetailEvent

    data class OpenContactSupportLink(val url: String) : ChildDetailEvent

    /** The profile is saved and the setup can go on. */
    data object Done : ChildDetailEvent
}
