package accountlistener

import meltaza.model.Account2

/**
 * Hears how a registration ended: the new, signed-in account.
 */
interface AccountListener {
    fun onSuccess(account: Account2)
    fun onFailure(throwable: Throwable)
}
