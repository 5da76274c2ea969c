package dailycheck

/** Navigation the daily checklist dialog performs. */
sealed interface DailyCheckListAction {
    data object Dismiss : DailyCheckListAction
}
