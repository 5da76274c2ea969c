package callbacks

import meltaza.model.Account2

/**
 * Outcome of a registration: the new, logged-in account, or why it failed.
 */
interface EmailRegistrationCallback : OperationCallback {
    fun onSuccess(account: Account2)
    fun onError(error: Throwable)
}
