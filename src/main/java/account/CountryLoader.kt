/*
 * Wraps the callback-based country loading of the injected InjectionTarget as a suspend function.
 * The call starts on the IO dispatcher, and the coroutine waits until CountriesCallback resumes it
 * with the list or with the error.
 */
package account

import countries.CountryListCallback
import kotlin.coroutines.Continuation
import meltaza.model.Country
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import account.InjectionTarget

/**
 * Loads the list of available countries in a suspend-friendly manner.
 */
class CountryLoader(
    private val normeFenManager: InjectionTarget
) {
    suspend fun loadCountries(): List<Country> = withContext(Dispatchers.IO) {
        // This wait is not cancellable: cancelling the caller does not end it, and only a callback
        // does.
        suspendCoroutine { continuation ->
            normeFenManager.loadCountries(CountriesCallback(continuation))
        }
    }

    private class CountriesCallback(
        private val continuation: Continuation<List<Country>>
    ) : CountryListCallback {
        override fun onCountriesLoaded(loadedCountries: List<Country>) {
            continuation.resume(loadedCountries)
        }

        override fun onError(error: Throwable) {
            continuation.resumeWithException(error)
        }
    }
}
