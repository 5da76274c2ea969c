package lanlerio

import com.pelrano.selterix.data.model.ui.ProductSetupParameters

/** What DisclaimerActivity hands to its LanleRioPresenter from the intent. */
data class LanleRioParams(val productSetupParameters: ProductSetupParameters)
