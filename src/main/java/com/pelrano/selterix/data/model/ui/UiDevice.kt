package com.pelrano.selterix.data.model.ui

import com.pelrano.selterix.data.model.db.Seat

/** A device list item: its MAC address, whether it is connected, and its seat if it has one. */
interface UiDevice {
    val macAddress: String
    val isConnected: Boolean
    val seat: Seat?
}
