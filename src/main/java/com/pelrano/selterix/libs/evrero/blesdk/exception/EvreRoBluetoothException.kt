/*
 * Base for Bluetooth errors, where @JvmOverloads also gives Java callers a message-only
 * constructor.
 */
package com.pelrano.selterix.libs.evrero.blesdk.exception

abstract class EvreRoBluetoothException @JvmOverloads constructor(
    override val message: String?,
    override val cause: Throwable? = null,
) : Exception()
