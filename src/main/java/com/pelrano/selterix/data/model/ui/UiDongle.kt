package com.pelrano.selterix.data.model.ui

import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.CarDetail
import com.pelrano.selterix.data.model.db.Seat
import com.pelrano.selterix.data.model.db.SensorDevice

/**
 * Car and carDetail are nullable, so a dongle may have no car attached. A dongle has no seat.
 */
data class UiDongle (
    val sensorDevice: SensorDevice,
    val car : Car?,
    override val isConnected: Boolean,
    val carDetail: CarDetail?
) : UiDevice {
    override val macAddress: String get() = sensorDevice.macAddress
    override val seat: Seat? get() = null
}
