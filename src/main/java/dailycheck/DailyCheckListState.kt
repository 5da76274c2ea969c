/*
 * Immutable dialog state, replaced through copy by the view model.
 */
package dailycheck

data class DailyCheckListState(
    val isNeverShowAgainChecked: Boolean = false,
    val isConfirmationInProgress: Boolean = false
)
