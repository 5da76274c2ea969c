/*
 * Contract the setup presenter calls on the product selection screen: a title for the country,
 * then one navigation or closeScreen, each passing the same setup parameters on.
 */
package app.setup

import com.pelrano.selterix.data.model.ui.ProductSetupParameters

/** What [SelteRixSetupPresenter] asks of the product selection screen. */
interface SelteRixSetupView {
    fun showTitle(countryCode: String)

    fun navigateToClipV3Setup(productSetupParameters: ProductSetupParameters)

    /**
     * obdFlow picks which of the two setup paths the next screen follows.
     */
    fun navigateToObdOrSs2Setup(obdFlow: Boolean, productSetupParameters: ProductSetupParameters)

    fun navigateToDiscoverDevice(productSetupParameters: ProductSetupParameters)

    fun navigateToPermissionSetup(obdFlow: Boolean, productSetupParameters: ProductSetupParameters)

    fun closeScreen()
}
