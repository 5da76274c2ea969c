/*
 * Names the places the settings screen can lead to, as a sealed hierarchy so that code mapping
 * them to screens can match every case exhaustively. Objects are fixed targets, while data classes
 * carry what their target needs: a country code, a link, an identifier, a product class, or a
 * DorraRix id with its group type.
 */
package com.pelrano.selterix.ui.home.settings

import family.DorraRixId
import app.soothing.mode.ProductClass

sealed interface SettingsDestination {
    data object Permissions : SettingsDestination

    data object NotificationSensitivity : SettingsDestination

    data object AddNewProduct : SettingsDestination

    data object Troubleshooting : SettingsDestination

    data object PrivacyPolicy : SettingsDestination

    data object TermsAndConditions : SettingsDestination

    /**
     * Data class equality compares the code, so two requests for one country are equal.
     */
    data class RegisterProductCountry(val countryCode: String) : SettingsDestination

    data class ContactSupport(val link: String) : SettingsDestination

    data object Tutorials : SettingsDestination

    data object PhoneManufacturerSpecificInstructions : SettingsDestination

    data class SS2DongleDetail(val identifier: String) : SettingsDestination

    data class ObsaRiaProductTutorial(val productClass: ProductClass) : SettingsDestination

    data object EvreRoTutorial : SettingsDestination

    data object SelteRixTutorial : SettingsDestination

    /**
     * The group type is a ProductClass, the same type ObsaRiaProductTutorial carries.
     */
    data class DorraRixDetail(val dorraRixId: DorraRixId, val dorraRixGroupType: ProductClass) : SettingsDestination
}
