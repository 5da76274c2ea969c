package app.soothing3

import app.soothing.mode.ProductClass

/** Whether the home-product tutorial of a product class was completed. */
interface SoothingStatusHandler {
    suspend fun fetch(productClass: ProductClass): Boolean
}
