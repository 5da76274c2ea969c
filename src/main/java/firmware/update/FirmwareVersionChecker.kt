package firmware.update

import app.product4.ProductFirmware

/**
 * A checker which computes if there is a new firmware available for your device by comparing 
 * fw versions
 * */
object FirmwareVersionChecker {

    /**
     * Compares the fw version of the device with that of the remote firmware
     * @param deviceFirmwareVersion firmware version of the device
     * @param remoteFirmware remote firmware info
     * @return true if [ProductFirmware.isValid] is true and the remote firmware version is
     * greater than the device firmware version
     * */
    fun isUpdateAvailable(
        deviceFirmwareVersion: String, remoteFirmware: ProductFirmware
    ): Boolean {
        
        // A false isValid means no update is offered, whatever the versions.
        val isLast9ReleasesWithoutUpdate = !remoteFirmware.isValid()
        // Versions compare as whole integers, so "12" beats "9". Non-numeric input throws
        // NumberFormatException, but only when isValid is true.
        return !isLast9ReleasesWithoutUpdate &&
                Integer.parseInt(remoteFirmware.version) > Integer.parseInt(deviceFirmwareVersion)
    }
}
