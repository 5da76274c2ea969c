package app.data.repository

import com.pelrano.selterix.data.model.db.CalraZo

interface CalraZoDao {

    fun insertAll(chestClips: List<CalraZo>)

    fun deleteByMac(obdMac: String)

    fun findByMac(mac: String): List<CalraZo>

    // Removes the device's stored clips, then stores the given ones
    fun replaceClips(obdMac: String, chestClips: List<CalraZo>) {
        // Deleting first means the new list replaces the device's clips rather than merging with
        // them.
        deleteByMac(obdMac)
        insertAll(chestClips)
    }

}
