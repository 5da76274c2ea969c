/*
 * Registers a user by email and sets up the resulting account. Registration and setup run on
 * Dispatchers.IO, and the call suspends until registration completes. Tracking happens only when
 * agreements is true, but the account is handed to the setup use case either way. The setup result
 * is what invoke returns.
 */
package app.signup

import account.dependant.AccountSetupUseCase
import app.account.domain.RegisterUserUseCase
import meltaza.model.Account2
import app.analytics.events.AccountSetupEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tracking2.AnalyticsTracker
import tracking2.TrackingUserInfo

class AccountSetupInteractor(
    private val setupAccountUseCase: AccountSetupUseCase,
    private val registerEmailUseCase: EmailRegistrationUseCase,
    private val tracker: AnalyticsTracker
) : RegisterUserUseCase {


    override suspend fun invoke(
        email: String,
        password: String,
        givenName: String,
        familyName: String,
        signupType: String,
        agreements: Boolean
    ) = run {

        // If register throws, the exception reaches the caller and neither tracking nor setup
        // runs.
        withContext(Dispatchers.IO) {
            registerEmailUseCase.register(
                email,
                password,
                givenName,
                familyName,
                signupType,
                agreements
            ).apply {
                // apply returns the registered account unchanged, so only tracking depends on this
                // flag.
                if (agreements) {
                    run {
                        // Uses the email and names from the returned Account2, not the method's
                        // parameters.
                        setupAccount(
                            email = this.email,
                            givenName = this.givenName,
                            familyName = this.familyName
                        )
                    }
                }
            }.let { account: Account2 ->
                setupAccountUseCase.execute(account)
            }
        }
    }

    private suspend fun setupAccount(email: String, givenName: String, familyName: String) {
        tracker.identify(TrackingUserInfo(email, givenName, familyName, "email"))
        tracker.track(AccountSetupEvent())
    }
}
