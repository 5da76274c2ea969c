/*
 * Stores an onboarding SetupStep through the account repository as a Completable.
 */
package app.guide

import app.account2.AccountRepository
import config.SetupStep
import app.rx.base.CompletableUseCase
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable

class SetOnboardingStateUseCase(private val accountStore: AccountRepository) : CompletableUseCase() {
  var state: SetupStep? = null
    private set

  override fun createCompletable(): Completable = rxCompletable {
    // State is read when the completable runs; if it is unset, the exception is delivered as the
    // Completable's error.
    accountStore.setOnboardingState(state ?: throw IllegalArgumentException("State not initialized"))
  }

  fun withState(state: SetupStep): SetOnboardingStateUseCase {
    this.state = state
    return this
  }
}
