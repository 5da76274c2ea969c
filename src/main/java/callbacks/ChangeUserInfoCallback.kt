package callbacks

import meltaza.model.Account2

/**
 * Outcome of a user-info change: the updated stored account, or why it failed.
 */
interface ChangeUserInfoCallback : OperationCallback {
    fun onSuccess(account: Account2)
    fun onFailure(error: Throwable)
}
