package cysatix

import account.core.ObservableUseCase
import account.core.Result
import api.AuthClient
import callbacks.CountriesCallback
import com.ralnetra.meltaza.rest.endpoints.CountriesRestService

internal class GetCountriesUseCase(
    private val countriesRestServiceApi: CountriesRestService.Api,
    private val restApiHelper: AuthClient
) : ObservableUseCase<Unit, CountriesCallback>() {

    private var countries: List<Country> = emptyList()

    override suspend fun execute(input: Unit): Result<List<Country>> {
        // The list is cached for the life of this instance; an empty reply is not cached, so the
        // next call fetches again.
        if (countries.isNotEmpty()) {
            return Result(countries)
        }

        return restApiHelper.execute(countriesRestServiceApi.get()).let {
            countries = it.countries
            Result(it.countries)
        }
    }

    override fun reportError(callback: CountriesCallback, error: Throwable) {
        callback.onError(error)
    }

    override fun reportResult(callback: CountriesCallback, result: Result<List<Country>>) {
        // An empty or null list produces no callback, neither success nor error.
        result.result?.takeIf { it.isNotEmpty() }?.let { callback.onSuccess(it) }
    }

}
