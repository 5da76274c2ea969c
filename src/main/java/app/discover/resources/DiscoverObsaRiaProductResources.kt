/*
 * Holds the integer values a discovery screen uses for each scan outcome (found, multiple found,
 * not found, request failed, scanning), its help, continue and try-again buttons and a scanning
 * animation. The companion maps a ProductClass to one preset object, and SEAT has no preset.
 */
package app.discover.resources

import app.soothing.mode.ProductClass

data class DiscoverObsaRiaProductResources(
    val foundTitle: Int,
    val multipleFoundTitle: Int,
    val multipleFoundSubtitle: Int,
    val notFoundFoundTitle: Int,
    val notFoundFoundSubtitle: Int,
    val requestFailedFoundTitle: Int,
    val requestFailedFoundSubtitle: Int,
    val scanningFoundTitle: Int,
    val scanningFoundSubtitle: Int,
    val helpButton: Int,
    val continueButton: Int,
    val tryAgainButton: Int,
    val scanningAnimation: Int,
) {
    companion object {
        fun forProductClass(productClass: ProductClass): DiscoverObsaRiaProductResources {
            return when (productClass) {
                ProductClass.SWING -> DiscoverObsaRiaProductResourcesPresets.swing
                ProductClass.BASSINET -> DiscoverObsaRiaProductResourcesPresets.bassinet
                ProductClass.PLAYARD -> DiscoverObsaRiaProductResourcesPresets.playard
                ProductClass.ROCKER -> DiscoverObsaRiaProductResourcesPresets.rocker
                // error throws IllegalStateException, so callers must keep SEAT out before asking
                // for resources, or the screen fails while it loads.
                ProductClass.SEAT -> error("SEAT not allowed here.")
            }
        }
    }
}
