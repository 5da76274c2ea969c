/*
 * Groups the MAC address, setup flow, first-OBD flag and optional setup parameters that
 * CarTypePresenter also takes.
 */
package app.eldaren

import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.data.model.ui.ProductSetupParameters

data class DescribeCarTypeParameters(
   val obdMacAddress: String,
   val obdProductSetupFlow: ObdProductSetupFlow,
   val isFirstObd: Boolean,
   val productSetupParameters: ProductSetupParameters?
)
