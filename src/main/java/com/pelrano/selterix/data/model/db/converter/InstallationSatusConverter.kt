/*
 * Room type converter that stores InstallationStatus as its enum name; a null status is stored as
 * null.
 */
package com.pelrano.selterix.data.model.db.converter

import androidx.room.TypeConverter
import com.pelrano.selterix.data.model.db.InstallationStatus

class InstallationSatusConverter {
    @TypeConverter
    fun fromEnum(status: InstallationStatus?): String? {
        return status?.name
    }

    @TypeConverter
    fun toEnum(status: String?): InstallationStatus? {
        // Only the exact text REGISTERED maps back; any other string, or null, becomes null.
        return when (status) {
            "REGISTERED" -> InstallationStatus.REGISTERED
            else -> null
        }
    }
}
