/*
 * Signs a user in with email and password, then runs account setup and agreement tracking on the
 * IO dispatcher, in that order.
 */
package account.dependant

import meltaza.model.Account2
import app.analytics.events.AgreementEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tracking2.AnalyticsTracker
import tracking2.TrackingUserInfo

class AccountSetupCoordinator(
    private val setupAccountUseCase: AccountSetupUseCase,
    private val authenticateEmailUseCase: CredentialLogin,
    private val tracker: AnalyticsTracker,
) {
    suspend fun authenticateEmail(email: String, password: String) {
        withContext(Dispatchers.IO) {
            val account = authenticateEmailUseCase.loginWithCredentials(email, password)
            // Setup runs before tracking, so any tracker reset it performs comes before identify;
            // a login failure throws and skips both.
            setupAccountUseCase.execute(account)
            trackAgreements(account)
        }
    }

    private suspend fun trackAgreements(account: Account2) {
        // Null agreements or a null analytics flag count as not agreed; the accepted event below
        // is sent either way.
        if (account.agreements?.analytics == true) {
            tracker.identify(TrackingUserInfo(email = account.email, givenName = account.givenName, familyName = account.familyName, "email"))
        }
        tracker.track(AgreementEvents.AGREEMENTS_ACCEPTED)
    }
}
