/*
 * Picks the device type and vehicle type for a car from its brand, year and chosen CarType,
 * measured against the saved settings and firmware version in DeviceValues. A car-based override
 * from modeForModel takes precedence over the default for a CarType. resolveMode reports only a
 * change from the saved pair. availableCarTypes limits choices by brand, year and firmware.
 */
package vehicle

import com.pelrano.selterix.data.model.annotation.VehicleType
import com.pelrano.selterix.data.model.annotation.VehicleType.HYBRID
import com.pelrano.selterix.data.model.annotation.VehicleType.ICE
import com.pelrano.selterix.data.model.annotation.VehicleType.MAZDA
import com.pelrano.selterix.data.model.annotation.VehicleType.OBD_DISABLED
import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.DeviceType.OBD_EU
import com.pelrano.selterix.data.model.db.DeviceType.OBD_US
import com.pelrano.selterix.data.model.response.CarModel

class VehicleModeResolver(private val deviceValues: DeviceValues) {

    data class DeviceValues(
        val savedDeviceType: DeviceType,
        val vehicleType: VehicleType,
        val firmwareVersion: Int,
    )

    fun resolveMode(
        carInformation: CarModel,
        type: CarType?,
        ignoreCurrentMode: Boolean = false,
    ): VehicleMode? {
        val currentMode = VehicleMode(deviceValues.savedDeviceType, deviceValues.vehicleType)
        val mode = if (type == null) modeForModel(carInformation) else modeFor(carInformation, type)
        /**
         * Null means no change. For example, with saved OBD_US/ICE and STANDARD the result is null
         * unless ignoreCurrentMode is set. The result is also null when type is null and no
         * override applies.
         */
        return mode.takeIf { ignoreCurrentMode || currentMode != mode }
    }

    fun resolveCarType(vehicleMode: VehicleMode, type: CarType?): CarType? {
        type ?: return null
        // If the type's default already matches the saved pair, the given type is kept. Otherwise
        // it is derived from the mode, for example HYBRID gives STANDARD_WITH_START_STOP.
        if (defaultModeFor(type) == VehicleMode(deviceValues.savedDeviceType, deviceValues.vehicleType)) return type
        return when (vehicleMode.vehicleType) {
            ICE -> CarType.STANDARD
            HYBRID -> CarType.STANDARD_WITH_START_STOP
            OBD_DISABLED -> CarType.INCOMPATIBLE
            MAZDA -> CarType.INCOMPATIBLE
            VehicleType.SIMULATOR -> CarType.SIMULATOR
        }
    }

    fun availableCarTypes(carModel: CarModel): List<CarType> {
        // Mazda cars and pre-2007 cars on firmware 4 or later offer no selectable types.
        if (isMazda(carModel) || isPre2007Model(carModel)) {
            return listOf()
        }

        return buildList {
            add(CarType.STANDARD)
            add(CarType.STANDARD_WITH_START_STOP)
            add(CarType.HYBRID)
            if (isNotProd()) {
                add(CarType.SIMULATOR)
            }

            if (isFirmwareSupported()) {
                addAll(listOf(CarType.INCOMPATIBLE, CarType.ELECTRIC, CarType.HYBRID_WITH_PLUG))
            }
        }
    }

    private fun isPre2007Model(carInformation: CarModel): Boolean =
        isFirmwareSupported() && (carInformation.year?.toInt() ?: Int.MAX_VALUE) < 2007

    private fun isFirmwareSupported(): Boolean {
        return deviceValues.firmwareVersion >= 4
    }

    private fun isMazda(carInformation: CarModel): Boolean =
        carInformation.brand?.lowercase() == "mazda"

    /**
     * A non-Mazda car while the device is still set to MAZDA mode.
     */
    private fun isMazdaIncompatible(carInformation: CarModel): Boolean =
        !isMazda(carInformation) && deviceValues.vehicleType == MAZDA

    /**
     * Check order matters: a pre-2007 Mazda gets MAZDA, not OBD_DISABLED.
     */
    private fun modeForModel(carInformation: CarModel): VehicleMode? = when {
        isMazda(carInformation) -> VehicleMode(OBD_EU, MAZDA)
        isPre2007Model(carInformation) -> VehicleMode(OBD_EU, OBD_DISABLED)
        isMazdaIncompatible(carInformation) -> VehicleMode(OBD_US, ICE)
        else -> null
    }

    private fun modeFor(carInformation: CarModel, type: CarType): VehicleMode {
        return modeForModel(carInformation) ?: defaultModeFor(type)
    }

    private fun defaultModeFor(type: CarType): VehicleMode = when (type) {
        CarType.STANDARD -> VehicleMode(OBD_US, ICE)
        CarType.STANDARD_WITH_START_STOP -> VehicleMode(OBD_US, HYBRID)
        CarType.HYBRID -> VehicleMode(OBD_US, HYBRID)
        CarType.ELECTRIC -> VehicleMode(OBD_EU, OBD_DISABLED)
        CarType.INCOMPATIBLE -> VehicleMode(OBD_EU, OBD_DISABLED)
        CarType.HYBRID_WITH_PLUG -> VehicleMode(OBD_EU, OBD_DISABLED)
        CarType.SIMULATOR -> VehicleMode(OBD_US, VehicleType.SIMULATOR)
    }

    // Constant in this build, so always false
    private fun isNotProd(): Boolean = !"prod".contains("prod")
}
