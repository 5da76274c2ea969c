/*
 * Turns the listener-based registerWithEmail call into a suspend function. The coroutine resumes
 * with the account on success or throws the listener's throwable on failure. Cancelling the
 * coroutine closes the Closeable returned by the call.
 */
package app.signup

import accountlistener.AccountListener
import meltaza.model.Account2
import meltaza.model.Agreements2
import java.io.Closeable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import account.InjectionTarget

class EmailRegistrationUseCase(private val userManager: InjectionTarget) {

    /**
     * The agreements flag is sent wrapped in Agreements2.
     */
    suspend fun register(
        email: String,
        password: String,
        givenName: String,
        familyName: String,
        signupType: String,
        agreements: Boolean
    ): Account2 =
        suspendCancellableCoroutine { cont ->

            val closeable: Closeable = userManager.registerWithEmail(
                email,
                password,
                givenName,
                familyName,
                signupType,
                Agreements2(agreements),
                object : AccountListener {
                    // A callback that arrives after cancellation is ignored. A second resume after
                    // one has already happened throws IllegalStateException.
                    override fun onSuccess(account: Account2) {
                        cont.resume(account)
                    }

                    override fun onFailure(throwable: Throwable) {
                        cont.resumeWithException(throwable)
                    }
                }
            )

            // Closing the pending request when the coroutine is cancelled
            cont.invokeOnCancellation {
                closeable.close()
            }
        }
}
