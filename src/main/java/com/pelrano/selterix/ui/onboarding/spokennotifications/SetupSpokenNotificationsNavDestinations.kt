/*
 * Destinations of the spoken-notification setup: four setup steps carry the product setup
 * parameters, Main carries nothing and OpenUrl carries only the link.
 */
package com.pelrano.selterix.ui.onboarding.spokennotifications

import android.net.Uri
import com.pelrano.selterix.data.model.ui.ProductSetupParameters

/** Where the spoken-notification setup goes next; SetupSpokenNotificationsActivity starts each one. */
sealed interface SetupSpokenNotificationsNavDestinations {
    /**
     * The only destination with no data.
     */
    data object Main : SetupSpokenNotificationsNavDestinations
    data class Disclaimer(val parameters: ProductSetupParameters) : SetupSpokenNotificationsNavDestinations
    data class Tutorial(val parameters: ProductSetupParameters) : SetupSpokenNotificationsNavDestinations
    data class Discover(val parameters: ProductSetupParameters) : SetupSpokenNotificationsNavDestinations
    /**
     * Its field is named productSetupParameters, unlike parameters on the other steps.
     */
    data class Permissions(val productSetupParameters: ProductSetupParameters) : SetupSpokenNotificationsNavDestinations
    data class OpenUrl(val uri: Uri) : SetupSpokenNotificationsNavDestinations
}
