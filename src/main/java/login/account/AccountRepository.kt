/*
 * Reads and writes the one stored login account through a proto DataStore, converting between
 * proto and domain types with the two mappers. Writes go through updateInternal, which copies the
 * stored message into a builder, applies a builder transform and lets DataStore persist the
 * result. Reads use the DataStore data flow. All store access runs on Dispatchers.IO.
 */
package login.account

import account.core.AccountMapper
import account.core.OpenIdTokenMapper
import meltaza.model.Account2 as Account
import meltaza.model.Token
import androidx.datastore.core.DataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import proto.LoginKitAccountDataStore

class AccountRepository(
    private val dataStore: DataStore<LoginKitAccountDataStore>,
    private val accountConverter: AccountMapper,
    private val openIdTokenConverter: OpenIdTokenMapper
) {

    /**
     * An absent account maps to null rather than to the proto default instance, so callers can
     * tell when the store is empty.
     */
    private fun LoginKitAccountDataStore.readAccount(): Account? {
        return if (hasAccount()) accountConverter.toDomainAccount(account) else null
    }

    private fun LoginKitAccountDataStore.Builder.setAccount(account: Account): LoginKitAccountDataStore.Builder {
        return setAccount(accountConverter.toProtoAccount(account))
    }

    /**
     * This does nothing when no account is stored, so an update never creates an account.
     * Otherwise it converts the proto to the domain type, applies transform and writes the result
     * back.
     */
    private fun LoginKitAccountDataStore.Builder.updateAccount(transform: (Account) -> Account): LoginKitAccountDataStore.Builder {
        if (!hasAccount()) return this
        val hashed = this@updateAccount.account.run {
            accountConverter.toDomainAccount(this)
        }
        val updated = transform(hashed)
        return setAccount(accountConverter.toProtoAccount(updated))
    }

    /**
     * Only the token field of the stored account is replaced. The other account fields are kept by
     * copying the account through toBuilder.
     */
    private fun LoginKitAccountDataStore.Builder.updateToken(transform: (Token) -> Token): LoginKitAccountDataStore.Builder {
        if (!hasAccount()) return this
        val token = this@updateToken.run {
            val protoToken = account.token
            val domainToken = openIdTokenConverter.toDomainToken(protoToken)
            transform(domainToken)
        }
        return setAccount(
            this@updateToken.account.toBuilder()
                .setToken(
                    openIdTokenConverter.toProtoToken(token)
                )
                .build()
        )
    }

    /**
     * Takes only the first emitted value, the current snapshot, and applies transform to it off
     * the main thread.
     */
    private suspend fun <T> updateWithTransform(
        transform: LoginKitAccountDataStore.() -> T
    ): T = withContext(Dispatchers.IO) {
        dataStore.data.first().run(transform)
    }

    private fun Flow<LoginKitAccountDataStore>.accountFlowWith(
        transform: LoginKitAccountDataStore.() -> Account?
    ): Flow<Account?> =
        map { it.transform() }.flowOn(Dispatchers.IO)

    /**
     * updateData runs writes one at a time, so transform always sees the latest stored value. The
     * returned message is the one that was persisted.
     */
    private suspend fun updateInternal(
        transform: LoginKitAccountDataStore.Builder.() -> LoginKitAccountDataStore.Builder
    ): LoginKitAccountDataStore {
        return withContext(Dispatchers.IO) {
            dataStore.updateData { builder ->
                builder.toBuilder()
                    .run(transform)
                    .build()
            }
        }
    }

    suspend fun getAccount2(): Account? =
        updateWithTransform { readAccount() }

    fun getAccountFlow(): Flow<Account?> =
        dataStore.data.accountFlowWith { readAccount() }

    /**
     * Returns null when no account existed, because updateAccount then leaves the store unchanged.
     */
    suspend fun updateAccountWith(transform: (Account) -> Account): Account? {
        return updateInternal {
            updateAccount(transform)
        }.readAccount()
    }

    suspend fun updateTokenWith(transform: (Token) -> Token): Token? {
        return updateInternal {
            updateToken(transform)
        }.account.run { token?.run { openIdTokenConverter.toDomainToken(this) } }
    }

    suspend fun clearAccount2() {
        updateInternal {
            clearAccount()
        }
    }

    suspend fun setAccount2(account: Account) {
        updateInternal {
            setAccount(account)
        }
    }
}
