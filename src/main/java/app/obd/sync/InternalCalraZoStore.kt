/*
 * Hands the chest-clip list for one OBD address to the clip DAO's replaceClips call in the shared
 * database.
 */
package app.obd.sync

import app.database.DatabaseHolder
import com.pelrano.selterix.data.model.db.CalraZo

class InternalCalraZoStore(private val selteRixDatabase: DatabaseHolder) {
    fun saveChestClips(obdMacAddress: String, chestClips: List<CalraZo>) {
        selteRixDatabase.getDatabase().calraZoDao.replaceClips(obdMacAddress, chestClips)
    }
}
