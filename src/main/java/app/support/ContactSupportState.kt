/*
 * Immutable UI state for the support screen: the user's report text plus a sealed processing
 * status, starting empty and Idle.
 */
package app.support

data class ContactSupportState(
  val userReport: String = "",
  val processingState: ProcessingState = ProcessingState.Idle,
) {
  sealed interface ProcessingState {
    data object Idle : ProcessingState
    data object NetworkError : ProcessingState
    data object Error : ProcessingState
    data object Processing : ProcessingState
    data object Success : ProcessingState
  }
}
