/*
 * Stores and reads CalraZo rows in a Room database, selected and deleted by device MAC, on top of
 * the CalraZoDao contract. Writes go through an upsert adapter that first tries the insert
 * statement and, when that insert hits a key conflict, runs the update statement instead. Deletes
 * reuse one shared compiled statement. replaceClips wraps the interface's default
 * delete-then-insert in an outer transaction so both steps commit or roll back together. Every
 * method is blocking, and each reaches assertNotSuspendingTransaction, so none may be called from
 * inside a suspending Room transaction.
 */
package app.data.repository

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.pelrano.selterix.data.model.db.CalraZo

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class CalraZoDaoImpl(
    private val db: RoomDatabase
) : CalraZoDao {

    companion object {
        /**
         * Returns an empty list because CalraZo needs no type converters: every column is a
         * boolean, number or string that is bound directly.
         */
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }

    /**
     * One compiled DELETE statement is reused across calls, so each call must acquire it and hand
     * it back with release.
     */
    private val deleteByMacStatement = DeleteChestClipsStatement(db)
    /**
     * Upsert tries InsertCalraZoAdapter first and falls back to UpdateCalraZoAdapter when the
     * insert hits a unique-key conflict, so re-saving an existing clip overwrites its row instead
     * of failing.
     */
    private val upsertAdapter = EntityUpsertionAdapter(
        InsertCalraZoAdapter(db),
        UpdateCalraZoAdapter(db)
    )

    /**
     * The transactions opened inside deleteByMac and insertAll nest in this outer one. If either
     * step throws, setTransactionSuccessful is skipped and the deletion is rolled back along with
     * any partial insert, so a failed insert leaves the previous clips in place.
     */
    override fun replaceClips(obdMac: String, chestClips: List<CalraZo>) {
        db.beginTransaction()
        try {
            // The default body deletes first and then inserts. Reversing that order would delete
            // any just-inserted clips whose deviceMac equals obdMac.
            super.replaceClips(obdMac, chestClips)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Upserts the whole list in one transaction, so either every clip is written or none is; an
     * empty list commits with no change.
     */
    override fun insertAll(chestClips: List<CalraZo>) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            upsertAdapter.upsert(chestClips)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun deleteByMac(obdMac: String) {
        db.assertNotSuspendingTransaction()
        // The shared statement is acquired before binding and released in the outer finally even
        // if the delete throws, so the next caller can reuse it.
        val _stmt: SupportSQLiteStatement = deleteByMacStatement.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, obdMac)
        try {
            db.beginTransaction()
            try {
                // Deletes every row whose deviceMac equals obdMac; a MAC with no rows deletes
                // nothing and still commits.
                _stmt.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            deleteByMacStatement.release(_stmt)
        }
    }

    override fun findByMac(mac: String): List<CalraZo> {
        val _sql: String = "SELECT * FROM calrazo WHERE deviceMac = ?"
        // Takes a pooled query object with one argument slot; release in the finally block returns
        // it to the pool.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, mac)
        db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
            // Column positions are resolved by name once per query. getColumnIndexOrThrow throws
            // if the table lacks a column instead of reading the wrong one.
            val _cursorIndexOfIsBuckled: Int = getColumnIndexOrThrow(_cursor, "isBuckled")
            val _cursorIndexOfTemperature: Int = getColumnIndexOrThrow(_cursor, "temperature")
            val _cursorIndexOfBuckledFromMillis: Int = getColumnIndexOrThrow(_cursor, "buckledFromMillis")
            val _cursorIndexOfIsLowBattery: Int = getColumnIndexOrThrow(_cursor, "isLowBattery")
            val _cursorIndexOfOwnMac: Int = getColumnIndexOrThrow(_cursor, "ownMac")
            val _cursorIndexOfDeviceMac: Int = getColumnIndexOrThrow(_cursor, "deviceMac")
            val _cursorIndexOfRssi: Int = getColumnIndexOrThrow(_cursor, "rssi")
            val _cursorIndexOfVersionType: Int = getColumnIndexOrThrow(_cursor, "versionType")
            val _cursorIndexOfIsRegistered: Int = getColumnIndexOrThrow(_cursor, "isRegistered")
            // Capacity is preallocated from the row count; a MAC with no matching rows gives an
            // empty list, not null.
            val _result: MutableList<CalraZo> = ArrayList<CalraZo>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: CalraZo
                val _tmpIsBuckled: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsBuckled)
                // Booleans are stored as integers, so any nonzero value reads as true: 1 gives
                // true and 0 gives false.
                _tmpIsBuckled = _tmp != 0
                val _tmpTemperature: Int
                _tmpTemperature = _cursor.getInt(_cursorIndexOfTemperature)
                val _tmpBuckledFromMillis: Long?
                if (_cursor.isNull(_cursorIndexOfBuckledFromMillis)) {
                    _tmpBuckledFromMillis = null
                } else {
                    _tmpBuckledFromMillis = _cursor.getLong(_cursorIndexOfBuckledFromMillis)
                }
                val _tmpIsLowBattery: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsLowBattery)
                _tmpIsLowBattery = _tmp_1 != 0
                val _tmpOwnMac: String
                _tmpOwnMac = _cursor.getString(_cursorIndexOfOwnMac)
                val _tmpDeviceMac: String
                _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac)
                val _tmpRssi: Int
                _tmpRssi = _cursor.getInt(_cursorIndexOfRssi)
                val _tmpVersionType: Int
                _tmpVersionType = _cursor.getInt(_cursorIndexOfVersionType)
                _item = CalraZo(_tmpIsBuckled,_tmpTemperature,_tmpBuckledFromMillis,_tmpIsLowBattery,_tmpOwnMac,_tmpDeviceMac,_tmpRssi,_tmpVersionType)
                val _tmpIsRegistered: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsRegistered)
                _tmpIsRegistered = _tmp_2 != 0
                // isRegistered is not a constructor parameter, so it is read after construction
                // and assigned to the item's mutable property.
                _item.isRegistered = _tmpIsRegistered
                _result.add(_item)
            }
            return _result
        } finally {
            // Both the cursor and the pooled query are released even when reading a row throws.
            _cursor.close()
            _statement.release()
        }
    }

    private class DeleteChestClipsStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
        override fun createQuery(): String {
            val _query: String = "DELETE FROM calrazo where deviceMac = ?"
            return _query
        }
    }

    private class InsertCalraZoAdapter(database: RoomDatabase) : EntityInsertionAdapter<CalraZo>(database) {
        override fun createQuery(): String {
            // This column order fixes the bind positions 1 to 9 used in bind below.
            return "INSERT INTO `CalraZo` (`isBuckled`,`temperature`,`buckledFromMillis`,`isLowBattery`,`ownMac`,`deviceMac`,`rssi`,`versionType`,`isRegistered`) VALUES (?,?,?,?,?,?,?,?,?)"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: CalraZo) {
            val _tmp: Int = if (entity.isBuckled) 1 else 0
            statement.bindLong(1, _tmp.toLong())
            statement.bindLong(2, entity.temperature.toLong())
            val _tmpBuckledFromMillis: Long? = entity.buckledFromMillis
            if (_tmpBuckledFromMillis == null) {
                // A null buckledFromMillis is stored as SQL NULL, which findByMac's isNull check
                // turns back into null.
                statement.bindNull(3)
            } else {
                statement.bindLong(3, _tmpBuckledFromMillis)
            }
            val _tmp_1: Int = if (entity.isLowBattery) 1 else 0
            statement.bindLong(4, _tmp_1.toLong())
            statement.bindString(5, entity.ownMac)
            statement.bindString(6, entity.deviceMac)
            statement.bindLong(7, entity.rssi.toLong())
            statement.bindLong(8, entity.versionType.toLong())
            val _tmp_2: Int = if (entity.isRegistered) 1 else 0
            statement.bindLong(9, _tmp_2.toLong())
        }
    }

    private class UpdateCalraZoAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<CalraZo>(
        database) {
        override fun createQuery(): String {
            // Rows are matched by ownMac and deviceMac, the same pair written in the SET clause,
            // so an update rewrites the other seven columns of the row holding those MACs.
            return "UPDATE `CalraZo` SET `isBuckled` = ?,`temperature` = ?,`buckledFromMillis` = ?,`isLowBattery` = ?,`ownMac` = ?,`deviceMac` = ?,`rssi` = ?,`versionType` = ?,`isRegistered` = ? WHERE `ownMac` = ? AND `deviceMac` = ?"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: CalraZo) {
            val _tmp: Int = if (entity.isBuckled) 1 else 0
            statement.bindLong(1, _tmp.toLong())
            statement.bindLong(2, entity.temperature.toLong())
            val _tmpBuckledFromMillis: Long? = entity.buckledFromMillis
            if (_tmpBuckledFromMillis == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, _tmpBuckledFromMillis)
            }
            val _tmp_1: Int = if (entity.isLowBattery) 1 else 0
            statement.bindLong(4, _tmp_1.toLong())
            statement.bindString(5, entity.ownMac)
            statement.bindString(6, entity.deviceMac)
            statement.bindLong(7, entity.rssi.toLong())
            statement.bindLong(8, entity.versionType.toLong())
            val _tmp_2: Int = if (entity.isRegistered) 1 else 0
            statement.bindLong(9, _tmp_2.toLong())
            // Positions 10 and 11 feed the WHERE clause with the entity's own MACs. For ownMac "A"
            // and deviceMac "B", the update targets the row with A and B and writes A and B back
            // unchanged.
            statement.bindString(10, entity.ownMac)
            statement.bindString(11, entity.deviceMac)
        }
    }
}
