/*
 * Holds the OBD device's MAC address, device type and setup flow, plus setup parameters that may
 * be null, as one value.
 */
package app.obd.eldaren

import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.data.model.ui.ProductSetupParameters

data class DescribeYourCarParameters(
    val obdMacAddress: String,
    val deviceType: DeviceType,
    val obdProductSetupFlow: ObdProductSetupFlow,
    val productSetupParameters: ProductSetupParameters?
)
