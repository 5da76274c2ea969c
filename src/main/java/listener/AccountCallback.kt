package listener

import meltaza.model.Account2

/**
 * Hears the signed-in account, or null when nobody is signed in.
 */
interface AccountCallback {
    fun onAccount(account: Account2?)
}
