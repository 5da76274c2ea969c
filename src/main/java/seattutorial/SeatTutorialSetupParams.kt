package seattutorial

import com.pelrano.selterix.data.model.ui.ProductSetupParameters

/** The product setup the tutorial continues into, or null when it was opened on its own. */
data class SeatTutorialSetupParams(val productSetupParameters: ProductSetupParameters?)
