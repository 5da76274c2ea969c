/*
 * Translates device types between the remote schema enum and the app's DeviceType, in both
 * directions.
 */
package com.pelrano.selterix.data.parser

import schema.NamedDeviceType
import device.DeviceType

class NamedDeviceTypeParser {

    fun from(namedDeviceType: NamedDeviceType): DeviceType? {
        return when (namedDeviceType) {
            NamedDeviceType.CHEST_CLIP -> DeviceType.CHEST_CLIP
            NamedDeviceType.SOOTHING_HANDLE -> DeviceType.SOOTHING_HANDLE
            // The schema's `$UNKNOWN` catch-all maps to null, and that makes NamedDeviceParser
            // drop the device.
            NamedDeviceType.`$UNKNOWN` -> null
        }
    }

    fun toRemoteType(type: DeviceType): NamedDeviceType {
        return when (type) {
            DeviceType.CHEST_CLIP -> NamedDeviceType.CHEST_CLIP
            DeviceType.SOOTHING_HANDLE -> NamedDeviceType.SOOTHING_HANDLE
        }
    }
}
