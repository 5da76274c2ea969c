package account.dependant

import meltaza.model.Account2
import app.account2.AccountRepository
import app.rx.base.MaybeUseCase
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

/**
 * Wraps emitting current account.
 */
class AccountStateFlow(
    private val accountStore: AccountRepository,
) : MaybeUseCase<Account2>() {

    /**
     * The fetch runs on each subscription; disposing the Single cancels the coroutine.
     */
    override fun getView(): Single<Account2> {
        return rxSingle {
            accountStore.fetchAccount()
        }
    }
}
