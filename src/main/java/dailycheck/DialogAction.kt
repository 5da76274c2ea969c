package dailycheck

/** What the user does in the daily checklist dialog. */
internal sealed interface DialogAction {
    data object Confirm : DialogAction
    data object ToggleNeverShowAgain : DialogAction
}
