/*
 * Implements UiDevice with a MAC address, a connection flag and a seat that may be null.
 */
package com.pelrano.selterix.data.model.ui

import com.pelrano.selterix.data.model.db.Seat

data class UiCalraZo(override val macAddress: String, override val isConnected: Boolean, override val seat: Seat?) :
        UiDevice
