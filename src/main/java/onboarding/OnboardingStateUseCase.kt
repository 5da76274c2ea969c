package onboarding

import app.account2.AccountRepository
import config.SetupStep

/** Reads the onboarding step stored with the signed-in account. */
class OnboardingStateUseCase(private val accountStore: AccountRepository) {
    suspend operator fun invoke(): SetupStep = accountStore.findRegionByCode()
}
