package app.eldaren

import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.data.model.ui.ProductSetupParameters

/**
 * The car type step of OBD setup, as CarTypePresenter drives it and DescribeCarTypeActivity shows it.
 */
interface DescribeCarTypeView {
   fun showCarTypeFragment(carType: CarType?)
   fun navigateToDiscoverDevice(productSetupParameters: ProductSetupParameters)
   fun navigateToMain()
   fun showConnectionError()
   fun continueToDiscoverDevice(productSetupParameters: ProductSetupParameters)
   fun navigateToNotificationSensitivity(flow: ObdProductSetupFlow, productParams: ProductSetupParameters?)
}
