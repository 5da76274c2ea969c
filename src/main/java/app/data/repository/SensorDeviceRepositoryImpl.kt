/*
 * Stores and reads sensor device records in a Room-backed SQLite table, matching rows by MAC
 * address in every delete, update, register and single-row lookup. Write paths use adapters and
 * shared statements that are built once per repository. Each write runs in its own transaction on
 * the calling thread. Read paths take a pooled query, walk the cursor, turn the text columns for
 * device type, physical device type and installation status back into enums through the two
 * converter fields, and release the query when finished. Whole-table reads come as a suspending
 * one-shot load or as a Flow that re-queries whenever the table changes.
 */
package app.data.repository

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import android.database.Cursor

import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.InstallationStatus
import com.pelrano.selterix.data.model.db.SensorDevice
import com.pelrano.selterix.data.model.db.converter.DeviceTypeConverter
import com.pelrano.selterix.data.model.db.converter.InstallationSatusConverter

import java.util.ArrayList
import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

/**
 * Every adapter, shared statement and query in this class is bound to the database passed in, and
 * the statements are created when the instance is built, so an instance is tied to that database
 * for its whole life.
 */
class SensorDeviceRepositoryImpl(
    private val database: RoomDatabase
) : SensorDeviceRepository {
    
    /**
     * Reports no extra converter classes: the two converters this class needs are created directly
     * as fields below, not supplied from outside.
     */
    companion object {
        /**
         * Returns an empty immutable list.
         */
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
    
    // Type converters for Room
    private val deviceTypeConverter = DeviceTypeConverter()
    /**
     * Turns InstallationStatus into stored text for insert and update, and back into the enum on
     * every read path; a null from toEnum on read aborts the mapping of that row.
     */
    private val installationStatusConverter = InstallationSatusConverter()

    // insert statement generation
    private val insertionAdapter: EntityInsertionAdapter<SensorDevice> = object :
        EntityInsertionAdapter<SensorDevice>(database) {
        // With SQLite's OR IGNORE clause, a row that would break a uniqueness or NOT NULL
        // constraint is skipped without raising an error, so insertDevice gives the caller no sign
        // that a device was not stored.
        override fun createQuery(): String {
            return "INSERT OR IGNORE INTO `SensorDevice` (`macAddress`,`deviceType`,`physicalDeviceType`,`rssi`,`firmwareVersion`,`installationStatus`,`reconnectAt`) VALUES (?,?,?,?,?,?,?)"
        }

        // Binds the seven placeholders in the same order as the column list. Enum fields become
        // text through the converters, and a null converter result is bound as SQL NULL. rssi and
        // firmwareVersion are widened to Long because SQLite statements bind integers as 64-bit
        // values.
        override fun bind(statement: SupportSQLiteStatement, entity: SensorDevice) {
            statement.bindString(1, entity.macAddress)
            // The deviceTypeMode property is stored in the deviceType column, and the read paths
            // look it up under that column name, so the two names must be changed together.
            val _tmp: String? = deviceTypeConverter.fromEnum(entity.deviceTypeMode)
            if (_tmp == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, _tmp)
            }
            val _tmp_1: String? = deviceTypeConverter.fromEnum(entity.physicalDeviceType)
            if (_tmp_1 == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, _tmp_1)
            }
            statement.bindLong(4, entity.rssi.toLong())
            statement.bindLong(5, entity.firmwareVersion.toLong())
            val _tmp_2: String? = installationStatusConverter.fromEnum(entity.installationStatus)
            if (_tmp_2 == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, _tmp_2)
            }
            statement.bindLong(7, entity.reconnectAt)
        }
    }
    
    // delete statement generation
    private val deleteAdapter: EntityDeletionOrUpdateAdapter<SensorDevice> = object :
        EntityDeletionOrUpdateAdapter<SensorDevice>(database) {
        // Rows are matched on macAddress alone, so a delete removes every row with that address,
        // whatever its other columns hold.
        override fun createQuery(): String {
            return "DELETE FROM `SensorDevice` WHERE `macAddress` = ?"
        }

        // Only the address is bound; all other fields of the passed device are ignored.
        override fun bind(statement: SupportSQLiteStatement, entity: SensorDevice) {
            statement.bindString(1, entity.macAddress)
        }
    }
    
    // update statement generation
    private val updateAdapter: EntityDeletionOrUpdateAdapter<SensorDevice> = object :
        EntityDeletionOrUpdateAdapter<SensorDevice>(database) {
        override fun createQuery(): String {
            // The eighth placeholder repeats the address for the WHERE clause, so SET rewrites the
            // key to its own value and an address that is not stored matches no row. OR ABORT
            // undoes just this statement on a constraint violation and raises an error. That error
            // leaves updateDevice before setTransactionSuccessful, so the enclosing transaction
            // ends without a commit.
            return "UPDATE OR ABORT `SensorDevice` SET `macAddress` = ?,`deviceType` = ?,`physicalDeviceType` = ?,`rssi` = ?,`firmwareVersion` = ?,`installationStatus` = ?,`reconnectAt` = ? WHERE `macAddress` = ?"
        }

        // Binds the same seven values as the insert adapter, then binds the address again at index
        // 8 for the WHERE clause; the indexes must follow the SET list order exactly.
        override fun bind(statement: SupportSQLiteStatement, entity: SensorDevice) {
            statement.bindString(1, entity.macAddress)
            val _tmp: String? = deviceTypeConverter.fromEnum(entity.deviceTypeMode)
            if (_tmp == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, _tmp)
            }
            val _tmp_1: String? = deviceTypeConverter.fromEnum(entity.physicalDeviceType)
            if (_tmp_1 == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, _tmp_1)
            }
            statement.bindLong(4, entity.rssi.toLong())
            statement.bindLong(5, entity.firmwareVersion.toLong())
            val _tmp_2: String? = installationStatusConverter.fromEnum(entity.installationStatus)
            if (_tmp_2 == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, _tmp_2)
            }
            statement.bindLong(7, entity.reconnectAt)
            statement.bindString(8, entity.macAddress)
        }
    }
    
    // delete all devices query
    private val deleteAllQuery = object : SharedSQLiteStatement(database) {
        public override fun createQuery(): String {
            val query = "DELETE FROM sensordevice"
            return query
        }
    }
    
    // update firmware query
    private val updateFirmwareQuery = object : SharedSQLiteStatement(database) {
        public override fun createQuery(): String {
            // Changes only the firmware version and physical device type of one address, and every
            // other column keeps its value. registerDevice binds the placeholders in order: 1
            // firmwareVersion, 2 physicalDeviceType, 3 macAddress.
            val query = """
            UPDATE sensordevice 
            SET firmwareVersion = ?, physicalDeviceType = ? 
            WHERE macAddress = ?
        """
            return query
        }
    }

    /**
     * Reads every stored device once and returns an empty list when the table is empty.
     * CoroutinesRoom.execute runs the callable outside a transaction on Room's query executor and
     * ties the cancellation signal to the calling coroutine, so cancelling the caller can
     * interrupt a running query.
     */
    override suspend fun loadDevices(): List<SensorDevice> {
        // The 0 is the number of bind arguments. SQLite table names are case-insensitive, so
        // sensordevice names the same table as the backticked SensorDevice in the adapters. The
        // query comes from Room's shared pool and must be released exactly once, which the finally
        // block does.
        val _rootStatement = RoomSQLiteQuery.acquire(
            "SELECT * FROM sensordevice",
            0
        )
        val _statement = _rootStatement
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            database,
            false,
            _cancellationSignal,
            object : Callable<List<SensorDevice>> {
                override fun call(): List<SensorDevice> {
                    // Passing false reads rows straight from the live database cursor without
                    // copying them first, so the cursor must be closed before the statement goes
                    // back to the pool.
                    val _cursor: Cursor =
                        query(database, _statement, false, _cancellationSignal)
                    try {
                        // Column positions are looked up by name once, before the loop, and
                        // getColumnIndexOrThrow throws if the schema no longer has a column with
                        // that name.
                        val _cursorIndexOfMacAddress: Int =
                            getColumnIndexOrThrow(_cursor, "macAddress")
                        val _cursorIndexOfDeviceTypeMode: Int =
                            getColumnIndexOrThrow(_cursor, "deviceType")
                        val _cursorIndexOfPhysicalDeviceType: Int =
                            getColumnIndexOrThrow(_cursor, "physicalDeviceType")
                        val _cursorIndexOfRssi: Int =
                            getColumnIndexOrThrow(_cursor, "rssi")
                        val _cursorIndexOfFirmwareVersion: Int =
                            getColumnIndexOrThrow(_cursor, "firmwareVersion")
                        val _cursorIndexOfInstallationStatus: Int =
                            getColumnIndexOrThrow(_cursor, "installationStatus")
                        val _cursorIndexOfReconnectAt: Int =
                            getColumnIndexOrThrow(_cursor, "reconnectAt")
                        // The list is sized from the row count up front; with zero rows the loop
                        // body never runs and the empty list is returned.
                        val _result: MutableList<SensorDevice> = ArrayList<SensorDevice>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: SensorDevice
                            val _tmpMacAddress: String
                            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress)
                            val _tmp: DeviceType
                            val _tmpDeviceTypeMode: String?
                            if (_cursor.isNull(_cursorIndexOfDeviceTypeMode)) {
                                _tmpDeviceTypeMode = null
                            } else {
                                _tmpDeviceTypeMode = _cursor.getString(_cursorIndexOfDeviceTypeMode)
                            }
                            // SensorDevice needs a non-null DeviceType, so a null converter result
                            // aborts the whole read with IllegalStateException, after the finally
                            // block has closed the cursor and released the statement.
                            var _tmp_1: DeviceType? = deviceTypeConverter.toEnum(_tmpDeviceTypeMode)
                            if (_tmp_1 == null) {
                                throw IllegalStateException("Expected NON-NULL 'com.pelrano.selterix.`data`.model.db.DeviceType', but it was NULL.")
                            } else {
                                _tmp = _tmp_1
                            }
                            val _tmp_2: DeviceType
                            val _tmpPhysicalDeviceType: String?
                            if (_cursor.isNull(_cursorIndexOfPhysicalDeviceType)) {
                                _tmpPhysicalDeviceType = null
                            } else {
                                _tmpPhysicalDeviceType =
                                    _cursor.getString(_cursorIndexOfPhysicalDeviceType)
                            }
                            // _tmp_1 is reused for the physical device type, and the same null
                            // rule applies.
                            _tmp_1 = deviceTypeConverter.toEnum(_tmpPhysicalDeviceType)
                            if (_tmp_1 == null) {
                                throw IllegalStateException("Expected NON-NULL 'com.pelrano.selterix.`data`.model.db.DeviceType', but it was NULL.")
                            } else {
                                _tmp_2 = _tmp_1
                            }
                            val _tmpRssi: Int
                            _tmpRssi = _cursor.getInt(_cursorIndexOfRssi)
                            val _tmpFirmwareVersion: Int
                            _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion)
                            val _tmp_3: InstallationStatus
                            val _tmpInstallationStatus: String?
                            if (_cursor.isNull(_cursorIndexOfInstallationStatus)) {
                                _tmpInstallationStatus = null
                            } else {
                                _tmpInstallationStatus =
                                    _cursor.getString(_cursorIndexOfInstallationStatus)
                            }
                            val _tmpInstallationStatus_1: InstallationStatus? =
                                installationStatusConverter.toEnum(_tmpInstallationStatus)
                            if (_tmpInstallationStatus_1 == null) {
                                throw IllegalStateException("Expected NON-NULL 'com.pelrano.selterix.`data`.model.db.InstallationStatus', but it was NULL.")
                            } else {
                                _tmp_3 = _tmpInstallationStatus_1
                            }
                            val _tmpReconnectAt: Long
                            _tmpReconnectAt = _cursor.getLong(_cursorIndexOfReconnectAt)
                            // The constructor arguments are positional: address, device type,
                            // physical device type, rssi, firmware version, installation status,
                            // reconnectAt. Reordering SensorDevice's two DeviceType parameters
                            // would silently swap those values here.
                            _item =
                                SensorDevice(_tmpMacAddress, _tmp, _tmp_2, _tmpRssi, _tmpFirmwareVersion, _tmp_3, _tmpReconnectAt)
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // The cursor is closed first and the statement released second, so the
                        // pooled query goes back only after nothing reads from it.
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
    }

    /**
     * Returns a Flow that runs the same whole-table read on first collection and again each time
     * Room reports a committed change to the sensordevice table. insertDevice, deleteDevice,
     * updateDevice and registerDevice all write to that table. Each emission is a new list.
     */
    override fun getDevices(): Flow<List<SensorDevice>> {
        val _rootStatement = RoomSQLiteQuery.acquire(
            "SELECT * FROM sensordevice",
            0
        )
        val _statement = _rootStatement
        // This table array is what links re-querying to writes; a query that also read other
        // tables would need those tables listed here as well to react to their changes.
        return CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf<String>("sensordevice"),
            object : Callable<List<SensorDevice>> {
                override fun call(): List<SensorDevice> {
                    // No cancellation signal is passed here, so cancelling the collector does not
                    // interrupt a query that is already running.
                    val _cursor: Cursor =
                        query(database, _statement, false, null)
                    try {
                        val _cursorIndexOfMacAddress: Int =
                            getColumnIndexOrThrow(_cursor, "macAddress")
                        val _cursorIndexOfDeviceTypeMode: Int =
                            getColumnIndexOrThrow(_cursor, "deviceType")
                        val _cursorIndexOfPhysicalDeviceType: Int =
                            getColumnIndexOrThrow(_cursor, "physicalDeviceType")
                        val _cursorIndexOfRssi: Int =
                            getColumnIndexOrThrow(_cursor, "rssi")
                        val _cursorIndexOfFirmwareVersion: Int =
                            getColumnIndexOrThrow(_cursor, "firmwareVersion")
                        val _cursorIndexOfInstallationStatus: Int =
                            getColumnIndexOrThrow(_cursor, "installationStatus")
                        val _cursorIndexOfReconnectAt: Int =
                            getColumnIndexOrThrow(_cursor, "reconnectAt")
                        val _result: MutableList<SensorDevice> = ArrayList<SensorDevice>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: SensorDevice
                            val _tmpMacAddress: String
                            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress)
                            val _tmp: DeviceType
                            val _tmpDeviceTypeMode: String?
                            if (_cursor.isNull(_cursorIndexOfDeviceTypeMode)) {
                                _tmpDeviceTypeMode = null
                            } else {
                                _tmpDeviceTypeMode = _cursor.getString(_cursorIndexOfDeviceTypeMode)
                            }
                            var _tmp_1: DeviceType? = deviceTypeConverter.toEnum(_tmpDeviceTypeMode)
                            if (_tmp_1 == null) {
                                throw IllegalStateException("Expected NON-NULL 'com.pelrano.selterix.`data`.model.db.DeviceType', but it was NULL.")
                            } else {
                                _tmp = _tmp_1
                            }
                            val _tmp_2: DeviceType
                            val _tmpPhysicalDeviceType: String?
                            if (_cursor.isNull(_cursorIndexOfPhysicalDeviceType)) {
                                _tmpPhysicalDeviceType = null
                            } else {
                                _tmpPhysicalDeviceType =
                                    _cursor.getString(_cursorIndexOfPhysicalDeviceType)
                            }
                            _tmp_1 = deviceTypeConverter.toEnum(_tmpPhysicalDeviceType)
                            if (_tmp_1 == null) {
                                throw IllegalStateException("Expected NON-NULL 'com.pelrano.selterix.`data`.model.db.DeviceType', but it was NULL.")
                            } else {
                                _tmp_2 = _tmp_1
                            }
                            val _tmpRssi: Int
                            _tmpRssi = _cursor.getInt(_cursorIndexOfRssi)
                            val _tmpFirmwareVersion: Int
                            _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion)
                            val _tmp_3: InstallationStatus
                            val _tmpInstallationStatus: String?
                            if (_cursor.isNull(_cursorIndexOfInstallationStatus)) {
                                _tmpInstallationStatus = null
                            } else {
                                _tmpInstallationStatus =
                                    _cursor.getString(_cursorIndexOfInstallationStatus)
                            }
                            val _tmpInstallationStatus_1: InstallationStatus? =
                                installationStatusConverter.toEnum(_tmpInstallationStatus)
                            if (_tmpInstallationStatus_1 == null) {
                                throw IllegalStateException("Expected NON-NULL 'com.pelrano.selterix.`data`.model.db.InstallationStatus', but it was NULL.")
                            } else {
                                _tmp_3 = _tmpInstallationStatus_1
                            }
                            val _tmpReconnectAt: Long
                            _tmpReconnectAt = _cursor.getLong(_cursorIndexOfReconnectAt)
                            _item =
                                SensorDevice(_tmpMacAddress, _tmp, _tmp_2, _tmpRssi, _tmpFirmwareVersion, _tmp_3, _tmpReconnectAt)
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // Only the cursor is closed because the same statement runs again on every
                        // emission, and releasing it here would return it to the pool while the
                        // flow still uses it.
                        _cursor.close()
                    }
                }

                // The statement goes back to the pool only when this callable is
                // garbage-collected, once the flow that holds it is no longer referenced.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    /**
     * assertNotSuspendingTransaction throws when this is called inside a suspending Room
     * transaction. endTransaction in the finally block commits only if setTransactionSuccessful
     * was reached, so an exception from insert rolls the insert back.
     */
    override fun insertDevice(obdDevice: SensorDevice) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(obdDevice)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Deletes the rows with the device's address; if no row matches, nothing changes and no error
     * is raised.
     */
    override fun deleteDevice(obdDevice: SensorDevice) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            deleteAdapter.handle(obdDevice)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
    
    /**
     * Rewrites every column of the row with a matching address. An unknown address changes
     * nothing, so this call cannot add a device.
     */
    override fun updateDevice(sensorDevice: SensorDevice) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            updateAdapter.handle(sensorDevice)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
    
    /**
     * All three arguments are bound before the transaction opens, and the outer finally returns
     * the shared statement even if the update or the transaction fails. The deviceType argument is
     * written to physicalDeviceType, and the deviceType column is left alone. For example,
     * registerDevice(address, 12, X) on a stored row sets firmwareVersion to 12 and
     * physicalDeviceType to X's converted text, while an unknown address changes no rows.
     */
    override fun registerDevice(macAddress: String, firmwareVersion: Int, deviceType: DeviceType) {
        database.assertNotSuspendingTransaction()
        val _stmt = updateFirmwareQuery.acquire()
        var _argIndex = 1
        _stmt.bindLong(_argIndex, firmwareVersion.toLong())
        _argIndex = 2
        val _tmp: String? = deviceTypeConverter.fromEnum(deviceType)
        if (_tmp == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, _tmp)
        }
        _argIndex = 3
        _stmt.bindString(_argIndex, macAddress)
        try {
            database.beginTransaction()
            try {
                // The count of changed rows returned here is discarded, so callers cannot tell
                // whether the address existed.
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            // The release comes after the transaction has ended, so the next call can acquire the
            // shared statement again.
            updateFirmwareQuery.release(_stmt)
        }
    }
    
    /**
     * Looks up one device by address on the calling thread, and LIMIT 1 stops the query at the
     * first match. It returns null when no row matches, and it throws IllegalStateException under
     * the same converter rule as the list reads.
     */
    override fun getDevice(mac: String): SensorDevice? {
        val _rootStatement = RoomSQLiteQuery.acquire(
            "SELECT * FROM sensordevice WHERE macAddress = ? LIMIT 1",
            1
        )
        var _argIndex = 1
        _rootStatement.bindString(_argIndex, mac)
        val _statement = _rootStatement
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor =
            query(database, _statement, false, null)
        try {
            val _cursorIndexOfMacAddress: Int =
                getColumnIndexOrThrow(_cursor, "macAddress")
            val _cursorIndexOfDeviceTypeMode: Int =
                getColumnIndexOrThrow(_cursor, "deviceType")
            val _cursorIndexOfPhysicalDeviceType: Int =
                getColumnIndexOrThrow(_cursor, "physicalDeviceType")
            val _cursorIndexOfRssi: Int =
                getColumnIndexOrThrow(_cursor, "rssi")
            val _cursorIndexOfFirmwareVersion: Int =
                getColumnIndexOrThrow(_cursor, "firmwareVersion")
            val _cursorIndexOfInstallationStatus: Int =
                getColumnIndexOrThrow(_cursor, "installationStatus")
            val _cursorIndexOfReconnectAt: Int =
                getColumnIndexOrThrow(_cursor, "reconnectAt")
            val _result: SensorDevice?
            if (_cursor.moveToFirst()) {
                val _tmpMacAddress: String
                _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress)
                val _tmp: DeviceType
                val _tmpDeviceTypeMode: String?
                if (_cursor.isNull(_cursorIndexOfDeviceTypeMode)) {
                    _tmpDeviceTypeMode = null
                } else {
                    _tmpDeviceTypeMode = _cursor.getString(_cursorIndexOfDeviceTypeMode)
                }
                var _tmp_1: DeviceType? = deviceTypeConverter.toEnum(_tmpDeviceTypeMode)
                if (_tmp_1 == null) {
                    throw IllegalStateException("Expected NON-NULL 'com.pelrano.selterix.`data`.model.db.DeviceType', but it was NULL.")
                } else {
                    _tmp = _tmp_1
                }
                val _tmp_2: DeviceType
                val _tmpPhysicalDeviceType: String?
                if (_cursor.isNull(_cursorIndexOfPhysicalDeviceType)) {
                    _tmpPhysicalDeviceType = null
                } else {
                    _tmpPhysicalDeviceType = _cursor.getString(_cursorIndexOfPhysicalDeviceType)
                }
                _tmp_1 = deviceTypeConverter.toEnum(_tmpPhysicalDeviceType)
                if (_tmp_1 == null) {
                    throw IllegalStateException("Expected NON-NULL 'com.pelrano.selterix.`data`.model.db.DeviceType', but it was NULL.")
                } else {
                    _tmp_2 = _tmp_1
                }
                val _tmpRssi: Int
                _tmpRssi = _cursor.getInt(_cursorIndexOfRssi)
                val _tmpFirmwareVersion: Int
                _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion)
                val _tmp_3: InstallationStatus
                val _tmpInstallationStatus: String?
                if (_cursor.isNull(_cursorIndexOfInstallationStatus)) {
                    _tmpInstallationStatus = null
                } else {
                    _tmpInstallationStatus = _cursor.getString(_cursorIndexOfInstallationStatus)
                }
                val _tmpInstallationStatus_1: InstallationStatus? =
                    installationStatusConverter.toEnum(_tmpInstallationStatus)
                if (_tmpInstallationStatus_1 == null) {
                    throw IllegalStateException("Expected NON-NULL 'com.pelrano.selterix.`data`.model.db.InstallationStatus', but it was NULL.")
                } else {
                    _tmp_3 = _tmpInstallationStatus_1
                }
                val _tmpReconnectAt: Long
                _tmpReconnectAt = _cursor.getLong(_cursorIndexOfReconnectAt)
                _result =
                    SensorDevice(_tmpMacAddress, _tmp, _tmp_2, _tmpRssi, _tmpFirmwareVersion, _tmp_3, _tmpReconnectAt)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            // The statement is released after the cursor is closed, whether mapping succeeded or
            // threw.
            _statement.release()
        }
    }
    
    /**
     * EXISTS returns a single row holding 1 or 0, so no device is built and no enum column is
     * converted. A stored row whose enum text would make getDevice throw still counts as present
     * here.
     */
    override fun hasDevice(mac: String): Boolean {
        val _rootStatement = RoomSQLiteQuery.acquire(
            "SELECT EXISTS(SELECT * FROM sensordevice WHERE macAddress = ?)",
            1
        )
        var _argIndex = 1
        _rootStatement.bindString(_argIndex, mac)
        val _statement = _rootStatement
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor =
            query(database, _statement, false, null)
        try {
            val _result: Boolean
            if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                // Any non-zero value means present. The else branch runs only when no row comes
                // back, which EXISTS does not produce, and it answers false.
                _result = _tmp != 0
            } else {
                _result = false
            }
            return _result
        } finally {
            // The cursor is closed and then the pooled query is released, in the same order as the
            // other reads.
            _cursor.close()
            _statement.release()
        }
    }
}
