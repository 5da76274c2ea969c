package app.product3

import com.pelrano.selterix.data.model.ui.ProductSetupParameters

/** What DiscoverNewDeviceActivity hands its presenter: the setup parameters it was started with. */
data class DiscoverNewDeviceArguments(
    val productSetupParameters: ProductSetupParameters,
)
