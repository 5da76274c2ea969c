package app.country

import meltaza.model.Country

/** What the user did on the country list; [CountrySelectionScreen] hands it to the view model. */
sealed interface CountrySearchAction {
    data object Cancel : CountrySearchAction

    data object RefreshCountries : CountrySearchAction

    data class CountryClicked(val country: Country) : CountrySearchAction

    data class SearchChanged(val text: String) : CountrySearchAction
}
