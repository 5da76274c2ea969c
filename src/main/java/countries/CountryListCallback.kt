package countries

import meltaza.model.Country

/**
 * Hears the countries an account can be registered in.
 */
interface CountryListCallback {
    fun onCountriesLoaded(loadedCountries: List<Country>)
    fun onError(error: Throwable)
}
