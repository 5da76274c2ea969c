/*
 * Reads the tutorial flag for a product class from the store, mirroring the setter dispatch in
 * SoothingActionRunner.
 */
package app.soothing2

import account.store.TutorialStateStore
import app.soothing.mode.ProductClass
import app.soothing3.SoothingStatusHandler

class SoothingStatusQuery(
    private val accountSoothingDevicesStore: TutorialStateStore,
) : SoothingStatusHandler {
    /**
     * As an expression over the enum, the when must cover every constant, so a new ProductClass
     * fails to compile until mapped here.
     */
    override suspend fun fetch(productClass: ProductClass): Boolean =
        when (productClass) {
            ProductClass.SWING    -> accountSoothingDevicesStore.isSwingTutorialCompleted()
            ProductClass.BASSINET -> accountSoothingDevicesStore.isBassinetTutorialCompleted()
            ProductClass.PLAYARD  -> accountSoothingDevicesStore.isPlayardTutorialCompleted()
            ProductClass.ROCKER   -> accountSoothingDevicesStore.isRockerTutorialCompleted()
            ProductClass.SEAT     -> false   // seats always report false
        }
}
