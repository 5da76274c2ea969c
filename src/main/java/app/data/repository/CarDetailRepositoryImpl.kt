/*
 * Maps CarDetail rows, keyed by obdMacAddress, to and from a Room table, converting the nullable
 * carType column between its stored string and the CarType enum through one CarTypeConverter owned
 * by this class. Reads come either as a suspending load of all rows or as a blocking lookup of one
 * row by MAC. Saves upsert: they insert first and, on a key conflict, update by obdMacAddress.
 * fetchCarDetail runs a shared UPDATE statement inside a suspending transaction, and the blocking
 * methods assert they are not called within one.
 */
package app.data.repository

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.pelrano.selterix.data.model.db.CarDetail
import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.data.model.db.converter.CarTypeConverter
import java.util.concurrent.Callable

class CarDetailRepositoryImpl(
    private val db: RoomDatabase
) : CarDetailRepository {

    companion object {
        /**
         * Returns an empty list; the CarType conversion uses the converter constructed in this
         * class rather than one supplied from outside.
         */
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }

    /**
     * Both reads and both adapters use this converter, which is why the two adapters are inner
     * classes.
     */
    private val carTypeConverter = CarTypeConverter()

    private val updateStatement = UpdateDescriptionStatement(db)
    private val upsertAdapter = EntityUpsertionAdapter(
        InsertCarDetailAdapter(db),
        UpdateCarDetailAdapter(db)
    )

    override suspend fun loadAllDetails(): List<CarDetail> {
        val _sql: String = "SELECT * FROM cardetail"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal = createCancellationSignal()
        // Passing false runs the query outside a transaction. Room runs the Callable on its query
        // executor and cancels the signal if the calling coroutine is cancelled, which aborts the
        // query.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<List<CarDetail>> {
            override fun call(): List<CarDetail> {
                val _cursor: Cursor = query(db, _statement, false, _cancellationSignal)
                try {
                    // Column positions are resolved once per query; a missing column throws
                    // instead of reading the wrong data.
                    val _cursorIndexOfObdMacAddress: Int = getColumnIndexOrThrow(_cursor, "obdMacAddress")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfCarType: Int = getColumnIndexOrThrow(_cursor, "carType")
                    val _result: MutableList<CarDetail> = ArrayList<CarDetail>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: CarDetail
                        val _tmpObdMacAddress: String
                        _tmpObdMacAddress = _cursor.getString(_cursorIndexOfObdMacAddress)
                        val _tmpDescription: String
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        val _tmpCarType: String?
                        _tmpCarType = if (_cursor.isNull(_cursorIndexOfCarType)) null else _cursor.getString(_cursorIndexOfCarType)
                        val _tmpCarType_1: CarType?
                        _tmpCarType_1 = carTypeConverter.toEnum(_tmpCarType)
                        _item = CarDetail(_tmpObdMacAddress,_tmpDescription,_tmpCarType_1)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    override fun saveCarDetail(carDetail: CarDetail) {
        // Upsert inserts the row and, on a key conflict, updates the row matching the entity's
        // obdMacAddress, all inside one transaction.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            upsertAdapter.upsert(carDetail)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun getCarDetail(obdMacAddress: String): CarDetail? {
        val _sql: String = "SELECT * FROM cardetail where obdMacAddress = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, obdMacAddress)
        db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
            val _cursorIndexOfObdMacAddress: Int = getColumnIndexOrThrow(_cursor, "obdMacAddress")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfCarType: Int = getColumnIndexOrThrow(_cursor, "carType")
            val _result: CarDetail?
            if (_cursor.moveToFirst()) {
                val _tmpObdMacAddress: String
                _tmpObdMacAddress = _cursor.getString(_cursorIndexOfObdMacAddress)
                val _tmpDescription: String
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                val _tmpCarType: String?
                _tmpCarType = if (_cursor.isNull(_cursorIndexOfCarType)) null else _cursor.getString(_cursorIndexOfCarType)
                val _tmpCarType_1: CarType?
                _tmpCarType_1 = carTypeConverter.toEnum(_tmpCarType)
                _result = CarDetail(_tmpObdMacAddress,_tmpDescription,_tmpCarType_1)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    // Sets the given description on every stored car detail
    override suspend fun fetchCarDetail(description: String) {
        // Passing true runs the Callable inside a transaction on Room's transaction executor; the
        // beginTransaction below nests within it.
        CoroutinesRoom.execute(db, true, object : Callable<Unit> {
            override fun call() {
                // The statement is acquired before binding and released in the outer finally, so
                // it goes back to the shared slot even if the update throws.
                val _stmt: SupportSQLiteStatement = updateStatement.acquire()
                var _argIndex: Int = 1
                _stmt.bindString(_argIndex, description)
                try {
                    db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    updateStatement.release(_stmt)
                }
            }
        })
    }

    private class UpdateDescriptionStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
        override fun createQuery(): String {
            val _query: String = "UPDATE cardetail SET description = ?"
            return _query
        }
    }

    private inner class InsertCarDetailAdapter(database: RoomDatabase) : EntityInsertionAdapter<CarDetail>(database) {
        override fun createQuery(): String {
            // This column order fixes bind positions 1 to 3 below.
            return "INSERT INTO `CarDetail` (`obdMacAddress`,`description`,`carType`) VALUES (?,?,?)"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: CarDetail) {
            statement.bindString(1, entity.obdMacAddress)
            statement.bindString(2, entity.description)
            // carType goes through the same converter used by the reads. A null result is stored
            // as SQL NULL, so it reads back through the isNull branch.
            val _tmp: String? = carTypeConverter.fromEnum(entity.carType)
            if (_tmp == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, _tmp)
            }
        }
    }

    private inner class UpdateCarDetailAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<CarDetail>(
        database) {
        override fun createQuery(): String {
            // obdMacAddress appears in both SET and WHERE. bind writes the entity's own value in
            // both places, so the key is rewritten with itself and only description and carType
            // can change.
            return "UPDATE `CarDetail` SET `obdMacAddress` = ?,`description` = ?,`carType` = ? WHERE `obdMacAddress` = ?"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: CarDetail) {
            statement.bindString(1, entity.obdMacAddress)
            statement.bindString(2, entity.description)
            val _tmp: String? = carTypeConverter.fromEnum(entity.carType)
            if (_tmp == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, _tmp)
            }
            // Position 4 is the WHERE key: for obdMacAddress "X", the update touches only the row
            // whose obdMacAddress is X.
            statement.bindString(4, entity.obdMacAddress)
        }
    }
}
