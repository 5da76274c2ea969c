/*
 * User actions for a support screen: edit report, dismiss, send, close.
 */
package app.support

sealed interface SupportAction {
    data class ChangeUserReport(val reportText: String) : SupportAction

    object Dismiss : SupportAction

    object Send : SupportAction

    object Close : SupportAction
}
