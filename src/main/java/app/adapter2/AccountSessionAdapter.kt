package app.adapter2

import Hg.g_2
import app.account2.AccountRepository
import app.domain.AccountSessionSource

// Adapts AccountRepository to domain's AccountSessionSource interface
internal class AccountSessionAdapter(
    private val accountStore: AccountRepository
) : AccountSessionSource {
    /**
     * Exposes the store's observeCacheFamilyId result unchanged.
     */
    override fun observeAccount(): g_2<String?> = accountStore.observeCacheFamilyId()

    /**
     * A null sessionId is passed to the store as is.
     */
    override suspend fun updateSession(sessionId: String?) {
        accountStore.setAccountIdentifier(sessionId)
    }
}
