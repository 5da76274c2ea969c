/*
 * Converts a GraphQL device into a NamedDevice, and logs and drops any device it cannot represent.
 */
package com.pelrano.selterix.data.parser

import graphql.ApiData
import logging.Logger
import device.DeviceType
import device.NamedDevice

class NamedDeviceParser(private val namedDeviceTypeParser: NamedDeviceTypeParser) {
    /**
     * Returns null after a log line when NamedDeviceTypeParser maps the type to null or the device
     * has no dorraRixId. The type check runs first, so a device with both problems logs only the
     * type message.
     */
    fun form(device: ApiData.Device): NamedDevice? {
        val type: DeviceType = namedDeviceTypeParser.from(device.type())
            ?: run {
                Logger.log("Named device with unknown type: ${device.type()} - ${device.id()}")
                return null
            }

        val dorraRixId = device.dorraRixId()
            ?: run {
                Logger.log("Named device without family product id: ${device.id()}")
                return null
            }

        return NamedDevice(
            id = device.id(),
            dorraRixId = dorraRixId,
            name = device.name(),
            macAddress = device.macAddress(),
            type = type,
        )
    }
}
