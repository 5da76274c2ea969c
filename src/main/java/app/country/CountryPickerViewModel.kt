/*
 * Drives a country picker screen by combining a loaded country list, a location-derived country
 * code and the search query into one screen state exposed as a StateFlow. Each trigger from
 * countriesRepository, plus one on start, cancels any running load and starts a new one. User
 * choices are not applied here but sent as CountryPickerAction values through a navigation action
 * channel, which the screen reads via actions.
 */
package app.country

import account.CountryLoader
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asyncresult.CountriesFlowMapper
import asyncresult.CountriesResult
import asyncresult.CountriesSource
import geolocation.AddressLookup
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import logging.Logger
import meltaza.model.Country
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import kotlin.coroutines.coroutineContext

internal class CountryPickerViewModel(
    private val parameters: CountrySelectionParameters,
    private val getCountriesUseCase: CountryLoader,
    private val getGeolocationAddressUseCase: AddressLookup,
) : ViewModel(),
    ActionSink<CountryPickerAction> {
    /**
     * Each new query makes combine re-emit Loaded with the last countries and code it saw, without
     * loading either of them again.
     */
    private val queryFlow = MutableStateFlow("")

    // Each value sent here restarts loading of the countries
    private val countriesRepository = CountriesSource.create()

    /**
     * onStart supplies the first trigger, so loading begins once state is collected without
     * waiting for refreshCountries; transformLatest cancels an unfinished load when a newer
     * trigger arrives.
     */
    private val results =
        countriesRepository.receiveAsFlow().onStart { emit(Unit) }
            .transformLatest {
                emitAll(
                    CountriesFlowMapper.async(
                        combine(
                            flow { emit(getCountriesUseCase.loadCountries()) },
                            flow { emit(fetchCountryCode()) },
                            queryFlow,
                        ) { countries: List<Country>, countryBasedOnUserLocation: String?, query: String ->
                            CountrySearchState.Loaded(
                                allCountries = countries.toPersistentList(),
                                countryBasedOnUserLocation =
                                    countryBasedOnUserLocation?.let { code ->
                                        countries.find {
                                            // Matching is by code only; if the location gives "FR"
                                            // but the list has no FR entry,
                                            // countryBasedOnUserLocation is null.
                                            it.code == code
                                        }
                                    },
                                searchQuery = query,
                                selectedCountry =
                                    countries.find {
                                        // A preselected code missing from the list, or a null one,
                                        // leaves selectedCountry null.
                                        it.code == parameters.preselectedCountryCode
                                    },
                            )
                        },
                    ),
                )
            }

    /**
     * WhileSubscribed(5_000) keeps the upstream running for five seconds after the last collector
     * leaves, so a brief gap in collection does not restart loading.
     */
    val state: StateFlow<CountrySearchState> =
        flow<CountrySearchState> {
            results.collect { result ->
                emit(
                    when (result) {
                        CountriesResult.Loading -> CountrySearchState.Loading
                        is CountriesResult.Success -> result.data
                        is CountriesResult.Failure -> {
                            // Only the fact of failure reaches the UI; the error itself is just
                            // logged.
                            Logger.e(result.error, "Failed to load countries")
                            CountrySearchState.Error
                        }
                    },
                )
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            CountrySearchState.Loading,
        )

    private val action = NavigationActionChannel<CountryPickerAction>()

    /**
     * This only dispatches Retry to the action channel; it does not send to countriesRepository
     * itself.
     */
    fun onRetry() {
        dispatch(CountryPickerAction.Retry)
    }

    fun refreshCountries() {
        // send is a suspending call, hence the launch.
        viewModelScope.launch { countriesRepository.send(Unit) }
    }

    fun selectCountry(country: Country) {
        dispatch(CountryPickerAction.SelectCountry(country))
    }

    fun dispatch(action: CountryPickerAction) {
        this.action.sendAction(action)
    }

    fun setQuery(query: String) {
        queryFlow.value = query
    }

    private suspend fun fetchCountryCode(): String? =
        try {
            getGeolocationAddressUseCase.fetchCurrentAddress().countryCode
        } catch (e: Exception) {
            // Rethrows if this coroutine was cancelled, for example by a restarted load, so
            // cancellation is not turned into a null code; other failures yield null and the list
            // still loads.
            coroutineContext.ensureActive()
            Logger.e(e, "Failed to get country based on user location")
            null
        }

    override val actions: Flow<CountryPickerAction> get() = action.actions

    override fun sendAction(action: CountryPickerAction) {
        dispatch(action)
    }
}
