/*
 * Stores a token string as the account repository's troubleshooting draft.
 */
package com.pelrano.selterix.usecase.user.support

import app.account2.AccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountTokenStore(
    private val accountStore: AccountRepository,
) {
    /**
     * Switches to the IO dispatcher so the repository write runs off the caller's thread.
     */
    suspend fun saveToken(token: String) = withContext(Dispatchers.IO) {
        accountStore.setTroubleshootingDraft(token)
    }
}
