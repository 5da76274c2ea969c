/*
 * Returns the latest firmware for an OBD device type only when the version checker reports it as
 * an update over the given version. Otherwise it returns null.
 */
package app.selterix.usecase

import app.product4.ProductFirmware
import app.soothing.mode.ProductSlug
import com.pelrano.selterix.data.model.db.DeviceType
import firmware.update.FirmwareVersionChecker
import product.ProductService

class FirmwareLookup(
    private val productRepository: ProductService,
) {
    suspend fun getFirmwareInfo(type: DeviceType, currentVersion: String): ProductFirmware? {
        // As an exhaustive when expression, this stops compiling if DeviceType gains a value
        // without a slug here.
        val product = when (type) {
            DeviceType.OBD_US -> ProductSlug("sensor-safe-us")
            DeviceType.OBD_EU -> ProductSlug("sensor-safe-eu")
        }
        // No stock entry for the slug means no update.
        val latest = productRepository.getProductStock(product.value) ?: return null
        if (!FirmwareVersionChecker.isUpdateAvailable(currentVersion, latest)) return null
        return latest
    }
}
