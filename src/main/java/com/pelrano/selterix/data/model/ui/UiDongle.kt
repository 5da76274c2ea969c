package com.pelrano.selterix.data.model.ui

import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.CarDetail
import com.pelrano.selterix.data.model.db.SensorDevice

/**
 * Car and carDetail are nullable, so a dongle may have no car attached.
 */
data class UiDongle (
    val sensorDevice: SensorDevice,
    val car : Car?,
    val isConnected: Boolean,
    val carDetail: CarDetail?
) : UiDevice
