/*
 * Wraps the repository's suspending account fetch as an RxJava Single through rxSingle; each
 * subscription runs a fresh fetch, and a thrown exception becomes the Single's error.
 */
package account.dependant

import com.pelrano.selterix.data.model.response.Account
import app.account2.AccountRepository
import app.rx.ErrorLoggingSingle
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

/**
 * Wraps fetching and emitting of the authenticated account.
 */
internal class AccountSyncFlow(
    private val accountStore: AccountRepository,
) : ErrorLoggingSingle<Account>() {
    override fun upstream(): Single<Account> =
        rxSingle {
            accountStore.fetchAccount()
        }
}
