package account.dependant

import meltaza.model.Account2
import app.account2.AccountRepository
import app.rx.ErrorLoggingObservable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

/**
 * Wraps fetching and emitting of the authenticated account.
 */
internal class AccountSyncFlow(
    private val accountStore: AccountRepository,
) : ErrorLoggingObservable<Account2>() {
    /**
     * Each subscription fetches again; a fetch failure becomes the Single's error, and disposal
     * cancels it.
     */
    override fun upstream(): Single<Account2> =
        rxSingle {
            accountStore.fetchAccount()
        }
}
