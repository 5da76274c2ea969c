package com.pelrano.selterix.ui.device.personalize

/**
 * What the user does on the personalize screen; PersonalizeNewCalraZoScreen hands each one to
 * PersonalizeViewModel.
 */
sealed interface PersonalizeAction {
    data object Save : PersonalizeAction
    data class CarDescriptionChanged(val carDescription: String) : PersonalizeAction
    data class NameChanged(val name: String) : PersonalizeAction
}
