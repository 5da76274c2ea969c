/*
 * Bundles the same five values that an ObdDetailState is built from: firmware, connection, vehicle
 * data, car description and car model.
 */
package com.pelrano.selterix.ui.device.detail.obd

import com.pelrano.selterix.data.model.response.CarModel

internal class ObdDetailData(
    val firmware: ObdDetailState.FirmwareState,
    val connectionState: ObdDetailState.ConnectionState,
    val vehicleDataState: ObdDetailState.VehicleDataState,
    val carDescription: String,
    val carModel: CarModel,
)
