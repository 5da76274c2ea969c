/*
 * Defines the closed set of events for the OBD detail screen. Because the interface is sealed, a
 * when over ObdDetailEvent can cover every case without an else branch.
 */
package com.pelrano.selterix.ui.device.detail.obd

import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.data.model.db.DeviceType
import app.product4.ProductFirmware

sealed interface ObdDetailEvent {
    object Back : ObdDetailEvent
    object Save : ObdDetailEvent
    object Retry : ObdDetailEvent
    data class OpenLink(val link: String) : ObdDetailEvent
    object Dismiss : ObdDetailEvent
    object Confirm : ObdDetailEvent
    object Refresh : ObdDetailEvent
    object Cancel : ObdDetailEvent
    object Connect : ObdDetailEvent
    object Disconnect : ObdDetailEvent

    data class UpdateCarYear(val year: String) : ObdDetailEvent
    data class UpdateCarModel(val model: String) : ObdDetailEvent
    /**
     * Carries in one event everything a firmware update refers to: the device's MAC address, its
     * device type and the chosen firmware.
     */
    data class UpdateFirmware(
        val macAddress: String,
        val deviceType: DeviceType,
        val firmware: ProductFirmware,
    ) : ObdDetailEvent

    data class ChangeCarDescription(
        val carDescription: String,
    ) : ObdDetailEvent

    /**
     * Carries both the list of selectable car types and the current choice, and that choice may be
     * null.
     */
    data class ChangeVehicleType(
        val availableCarTypes: List<CarType>,
        val carType: CarType?,
    ) : ObdDetailEvent
}
