package com.pelrano.selterix.data.model.db.converter

import device.NamedDeviceType

class NamedDeviceTypeConverter {

    fun fromEnum(type: NamedDeviceType?): String? {
        return type?.getKey()
    }

    fun toEnum(type: String?): NamedDeviceType? {
        // Only two keys map back; any other string, or null, gives null.
        return when (type) {
            NamedDeviceType.SOOTHING_HANDLE.getKey() -> NamedDeviceType.SOOTHING_HANDLE
            NamedDeviceType.CHEST_CLIP.getKey() -> NamedDeviceType.CHEST_CLIP
            else -> null
        }
    }
}
