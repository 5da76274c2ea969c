/*
 * Passes family id reads and writes straight through to AccountRepository, unwrapping FamilyId to
 * its raw value on the write side.
 */
package app.adapter2

import family.FamilyId
import kotlinx.coroutines.flow.Flow
import app.account2.AccountRepository
import family.domain.AccountSessionSource

// Adapts AccountRepository to domain's AccountSessionSource interface
internal class AccountSessionAdapter(
    private val accountStore: AccountRepository
) : AccountSessionSource {
    override fun observeFamilyId(): Flow<FamilyId?> = accountStore.observeCacheFamilyId()

    override suspend fun saveFamilyId(familyId: FamilyId?) {
        // A null familyId is handed on as null.
        accountStore.setAccountIdentifier(familyId?.value)
    }
}
