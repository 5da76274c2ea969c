/*
 * Prepares local state after a sign-in: it clears the previous user's data when the stored value
 * differs from the new email, then refreshes the family id and registers the push token. Both
 * later steps log and swallow ordinary failures, so one failing does not stop the other or the
 * caller.
 */
package account.dependant

import account.UserLocalDataRemover
import meltaza.model.Account2
import app.account2.AccountRepository
import app.push.PushTokenRepository
import family.RefreshFamilyIdUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import logging.Logger
import tracking2.AnalyticsTracker

class AccountSetupUseCase(
    private val accountStore: AccountRepository,
    private val tracker: AnalyticsTracker,
    private val refreshFamilyIdUseCase: RefreshFamilyIdUseCase,
    private val userLocalDataRemover: UserLocalDataRemover,
    private val firebaseTokenRepository: PushTokenRepository,
) {
    suspend fun execute(account: Account2) {
        withContext(Dispatchers.IO) {
            setupAccount(account)
            refreshFamilyId()
            registerFirebaseToken()
        }
    }

    private suspend fun setupAccount(account: Account2) {
        val cachedEmail = accountStore.readFcmToken()
        val isNewEmailAddress = account.email != cachedEmail

        // A stored null, or a stored value equal to the email, returns early; only a non-null
        // differing value, such as stored b against email a, clears data.
        if (cachedEmail == null || isNewEmailAddress.not()) {
            return
        }

        // Another account was signed in before: clear its data and reset tracking.
        userLocalDataRemover.removeUserLocalData()
        tracker.reset()
        tracker.setSession(false)
    }

    private suspend fun refreshFamilyId() {
        try {
            refreshFamilyIdUseCase.execute()
        } catch (e: Throwable) {
            // Rethrows if the coroutine was cancelled, so cancellation is not logged as a failure
            // and stops execute before token registration.
            currentCoroutineContext().ensureActive()
            Logger.error(e)
        }
    }

    private suspend fun registerFirebaseToken() {
        try {
            firebaseTokenRepository.registerAndSyncAccount()
        } catch (e: Throwable) {
            currentCoroutineContext().ensureActive()
            Logger.error(e, message = "Firebase token registration failed")
        }
    }
}
