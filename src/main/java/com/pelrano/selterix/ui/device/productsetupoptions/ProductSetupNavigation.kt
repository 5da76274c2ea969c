/*
 * Targets of the setup options screen: each step holds the ProductSetupOptionsResult it hands on,
 * while Close holds nothing.
 */
package com.pelrano.selterix.ui.device.productsetupoptions

import app.selterix.setup.ProductSetupOptionsResult

/** Where the setup options screen goes next; the setup steps take [setupParams]. */
sealed interface ProductSetupNavigation {
    /**
     * These are data classes, so two destinations with equal parameters compare equal.
     */
    data class SeatTutorial(val setupParams: ProductSetupOptionsResult) : ProductSetupNavigation
    data class ProductSelection(val setupParams: ProductSetupOptionsResult) : ProductSetupNavigation
    data class EvreRoTutorial(val setupParams: ProductSetupOptionsResult) : ProductSetupNavigation
    data class DiscoverEvreRo(val setupParams: ProductSetupOptionsResult) : ProductSetupNavigation
    data class PermissionSetup(val setupParams: ProductSetupOptionsResult) : ProductSetupNavigation
    /**
     * The one destination with no setup parameters.
     */
    data object Close : ProductSetupNavigation
}
