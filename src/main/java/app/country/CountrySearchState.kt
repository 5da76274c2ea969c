package app.country

import meltaza.model.Country
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/**
 * State model for the country-selection surface.
 *
 * The [Loaded] variant carries both the full list and the derived filtered list as a
 * stored property.
 */
sealed interface CountrySearchState {
    /** Initial state while countries are loading. */
    data object Loading : CountrySearchState

    /** Countries loaded. */
    data class Loaded(
        private val allCountries: PersistentList<Country>,
        val countryBasedOnUserLocation: Country?,
        val searchQuery: String,
        val selectedCountry: Country?,
    ) : CountrySearchState {
        /** Countries whose name contains [searchQuery], ignoring case. */
        val filteredCountries: PersistentList<Country> = allCountries
            .filter { it.name.contains(searchQuery, ignoreCase = true) }
            .toPersistentList()
    }

    /** Loading the countries failed. */
    data object Error : CountrySearchState
}
