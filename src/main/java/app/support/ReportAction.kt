package app.support

/**
 * What the contact-support screen is told after the submit button.
 */
sealed interface ReportAction {
    /** The report is saved and sent; the screen leaves. */
    data object Uploaded : ReportAction

    /** An upload is still running; the user is asked to wait. */
    data object Pending : ReportAction
}
