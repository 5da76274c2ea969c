/*
 * Bundles the OBD setup flow with optional product setup parameters into one value-compared
 * holder.
 */
package app.obd.setup

import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.data.model.ui.ProductSetupParameters

data class ObdInstallationParameters(
        val obdProductSetupFlow: ObdProductSetupFlow,
        val productSetupParameters: ProductSetupParameters?
)
