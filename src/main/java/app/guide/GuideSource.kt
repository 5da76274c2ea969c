package app.guide

import Mg.c
import app.account2.AccountRepository
import config.SetupStep
import app.rx.base.ObservableUseCase
import tf.b_2

class GuideSource(private val accountStore: AccountRepository) : ObservableUseCase() {
  var state: SetupStep? = null
    private set

  /**
   * Throws IllegalArgumentException if run before withState has set a step; the check happens on
   * each run, not at construction.
   */
  override fun createObservable(): b_2 = c {
    accountStore.setOnboardingState(state ?: throw IllegalArgumentException("State not initialized"))
  }

  fun withState(state: SetupStep): GuideSource {
    this.state = state
    return this
  }
}
