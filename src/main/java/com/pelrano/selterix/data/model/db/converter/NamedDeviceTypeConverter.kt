/*
 * Maps a NamedDeviceType to its string value and back, with null passing through both ways.
 */
package com.pelrano.selterix.data.model.db.converter

import app.device2.NamedDeviceType

class NamedDeviceTypeConverter {

    fun fromEnum(type: NamedDeviceType?): String? {
        return type?.value
    }

    fun toEnum(type: String?): NamedDeviceType? {
        // Only the two listed values match, so null or any other string gives null.
        return when (type) {
            NamedDeviceType.SOOTHING_HANDLE.value -> NamedDeviceType.SOOTHING_HANDLE
            NamedDeviceType.CHEST_CLIP.value -> NamedDeviceType.CHEST_CLIP
            else -> null
        }
    }
}
