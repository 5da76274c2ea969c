package app.country

import meltaza.model.Country

/** What the country picker asks its screen to do. */
sealed interface CountryPickerAction {
    data object Back : CountryPickerAction

    data object Retry : CountryPickerAction

    data class SelectCountry(val country: Country) : CountryPickerAction
}
