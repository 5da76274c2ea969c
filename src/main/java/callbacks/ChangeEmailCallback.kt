package callbacks

import meltaza.model.Account2

/**
 * Outcome of a change-e-mail request: the account it was asked for, or why it failed.
 */
interface ChangeEmailCallback : OperationCallback {
    fun onSuccess(account: Account2)
    fun onFailure(error: Throwable)
}
