/*
 * Pairs nullable product setup parameters with a setup flow so that both travel as one value.
 */
package app.sensitivity

import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.data.model.ui.ProductSetupParameters

data class SetupNotificationSensitivityParameters(
    val productSetupParameters: ProductSetupParameters?,
    val obdProductSetupFlow: ObdProductSetupFlow
)
