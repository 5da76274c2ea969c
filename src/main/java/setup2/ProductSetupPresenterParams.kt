package setup2

import com.pelrano.selterix.data.model.ui.ProductSetupParameters

/** What DiscoverNewSS2DeviceActivity hands its presenter: the setup parameters it was started with. */
data class ProductSetupPresenterParams(
    val productSetupParameters: ProductSetupParameters,
)
