/*
 * Invoking the use case suspends until the account repository's settings snapshot is read, then
 * returns it.
 */
package com.pelrano.selterix.usecase.user.support

import app.account2.AccountRepository

class GetUserReportUseCase(
    private val accountStore: AccountRepository,
) {
    suspend operator fun invoke() = accountStore.readSettingsSnapshot()
}
