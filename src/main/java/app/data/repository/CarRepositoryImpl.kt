/*
 * Reads and writes the `Car` table through Room. Insert and update both bind columns 1 to 7
 * through bindCar, and every read builds its row through selectCar and readCar. Each blocking
 * write runs in its own transaction and throws if called inside a suspending transaction.
 * getCarStatus turns a Room flow into an RxJava Observable.
 */
package app.data.repository

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.pelrano.selterix.data.model.db.Car
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asObservable
import java.util.concurrent.Callable

/**
 * Maps the `Car` table (one row per OBD adapter, keyed by obdDeviceMac) to [Car].
 */
class CarRepositoryImpl(
    private val db: RoomDatabase
) : CarRepository {

    companion object {
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }

    /**
     * With INSERT OR REPLACE, a car whose MAC is already stored replaces that row whole, so
     * insertCar also overwrites.
     */
    private val insertAdapter = object : EntityInsertionAdapter<Car>(db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `Car` (`isMoving`,`isStarted`,`isAlarming`,`hasMovedWithBuckled`,`vin`,`type`,`obdDeviceMac`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Car) {
            bindCar(statement, entity)
        }
    }

    /**
     * OR ABORT fails the statement on a constraint violation. A car whose MAC matches no row
     * changes nothing and raises no error.
     */
    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<Car>(db) {
        override fun createQuery(): String =
            "UPDATE OR ABORT `Car` SET `isMoving` = ?,`isStarted` = ?,`isAlarming` = ?,`hasMovedWithBuckled` = ?,`vin` = ?,`type` = ?,`obdDeviceMac` = ? WHERE `obdDeviceMac` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: Car) {
            bindCar(statement, entity)
            // Position 8 feeds the WHERE clause with the same MAC that position 7 writes back, so
            // an update never moves a row to another key.
            statement.bindString(8, entity.obdDeviceMac)
        }
    }

    /**
     * One compiled DELETE is reused across calls; deleteCar acquires it and must release it
     * afterwards.
     */
    private val deleteStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery(): String = "DELETE FROM `Car` WHERE `obdDeviceMac` = ?"
    }

    /**
     * Booleans are stored as 1 or 0. The positions must match the column order listed in both the
     * insert and the update query.
     */
    private fun bindCar(statement: SupportSQLiteStatement, entity: Car) {
        statement.bindLong(1, if (entity.isMoving) 1L else 0L)
        statement.bindLong(2, if (entity.isStarted) 1L else 0L)
        statement.bindLong(3, if (entity.isAlarming) 1L else 0L)
        statement.bindLong(4, if (entity.hasMovedWithBuckled) 1L else 0L)
        statement.bindString(5, entity.vin)
        statement.bindLong(6, entity.type)
        statement.bindString(7, entity.obdDeviceMac)
    }

    /**
     * Columns are looked up by name on each read, so a renamed column throws. Any nonzero integer
     * reads back as true.
     */
    private fun readCar(cursor: Cursor): Car = Car(
        cursor.getInt(getColumnIndexOrThrow(cursor, "isMoving")) != 0,
        cursor.getInt(getColumnIndexOrThrow(cursor, "isStarted")) != 0,
        cursor.getInt(getColumnIndexOrThrow(cursor, "isAlarming")) != 0,
        cursor.getInt(getColumnIndexOrThrow(cursor, "hasMovedWithBuckled")) != 0,
        cursor.getString(getColumnIndexOrThrow(cursor, "vin")),
        cursor.getLong(getColumnIndexOrThrow(cursor, "type")),
        cursor.getString(getColumnIndexOrThrow(cursor, "obdDeviceMac")),
    )

    /**
     * Returns the first row with this MAC, or null. The statement is released after each call, so
     * each call acquires a fresh one.
     */
    private fun selectCar(obdDeviceMac: String): Car? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM `Car` WHERE `obdDeviceMac` = ?", 1)
        statement.bindString(1, obdDeviceMac)
        val cursor = query(db, statement, false, null)
        try {
            return if (cursor.moveToFirst()) readCar(cursor) else null
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Emits the stored car now and after every write to `Car`; nothing while no row exists.
     */
    override fun getCarStatus(carName: String): Observable<Car> =
        CoroutinesRoom.createFlow(db, false, arrayOf("Car"), Callable { selectCar(carName) })
            .filterNotNull()
            .asObservable()

    /**
     * The insert commits only if the adapter returns normally. When it throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back.
     */
    override fun insertCar(car: Car) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            insertAdapter.insert(car)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun updateCar(car: Car) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            updateAdapter.handle(car)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * The MAC is bound before the transaction starts. The outer finally returns the statement to
     * its pool even if beginTransaction throws.
     */
    override fun deleteCar(van: String) {
        db.assertNotSuspendingTransaction()
        val stmt = deleteStatement.acquire()
        stmt.bindString(1, van)
        try {
            db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            deleteStatement.release(stmt)
        }
    }

    /**
     * This is a blocking read on the calling thread, and it returns null when no row holds this
     * MAC.
     */
    override fun getCar(vanName: String): Car? {
        db.assertNotSuspendingTransaction()
        return selectCar(vanName)
    }
}
