package app.account2

import meltaza.model.Account2

/**
 * Hears how a change of the signed-in user's name and country ended.
 */
interface AccountCallback {
    fun onError(error: Throwable)
    fun onSuccess(account: Account2)
}
