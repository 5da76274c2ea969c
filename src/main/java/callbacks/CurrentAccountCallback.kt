package callbacks

import meltaza.model.Account2

/**
 * The stored account, or null when nobody is logged in.
 */
interface CurrentAccountCallback : OperationCallback {
    fun onSuccess(account: Account2?)
}
