/*
 * Result of the setup options step; unlike the parameters, its id is non-null.
 */
package app.selterix.setup

import app.soothing.mode.Product
import family.DorraRixId

data class ProductSetupOptionsResult(
    val dorraRixId: DorraRixId,
    val product: Product,
    val isInitialOnboarding: Boolean,
    val addSelteRix: Boolean,
    val addEvreRo: Boolean,
)
