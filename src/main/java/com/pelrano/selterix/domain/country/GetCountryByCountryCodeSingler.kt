/*
 * Resolves a country code to a Country as a single-result stream. The country comes from
 * CountryStore when it is cached and otherwise from a fresh load of all countries. The code lives
 * in a field that withCountryCode sets, so it must be called before buildSingle runs.
 */
package com.pelrano.selterix.domain.country

import Fc.A_2
import callbacks.CountriesListener
import countries.Country
import store.CountryStore
import usecase.Singler
import user.CareeUserManager

class GetCountryByCountryCodeSingler(
    private val normeFenManager: CareeUserManager,
    private val countryStore: CountryStore
) : Singler<Country>() {

    /**
     * Empty until withCountryCode is called; buildSingle reads whatever value is current when it
     * runs.
     */
    private var countryCode: String = ""

    class UnidentifiedCountryCodeException(countryCode: String) :
        Exception("Unknown/unsupported country code: '$countryCode'")

    override fun buildSingle(): A_2<Country> {
        /**
         * A store hit skips loading entirely.
         */
        return countryStore.get(countryCode)?.let { country ->
            A_2.B(country)
        } ?: createObservable()
    }

    // Loads the countries and stores the first one matching the country code.
    private fun createObservable(): A_2<Country> {
        return A_2.j { emitter ->
            normeFenManager.loadCountries(object : CountriesListener {
                override fun onCountriesLoadFailed(error: Throwable) {
                    // Nothing is reported once the emitter is disposed.
                    if (!emitter.isDisposed) {
                        emitter.b(error)
                    }
                }

                override fun onCountriesLoaded(loadedCountries: List<Country>) {
                    if (!emitter.isDisposed) {
                        // Matching ignores case, so "de" finds a country coded "DE". Only a match
                        // is written to the store, and no match ends in
                        // UnidentifiedCountryCodeException.
                        loadedCountries.firstOrNull { country ->
                            country.code.equals(countryCode, ignoreCase = true)
                        }?.let { country ->
                            countryStore.put(country)
                            emitter.onSuccess(country)
                        } ?: emitter.b(
                            UnidentifiedCountryCodeException(
                                countryCode
                            )
                        )
                    }
                }
            }).let { closeable ->
                emitter.e { closeable.close() }
            }
        }
    }

    /**
     * Returns the same instance so the call can be chained before the stream is built.
     */
    fun withCountryCode(countryCode: String): GetCountryByCountryCodeSingler {
        this.countryCode = countryCode
        return this
    }

}
