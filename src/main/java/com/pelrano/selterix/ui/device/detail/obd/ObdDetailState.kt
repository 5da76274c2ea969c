/*
 * Immutable screen state: a description, four sealed sub-states for firmware, vehicle data,
 * connection and saving, flags that the screen turns into events, and pending edits.
 */
package com.pelrano.selterix.ui.device.detail.obd

import androidx.compose.runtime.Immutable
import app.product4.ProductFirmware
import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.response.CarModel

/**
 * Sub-state subclasses that carry values are plain classes, so two equal-looking instances compare
 * unequal, and so do states holding them.
 */
@Immutable
data class ObdDetailState(
    val carDescription: String = "",

    val firmwareState: FirmwareState = FirmwareState.Unknown,
    val vehicleDataState: VehicleDataState = VehicleDataState.Unknown,
    val connectionState: ConnectionState = ConnectionState.Unknown,
    val savingState: SavingState = SavingState.Idle,

    val countryCode: String? = null,

    val shouldNavigateBack: Boolean = false,
    val unableToChangeVehicleType: Boolean = false,
    val failedToTemporarilyDisconnect: Boolean = false,
    val unableToSaveDisconnectedObd: Boolean = false,

    val newCarType: CarType? = null,
    val carModel: CarModel? = null,
    val newDescription: String? = null,
) {


    /**
     * Unknown is the default. The other three cases cover a load in progress, loaded data and no
     * data.
     */
    sealed interface VehicleDataState {
        object Unknown : VehicleDataState
        object Loading : VehicleDataState
        /**
         * Carries the VIN, the current car type and the choices offered for changing it.
         */
        data class LoadedUsDongle(
            val vin: String,
            val carType: CarType,
            val carTypeOptions: List<CarType>,
        ) : VehicleDataState

        object NotAvailable : VehicleDataState
    }

    sealed class ConnectionState {
        object Unknown : ConnectionState()
        object Disconnected : ConnectionState()
        object Connecting : ConnectionState()
        class TemporarilyDisconnected(
            val until: Long,
        ) : ConnectionState()
        /**
         * since, like until above, is a raw Long with no unit stated here.
         */
        class Connected(
            val since: Long,
        ) : ConnectionState()
    }

    sealed class FirmwareState {
        object Unknown : FirmwareState()
        object Unavailable : FirmwareState()
        /**
         * firmware may be null while the MAC address, device type and current version are still
         * present.
         */
        class Available(
            val firmware: ProductFirmware?,
            val macAddress: String,
            val deviceType: DeviceType,
            val currentVersion: String
        ) : FirmwareState()
    }

    sealed class SavingState {
        object Idle : SavingState()
        object Saved : SavingState()
        object Saving : SavingState()
        /**
         * message may be null.
         */
        class Failed(
            val message: String?
        ) : SavingState()
    }

    companion object {
        /**
         * default() hands out this one shared instance: empty description, Unknown states, Idle
         * saving, every flag false and every nullable field null.
         */
        private val DEFAULT = ObdDetailState()
        fun default(): ObdDetailState = DEFAULT
    }
}
