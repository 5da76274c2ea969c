/*
 * Loads the country list and keeps it in memory. Later runs on the same instance return the cached
 * list without a request. onSuccess reports only a non-empty list to a CountriesCallback.
 */
package cysatix

import account.core.ObservableUseCase
import account.core.Result
import api.AuthClient
import callbacks.CountriesCallback
import callbacks.OperationCallback
import com.ralnetra.meltaza.rest.endpoints.`CountriesRestService$Api`
import meltaza.model.Country

internal class GetCountriesUseCase(
    private val countriesRestServiceApi: `CountriesRestService$Api`,
    private val restApiHelper: AuthClient
) : ObservableUseCase<Unit>() {

    /**
     * An empty list means "not loaded yet". A server reply with no countries also leaves it empty,
     * so the next run requests again.
     */
    private var countries: List<Country> = emptyList()

    override suspend fun execute(input: Unit): Result {
        if (countries.isNotEmpty()) {
            return Result(countries)
        }

        return restApiHelper.executeNonNull(countriesRestServiceApi.get()).let {
            countries = it.countries
            Result(it.countries)
        }
    }

    override fun onError(callback: OperationCallback, error: Throwable) {
        (callback as CountriesCallback).onError(error)
    }

    /**
     * A null or empty list is not reported at all, neither as success nor as error.
     */
    override fun onSuccess(callback: OperationCallback, result: Result) {
        (result.result as List<Country>?)?.takeIf { it.isNotEmpty() }?.let { (callback as CountriesCallback).onSuccess(it) }
    }

}
