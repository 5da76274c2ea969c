package listener

import meltaza.model.Account2

/**
 * Hears how a log-in with e-mail and password ended.
 */
interface LoginListener {
    fun onSuccess(account: Account2)
    fun onError(error: Throwable)
}
