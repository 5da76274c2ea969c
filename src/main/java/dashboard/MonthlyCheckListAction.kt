package dashboard

/** Navigation the dashboard host performs for the checklist reminder. */
sealed interface MonthlyCheckListAction {
    data object OpenMonthlyCheckListAction : MonthlyCheckListAction {
        override fun toString() = "OpenMonthlyCheckList"
    }
}
