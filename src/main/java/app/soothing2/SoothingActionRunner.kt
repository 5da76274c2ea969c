/*
 * Dispatches a product class to the store setter for that class's tutorial flag; perform suspends
 * only through those store calls.
 */
package app.soothing2

import account.store.TutorialStateStore
import app.soothing.mode.ProductClass
import app.soothing3.SoothingActionHandler

class SoothingActionRunner(
    private val accountSoothingDevicesStore: TutorialStateStore,
) : SoothingActionHandler {
    override suspend fun perform(productClass: ProductClass) {
        when (productClass) {
            ProductClass.SWING    -> accountSoothingDevicesStore.setIsSwingTutorialCompleted()
            ProductClass.BASSINET -> accountSoothingDevicesStore.setIsBassinetTutorialCompleted()
            ProductClass.PLAYARD  -> accountSoothingDevicesStore.setIsPlayardTutorialCompleted()
            ProductClass.ROCKER   -> accountSoothingDevicesStore.setIsRockerTutorialCompleted()
            // Returning Unit keeps the branch present so every enum constant is covered.
            ProductClass.SEAT     -> Unit   // nothing is stored for seats
        }
    }
}
