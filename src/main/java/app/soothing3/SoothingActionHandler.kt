package app.soothing3

import app.soothing.mode.ProductClass

/** Marks the home-product tutorial of a product class as completed. */
interface SoothingActionHandler {
    suspend fun perform(productClass: ProductClass)
}
