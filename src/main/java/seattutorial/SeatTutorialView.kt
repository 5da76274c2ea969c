/*
 * Screen actions that SeatTutorialPresenter calls: leaving the tutorial and toggling skip.
 */
package seattutorial

import com.pelrano.selterix.data.model.ui.ProductSetupParameters

interface SeatTutorialView {
    fun openProductSelection(productSetupParameters: ProductSetupParameters)
    fun close()
    fun showSkipAction()
    fun hideSkipAction()
}
