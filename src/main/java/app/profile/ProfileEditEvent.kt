package app.profile

import meltaza.model.Country

/**
 * One-off events that the screen handles once, separately from the collected state.
 */
sealed interface ProfileEditEvent {
    /**
     * @param[preselectedCountry] The country that should be pre-selected when user picks a country code.
     */
    data class EditCountry(val preselectedCountry: Country?) : ProfileEditEvent
}
