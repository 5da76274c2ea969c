package callbacks

import meltaza.model.Account2

/**
 * Outcome of an e-mail log-in: the stored account, or why it failed.
 */
interface LoginCallback : OperationCallback {
    fun onSuccess(account: Account2)
    fun onFailure(error: Throwable)
}
