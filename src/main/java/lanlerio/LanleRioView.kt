package lanlerio

import com.pelrano.selterix.data.model.ui.ProductSetupParameters

/**
 * The seat-sensor disclaimer step of product setup, as LanleRioPresenter drives it and
 * DisclaimerActivity shows it.
 */
interface LanleRioView {
	fun navigateToPermissions(productSetupParameters: ProductSetupParameters)
	fun navigateToDiscover(productSetupParameters: ProductSetupParameters)
	fun navigateToTutorial(productSetupParameters: ProductSetupParameters)
	fun navigateToMain()
	fun close()
}
