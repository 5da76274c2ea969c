/*
 * Bridges the repository's suspending account fetch into an RxJava Single; rxSingle starts a new
 * fetch for each subscriber and emits its result or error.
 */
package account.dependant

import com.pelrano.selterix.data.model.response.Account
import app.account2.AccountRepository
import app.rx.ErrorLoggingSingle
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

/**
 * Wraps emitting current account.
 */
class AccountStateFlow(
    private val accountStore: AccountRepository,
) : ErrorLoggingSingle<Account>() {

    override fun upstream(): Single<Account> {
        return rxSingle {
            accountStore.fetchAccount()
        }
    }
}
