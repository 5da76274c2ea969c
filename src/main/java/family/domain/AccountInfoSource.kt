package family.domain

import identifiers.CountryCode

/**
 * The signed-in account's details that the family data needs.
 */
interface AccountInfoSource {
    suspend fun getAccountEmail(): String

    suspend fun getAccountCountry(): CountryCode
}
