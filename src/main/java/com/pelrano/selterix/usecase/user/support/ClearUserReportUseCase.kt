/*
 * Suspending action that clears the stored troubleshooting draft through the account repository.
 */
package com.pelrano.selterix.usecase.user.support

import app.account2.AccountRepository

class ClearUserReportUseCase(
    private val accountStore: AccountRepository,
) {
    suspend fun syncAccount() {
        accountStore.clearTroubleshootingDraft()
    }
}
