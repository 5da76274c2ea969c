/*
 * Supplies the account email and country to the family domain, fetching the account from
 * AccountRepository separately on every call.
 */
package app.adapter2

import app.account2.AccountRepository
import family.domain.AccountInfoSource
import identifiers.CountryCode

internal class AccountInfoAdapter(
    private val accountStore: AccountRepository
) : AccountInfoSource {
    override suspend fun getAccountEmail(): String {
        return accountStore.fetchAccount().email
    }

    override suspend fun getAccountCountry(): CountryCode {
        // Wraps the stored raw code in CountryCode.
        return CountryCode(accountStore.fetchAccount().countryCode)
    }
}
