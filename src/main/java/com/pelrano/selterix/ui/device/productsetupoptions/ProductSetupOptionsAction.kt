/*
 * Lists the user actions the setup-options screen can send to its handler; two of them carry data,
 * a URI to open or an option to toggle.
 */
package com.pelrano.selterix.ui.device.productsetupoptions

import app.selterix.setup.ProductSetupOption

sealed interface ProductSetupOptionsAction {
    object Reload : ProductSetupOptionsAction
    object Dismiss : ProductSetupOptionsAction
    object OpenMainScreen : ProductSetupOptionsAction
    data class OpenUri(val uri: String) : ProductSetupOptionsAction
    data class ToggleOption(val option: ProductSetupOption) : ProductSetupOptionsAction
}
