package callbacks

import meltaza.model.Country

/**
 * Outcome of loading the countries an account can be registered in.
 */
interface CountriesCallback : OperationCallback {
    fun onSuccess(countries: List<Country>)
    fun onError(error: Throwable)
}
