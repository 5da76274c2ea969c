/*
 * Holds the immutable UI state of the detail screen for one device, with nested sealed types for
 * submit, delete and connection progress; only namedDeviceId is required, and every other field
 * starts empty or idle.
 */
package app.calrazo

import android.net.Uri
import app.soothing.mode.Product
import family.DorraRixId
import family.NamedDeviceId

data class CalraZoDetailState(
  val namedDeviceId: NamedDeviceId,
  val name: String = "",
  val submittingState: SubmitState = SubmitState.Idle,
  val calraZoConnection: ConnectionState = ConnectionState.Unknown,
  val shouldNavigateBack: Boolean = false,
  val dorraRixId: DorraRixId? = null,
  val product: Product? = null,
  val imageUri: Uri? = null,
  val carDescription: String? = null,
  val type: CalraZoType? = null,
  val deleteState: DeleteState = DeleteState.Idle
) {

  /**
   * Tracks the delete flow apart from submittingState.
   */
  sealed class DeleteState {
    data object Idle : DeleteState()
    data object ConfirmDelete : DeleteState()
    data object Deleting : DeleteState()
    data object DeleteFailed : DeleteState()
  }

  sealed class SubmitState {

    data object Idle : SubmitState()
    data object Submitting : SubmitState()

    data object SubmitSuccessful : SubmitState()
    data object SubmitFailed : SubmitState()

    data object InputValidationError : SubmitState()
  }

  sealed class ConnectionState {
    data object Unknown : ConnectionState()
    data object Connecting : ConnectionState()
    data object Connected : ConnectionState()
    data object Disconnected : ConnectionState()
    /**
     * Unlike the other states, Waiting is a plain class holding a delay, so two instances with the
     * same delay are not equal.
     */
    class Waiting(val delayMillis: Long) : ConnectionState()
  }
}
