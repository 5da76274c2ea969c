/*
 * Lists the navigation requests the registration screen can emit. Each one overrides toString with
 * a short label. The country-selection request carries the current pick, which may be null.
 */
package app.signup.step2

import meltaza.model.Country

internal sealed interface RegistrationAction {
    data object NavigateToSplashAction : RegistrationAction {
        override fun toString() = "NavigateToSplash"
    }

    data object NavigateBackAction : RegistrationAction {
        override fun toString() = "NavigateBack"
    }

    data class NavigateToCountrySelectionAction(
        val selectedCountry: Country?
    ) : RegistrationAction {
        override fun toString() = "NavigateToCountrySelection(selectedCountry=$selectedCountry)"
    }

    data object JoinFamilyAction : RegistrationAction {
        override fun toString() = "JoinFamily"
    }
}
