/*
 * Implements DorraRixDao against a RoomDatabase by binding parameters by hand and reading cursors
 * into DorraRixEntity values. Writes go through CoroutinesRoom.execute inside a transaction, using
 * one of three paths: a reused upsert adapter, two shared prepared UPDATE statements, or a
 * statement compiled per call for the variable-length NOT IN delete. Reads acquire a pooled
 * RoomSQLiteQuery, bind it, map each row by column name and release it when done; the Flow query
 * keeps its statement for repeated runs. The inline id types are unwrapped with .value when
 * binding and rebuilt from strings when reading.
 */
package app.batch

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.family.model.DorraRixEntity
import app.soothing.mode.ProductSlug
import family.ChildProfileId
import family.FamilyId
import family.DorraRixId
import java.util.concurrent.Callable
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class DorraRixDaoImpl(
  __db: RoomDatabase,
) : DorraRixDao {
  /**
   * Database that every query, transaction and cached statement in this class runs against.
   */
  private val __db: RoomDatabase

  /**
   * Insert-or-update adapter: Room tries the INSERT below and, when it fails on a unique-key
   * conflict, runs the UPDATE for that entity instead.
   */
  private val __upsertAdapterOfDorraRixEntity: EntityUpsertionAdapter<DorraRixEntity>

  /**
   * Both shared statements are compiled once and reused between calls; each caller must acquire
   * one and then release it.
   */
  private val __preparedStmtOfClearChildProfile: SharedSQLiteStatement

  private val __preparedStmtOfAssignChildProfile: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__upsertAdapterOfDorraRixEntity =
        EntityUpsertionAdapter<DorraRixEntity>(object :
        EntityInsertionAdapter<DorraRixEntity>(__db) {
      // The column order here fixes the bind indexes 1 to 4 used in bind below.
      protected override fun createQuery(): String =
          "INSERT INTO `DorraRix` (`id`,`productSlug`,`childProfileId`,`familyId`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: DorraRixEntity) {
        val _tmpid: String? = entity.id.value
        // A null id, productSlug or familyId throws IllegalStateException before anything runs;
        // only childProfileId may be bound as NULL.
        if (_tmpid == null) error("Cannot bind NULLABLE value 'value' of inline class 'DorraRixId' to a NOT NULL column.") else statement.bindString(1,
            _tmpid)
        val _tmpproductSlug: String? = entity.productSlug.value
        if (_tmpproductSlug == null) error("Cannot bind NULLABLE value 'value' of inline class 'ProductSlug' to a NOT NULL column.") else statement.bindString(2,
            _tmpproductSlug)
        val _tmpchildProfileId: String? = entity.childProfileId?.value
        val _tmp: String? = _tmpchildProfileId
        if (_tmp == null) statement.bindNull(3) else statement.bindString(3,
            _tmp)
        val _tmpfamilyId: String? = entity.familyId.value
        if (_tmpfamilyId == null) error("Cannot bind NULLABLE value 'familyId' of inline class 'FamilyId' to a NOT NULL column.") else statement.bindString(4,
            _tmpfamilyId)
      }
    }, object :
        EntityDeletionOrUpdateAdapter<DorraRixEntity>(__db) {
      // Five placeholders: the four SET columns, then the entity's own id again at index 5 for the
      // WHERE clause, so the row is matched by its id.
      protected override fun createQuery(): String =
          "UPDATE `DorraRix` SET `id` = ?,`productSlug` = ?,`childProfileId` = ?,`familyId` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: DorraRixEntity) {
        val _tmpid: String? = entity.id.value
        if (_tmpid == null) error("Cannot bind NULLABLE value 'value' of inline class 'DorraRixId' to a NOT NULL column.") else statement.bindString(1,
            _tmpid)
        val _tmpproductSlug: String? = entity.productSlug.value
        if (_tmpproductSlug == null) error("Cannot bind NULLABLE value 'value' of inline class 'ProductSlug' to a NOT NULL column.") else statement.bindString(2,
            _tmpproductSlug)
        val _tmpchildProfileId: String? = entity.childProfileId?.value
        val _tmp: String? = _tmpchildProfileId
        if (_tmp == null) statement.bindNull(3) else statement.bindString(3,
            _tmp)
        val _tmpfamilyId: String? = entity.familyId.value
        if (_tmpfamilyId == null) error("Cannot bind NULLABLE value 'familyId' of inline class 'FamilyId' to a NOT NULL column.") else statement.bindString(4,
            _tmpfamilyId)
        val _tmpid_1: String? = entity.id.value
        if (_tmpid_1 == null) error("Cannot bind NULLABLE value 'value' of inline class 'DorraRixId' to a NOT NULL column.") else statement.bindString(5,
            _tmpid_1)
      }
    })
    this.__preparedStmtOfClearChildProfile = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE DorraRix SET childProfileId = NULL WHERE id = ?"
    }
    this.__preparedStmtOfAssignChildProfile = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE DorraRix SET childProfileId = ? WHERE id = ?"
    }
  }

  /**
   * Runs the whole batch as one transaction: if any row fails to upsert, setTransactionSuccessful
   * is skipped and endTransaction rolls back every row of the batch. An empty list opens and
   * commits an empty transaction.
   */
  public override suspend fun insertAll(familyProducts: List<DorraRixEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertAdapterOfDorraRixEntity.upsert(familyProducts)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Wraps the interface's default body, which calls insertAll and then removeAllExcept, in one
   * suspending transaction. The inner begin/end pairs nest inside it, so a failure in either step
   * rolls back both. Example: with rows A, B and C stored, replaceAll([B, D]) upserts B and D,
   * then deletes A and C.
   */
  public override suspend fun replaceAll(familyProducts: List<DorraRixEntity>): Unit =
      __db.withTransaction {
    super@DorraRixDaoImpl.replaceAll(familyProducts)
  }

  /**
   * The statement is compiled on every call because its placeholder count depends on the list
   * size, so a fixed shared statement cannot hold it. Example: three ids build DELETE ... NOT IN
   * (?,?,?) and are bound at indexes 1, 2 and 3. With an empty list the NOT IN list is empty,
   * which SQLite accepts and treats as true for every row, so all rows are deleted.
   */
  public override suspend fun removeAllExcept(dorraRixIds: List<DorraRixId>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // One placeholder per id in the NOT IN list
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM DorraRix WHERE id NOT IN (")
      val _inputSize: Int = dorraRixIds.size
      appendPlaceholders(_stringBuilder, _inputSize)
      val _sql: String = _stringBuilder.append(")").toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: DorraRixId in dorraRixIds) {
        val _tmp: String? = _item.value
        if (_tmp == null) error("Cannot bind NULLABLE value 'value' of inline class 'DorraRixId' to a NOT NULL column.") else _stmt.bindString(_argIndex, _tmp)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Blocking read that runs on the calling thread. Room's query call asserts that this is not the
   * main thread unless the database allows main-thread queries.
   */
  public override fun findByMacAddress(familyId: String, macAddress: String):
      DorraRixEntity? {
    val _sql: String =
        "\n        SELECT DorraRix.*\n        FROM DorraRix\n        JOIN NamedDevice ON DorraRix.id = NamedDevice.dorraRixId\n        WHERE NamedDevice.macAddress = ? AND DorraRix.familyId = ?\n        LIMIT 1\n        "
    val _argCount: Int = 2
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // The SQL names macAddress first, so it binds at index 1 and familyId at index 2, the reverse
    // of the parameter order.
    _statement.bindString(_argIndex, macAddress)
    _argIndex = 2
    _statement.bindString(_argIndex, familyId)
    // Throws IllegalStateException when this thread carries a suspending transaction's context
    // without being inside that transaction, instead of running outside it.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Columns are located by name, so the mapping does not depend on column order in DorraRix.*;
      // a missing column throws IllegalArgumentException.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfProductSlug: Int = getColumnIndexOrThrow(_cursor, "productSlug")
      val _cursorIndexOfChildProfileId: Int =
          getColumnIndexOrThrow(_cursor, "childProfileId")
      val _cursorIndexOfFamilyId: Int = getColumnIndexOrThrow(_cursor, "familyId")
      val _result: DorraRixEntity?
      if (_cursor.moveToFirst()) {
        val _tmpid: DorraRixId
        val _tmp: String
        _tmp = _cursor.getString(_cursorIndexOfId)
        _tmpid = DorraRixId(_tmp)
        val _tmpproductSlug: ProductSlug
        val _tmp_1: String
        _tmp_1 = _cursor.getString(_cursorIndexOfProductSlug)
        _tmpproductSlug = ProductSlug(_tmp_1)
        val _tmpchildProfileId: ChildProfileId?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfChildProfileId)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfChildProfileId)
        }
        val _tmp_3: ChildProfileId?
        _tmp_3 = _tmp_2?.let { ChildProfileId(it) }
        _tmpchildProfileId = _tmp_3
        val _tmpfamilyId: FamilyId
        val _tmp_4: String
        _tmp_4 = _cursor.getString(_cursorIndexOfFamilyId)
        _tmpfamilyId = FamilyId(_tmp_4)
        _result = DorraRixEntity(
          id = _tmpid,
          productSlug = _tmpproductSlug,
          childProfileId = _tmpchildProfileId,
          familyId = _tmpfamilyId,
        )
      } else {
        _result = null
      }
      return _result
    } finally {
      // Closing the cursor and returning the query to Room's pool happen even if mapping throws.
      _cursor.close()
      _statement.release()
    }
  }

  public override fun observeByFamily(familyId: String): Flow<List<DorraRixEntity>> {
    val _sql: String = "SELECT * FROM DorraRix WHERE familyId = ?"
    val _argCount: Int = 1
    // Every re-run of the flow reuses this same bound statement, so it is not released after each
    // query.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, familyId)
    // The flow re-runs the query whenever DorraRix is written. Writes to other tables never
    // trigger it.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("DorraRix"), object :
        Callable<List<DorraRixEntity>> {
      // Runs once when collection starts and again on each invalidation; a family with no rows
      // emits an empty list.
      public override fun call(): List<DorraRixEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfProductSlug: Int = getColumnIndexOrThrow(_cursor,
              "productSlug")
          val _cursorIndexOfChildProfileId: Int = getColumnIndexOrThrow(_cursor,
              "childProfileId")
          val _cursorIndexOfFamilyId: Int = getColumnIndexOrThrow(_cursor, "familyId")
          // Presized from the row count so that adding rows never resizes the list.
          val _result: MutableList<DorraRixEntity> =
              ArrayList<DorraRixEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DorraRixEntity
            val _tmpid: DorraRixId
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfId)
            _tmpid = DorraRixId(_tmp)
            val _tmpproductSlug: ProductSlug
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfProductSlug)
            _tmpproductSlug = ProductSlug(_tmp_1)
            val _tmpchildProfileId: ChildProfileId?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfChildProfileId)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfChildProfileId)
            }
            val _tmp_3: ChildProfileId?
            _tmp_3 = _tmp_2?.let { ChildProfileId(it) }
            _tmpchildProfileId = _tmp_3
            val _tmpfamilyId: FamilyId
            val _tmp_4: String
            _tmp_4 = _cursor.getString(_cursorIndexOfFamilyId)
            _tmpfamilyId = FamilyId(_tmp_4)
            _item = DorraRixEntity(_tmpid,_tmpproductSlug,_tmpchildProfileId,_tmpfamilyId)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The pooled statement is returned only when this callable is garbage-collected, since the
      // flow may query again at any time until then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun findById(id: DorraRixId): DorraRixEntity? {
    val _sql: String = "SELECT * FROM DorraRix WHERE id = ? LIMIT 1"
    val _argCount: Int = 1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    val _tmpArg: String? = id.value
    if (_tmpArg == null) error("Cannot bind NULLABLE value 'value' of inline class 'DorraRixId' to a NOT NULL column.") else _statement.bindString(_argIndex, _tmpArg)
    // The signal lets cancellation of the calling coroutine abort a running query; with false, the
    // read runs on Room's query dispatcher without a transaction.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<DorraRixEntity?> {
      public override fun call(): DorraRixEntity? {
        val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfProductSlug: Int = getColumnIndexOrThrow(_cursor,
              "productSlug")
          val _cursorIndexOfChildProfileId: Int = getColumnIndexOrThrow(_cursor,
              "childProfileId")
          val _cursorIndexOfFamilyId: Int = getColumnIndexOrThrow(_cursor, "familyId")
          val _result: DorraRixEntity?
          if (_cursor.moveToFirst()) {
            val _tmpid: DorraRixId
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfId)
            _tmpid = DorraRixId(_tmp)
            val _tmpproductSlug: ProductSlug
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfProductSlug)
            _tmpproductSlug = ProductSlug(_tmp_1)
            val _tmpchildProfileId: ChildProfileId?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfChildProfileId)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfChildProfileId)
            }
            val _tmp_3: ChildProfileId?
            _tmp_3 = _tmp_2?.let { ChildProfileId(it) }
            _tmpchildProfileId = _tmp_3
            val _tmpfamilyId: FamilyId
            val _tmp_4: String
            _tmp_4 = _cursor.getString(_cursorIndexOfFamilyId)
            _tmpfamilyId = FamilyId(_tmp_4)
            _result = DorraRixEntity(
              id = _tmpid,
              productSlug = _tmpproductSlug,
              childProfileId = _tmpchildProfileId,
              familyId = _tmpfamilyId,
            )
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Unlike the flow above, this single-shot query releases its statement right after use.
          _statement.release()
        }
      }
    })
  }

  /**
   * Binds the id before entering the try blocks; the outer finally returns the shared statement
   * for reuse whether or not the update commits. An id that matches no row changes nothing and
   * raises no error.
   */
  public override suspend fun clearChildProfile(dorraRixId: DorraRixId): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClearChildProfile.acquire()
      var _argIndex: Int = 1
      val _tmp: String? = dorraRixId.value
      if (_tmp == null) error("Cannot bind NULLABLE value 'value' of inline class 'DorraRixId' to a NOT NULL column.") else _stmt.bindString(_argIndex, _tmp)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfClearChildProfile.release(_stmt)
      }
    }
  })

  /**
   * Follows the same acquire, bind, transactional execute and release sequence as
   * clearChildProfile.
   */
  public override suspend fun assignChildProfile(childProfileId: ChildProfileId, dorraRixId: DorraRixId): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfAssignChildProfile.acquire()
      var _argIndex: Int = 1
      // childProfileId fills placeholder 1 (SET) and dorraRixId fills placeholder 2 (WHERE),
      // matching the SQL order.
      val _tmp: String? = childProfileId.value
      if (_tmp == null) error("Cannot bind NULLABLE value 'value' of inline class 'ChildProfileId' to a NOT NULL column.") else _stmt.bindString(_argIndex, _tmp)
      _argIndex = 2
      val _tmp_1: String? = dorraRixId.value
      if (_tmp_1 == null) error("Cannot bind NULLABLE value 'value' of inline class 'DorraRixId' to a NOT NULL column.") else _stmt.bindString(_argIndex, _tmp_1)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfAssignChildProfile.release(_stmt)
      }
    }
  })

  public companion object {
    // Reports no type converters: the inline id and slug types are converted by hand through
    // .value and their constructors.
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
