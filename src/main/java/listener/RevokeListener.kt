package listener

import meltaza.model.Account2

/**
 * Hears how a change-e-mail request ended.
 */
interface RevokeListener {
    fun onSuccess(account: Account2)
    fun onError(error: Throwable)
}
