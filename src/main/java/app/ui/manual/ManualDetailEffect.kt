package app.ui.manual

/**
 * One-off effects of the manual detail screen, sent once through the view model's actions.
 */
sealed interface ManualDetailEffect {
    /** Leave the screen. */
    data object NavigateBack : ManualDetailEffect

    /** Offer [text] to the system share sheet. */
    data class Share(val text: String) : ManualDetailEffect
}
