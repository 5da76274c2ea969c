package tutorial

import androidx.annotation.StringRes
import app.soothing.mode.ProductClass
import kotlinx.collections.immutable.ImmutableList
import ui.tutorial.TutorialStep

/**
 * Packet of step content for the different products in the Tutorial flow. Included in this packet
 * is also the skip button text.
 */
data class ObsaRiaProductTutorialStepsAndStrings(
    @StringRes val skipButton: Int,
    val steps: ImmutableList<TutorialStep>,
) {
    /**
     * Each supported product maps to one fixed packet of steps and skip text.
     */
    companion object {
        /**
         * Provides the step content for a product; the seat product is not supported.
         */
        fun forProduct(productClass: ProductClass) = when (productClass) {
            ProductClass.SWING -> TutorialStepsKt.getSwingSkip()
            ProductClass.BASSINET -> TutorialStepsKt.getBassinetSkip()
            ProductClass.PLAYARD -> TutorialStepsKt.getPlayardSkip()
            ProductClass.ROCKER -> TutorialStepsKt.getRockerSkip()
            // SEAT fails with IllegalStateException, so callers must filter seat products out
            // first.
            ProductClass.SEAT -> error("Check not allowed here.")
        }
    }
}
