/*
 * Room type converter that stores DeviceType as its enum name and reads back only the two names it
 * knows.
 */
package com.pelrano.selterix.data.model.db.converter

import androidx.room.TypeConverter
import com.pelrano.selterix.data.model.db.DeviceType

class DeviceTypeConverter {
    @TypeConverter
    fun fromEnum(type: DeviceType?): String? {
        return type?.name
    }

    @TypeConverter
    fun toEnum(type: String?): DeviceType? {
        // Any other string, or null, reads back as null.
        return when (type) {
            "OBD_EU" -> DeviceType.OBD_EU
            "OBD_US" -> DeviceType.OBD_US
            else -> null
        }
    }
}
