/*
 * Stores and reads FamilyInvitation rows through Room, converting each row to and from
 * FamilyInvitationEntity and turning the relationship field to and from a string with
 * RelationshipConverter. Reads go through load for a one-time list or observeState for a Flow that
 * re-queries when the table changes. Writes go through prepare, which upserts a batch in one
 * transaction, and submit, which deletes every row whose id is not in the given list. The
 * converter and the upsertion adapter are shared by all these paths, and remove wraps the
 * interface's own remove body in a Room transaction.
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
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.family.model.FamilyInvitationEntity
import app.family5.RelationshipConverter
import family.FamilyInvitationId
import family.FamilyRelationship
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("ktlint:standard:no-consecutive-blank-lines")
@SuppressWarnings("all")
public class FamilyInvitationDao_Impl(
  __db: RoomDatabase,
) : FamilyInvitationDao {
  /**
   * Resolved on first use, which is the first bind or row read, not at construction. If the
   * database was built without a RelationshipConverter instance, getTypeConverter gives null and
   * that first use throws IllegalStateException.
   */
  private val __converters: RelationshipConverter by lazy { __db.getTypeConverter(RelationshipConverter::class.java) ?: error("Required value was null.") }

  private val __db: RoomDatabase

  /**
   * Pairs an insert adapter with an update adapter: each entity is inserted first, and only when
   * the insert hits a unique-key conflict is the UPDATE statement run for it instead.
   */
  private val __upsertionAdapterOfFamilyInvitationEntity: EntityUpsertionAdapter<FamilyInvitationEntity>
  init {
    this.__db = __db
    this.__upsertionAdapterOfFamilyInvitationEntity = EntityUpsertionAdapter<FamilyInvitationEntity>(object : EntityInsertionAdapter<FamilyInvitationEntity>(__db) {
      override fun createQuery(): String = "INSERT INTO `FamilyInvitation` (`id`,`familyName`,`givenName`,`email`,`relationshipToDependant`) VALUES (?,?,?,?,?)"

      // Binds parameters 1 to 5 in the order of the INSERT column list; the order of the bind
      // calls must match that list.
      protected override fun bind(statement: SupportSQLiteStatement, entity: FamilyInvitationEntity) {
        val _data: String? = entity.id.value
        // The id wrapper holds a nullable String, but the column is treated as NOT NULL, so a null
        // id fails here before any SQL runs rather than writing a NULL key.
        if (_data == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'FamilyInvitationId' to a NOT NULL column.")
        } else {
          statement.bindString(1, _data)
        }
        statement.bindString(2, entity.familyName)
        statement.bindString(3, entity.givenName)
        statement.bindString(4, entity.email)
        statement.bindString(5, __converters.toRawRelationship(entity.relationshipToDependant))
      }
    }
    , object : EntityDeletionOrUpdateAdapter<FamilyInvitationEntity>(__db) {
      // The id is both set and matched in the WHERE clause, so the row keeps its key and only the
      // other four columns actually change.
      override fun createQuery(): String = "UPDATE `FamilyInvitation` SET `id` = ?,`familyName` = ?,`givenName` = ?,`email` = ?,`relationshipToDependant` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: FamilyInvitationEntity) {
        val _data: String? = entity.id.value
        if (_data == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'FamilyInvitationId' to a NOT NULL column.")
        } else {
          statement.bindString(1, _data)
        }
        statement.bindString(2, entity.familyName)
        statement.bindString(3, entity.givenName)
        statement.bindString(4, entity.email)
        statement.bindString(5, __converters.toRawRelationship(entity.relationshipToDependant))
        // Parameter 6 feeds the WHERE clause and uses the same id as parameter 1, so the update
        // targets the row that the failed insert collided with.
        val _data_1: String? = entity.id.value
        if (_data_1 == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'FamilyInvitationId' to a NOT NULL column.")
        } else {
          statement.bindString(6, _data_1)
        }
      }
    }
    )
  }

  public override suspend fun load(): List<FamilyInvitationEntity> {
    val _sql: String = "SELECT * FROM FamilyInvitation"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Passing false runs the query outside a transaction; the cancellation signal lets a cancelled
    // coroutine abort the running SQLite query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<FamilyInvitationEntity>> {
      public override fun call(): List<FamilyInvitationEntity> {
        val _cursor: Cursor = query(__db, _stmt, false, _cancellationSignal)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
          val _columnIndexOfGivenName: Int = getColumnIndexOrThrow(_cursor, "givenName")
          val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _columnIndexOfRelationshipToDependant: Int = getColumnIndexOrThrow(_cursor, "relationshipToDependant")
          // The list is sized to the row count up front, so an empty table gives an empty list,
          // never null.
          val _result: MutableList<FamilyInvitationEntity> = ArrayList<FamilyInvitationEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            // Column values are read by index looked up once per query, so the loop does not
            // depend on the column order of SELECT *.
            val _tmpId: FamilyInvitationId = FamilyInvitationId(_cursor.getString(_columnIndexOfId))
            val _tmpFamilyName: String = _cursor.getString(_columnIndexOfFamilyName)
            val _tmpGivenName: String = _cursor.getString(_columnIndexOfGivenName)
            val _tmpEmail: String = _cursor.getString(_columnIndexOfEmail)
            val _tmp: String = _cursor.getString(_columnIndexOfRelationshipToDependant)
            val _tmpRelationshipToDependant: FamilyRelationship = __converters.toRelationship(_tmp)
            _result.add(FamilyInvitationEntity(_tmpId, _tmpFamilyName, _tmpGivenName, _tmpEmail, _tmpRelationshipToDependant))
          }
          return _result
        } finally {
          // The cursor is closed and the one-shot statement released even when a row fails to
          // convert, since load runs this query only once.
          _cursor.close()
          _stmt.release()
        }
      }
    })
  }

  public override fun observeState(): Flow<List<FamilyInvitationEntity>> {
    val _sql: String = "SELECT * FROM FamilyInvitation"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The flow re-runs the Callable each time the FamilyInvitation table is invalidated by a
    // write, so the same statement is reused for every emission.
    return CoroutinesRoom.createFlow(
      __db,
      false,
      arrayOf("FamilyInvitation"),
      object : Callable<List<FamilyInvitationEntity>> {
        public override fun call(): List<FamilyInvitationEntity> {
          val _cursor: Cursor = query(__db, _stmt, false, null)
          try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
            val _columnIndexOfGivenName: Int = getColumnIndexOrThrow(_cursor, "givenName")
            val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
            val _columnIndexOfRelationshipToDependant: Int = getColumnIndexOrThrow(_cursor, "relationshipToDependant")
            val _result: MutableList<FamilyInvitationEntity> = ArrayList<FamilyInvitationEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
              val _tmpId: FamilyInvitationId = FamilyInvitationId(_cursor.getString(_columnIndexOfId))
              val _tmpFamilyName: String = _cursor.getString(_columnIndexOfFamilyName)
              val _tmpGivenName: String = _cursor.getString(_columnIndexOfGivenName)
              val _tmpEmail: String = _cursor.getString(_columnIndexOfEmail)
              val _tmp: String = _cursor.getString(_columnIndexOfRelationshipToDependant)
              val _tmpRelationshipToDependant: FamilyRelationship = __converters.toRelationship(_tmp)
              _result.add(FamilyInvitationEntity(_tmpId, _tmpFamilyName, _tmpGivenName, _tmpEmail, _tmpRelationshipToDependant))
            }
            return _result
          } finally {
            _cursor.close()
          }
        }

        // The statement is released only when this Callable object is finalized, because every
        // re-query of the flow needs it. The call method above closes only its cursor.
        protected fun finalize() {
          _stmt.release()
        }
      }
    )
  }

  public override suspend fun prepare(invitations: List<FamilyInvitationEntity>) {
    // Passing true runs the work in a write transaction context; the explicit begin,
    // mark-successful and end steps commit the whole batch or, if any entity throws, none of it.
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call(): Unit {
        __db.beginTransaction()
        try {
          __upsertionAdapterOfFamilyInvitationEntity.upsert(invitations)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Runs the interface's default remove body inside one Room transaction, so any several
   * statements it issues commit or roll back together.
   */
  public override suspend fun remove(familyEntities: List<FamilyInvitationEntity>): Unit = __db.withTransaction {
    super@FamilyInvitationDao_Impl.remove(familyEntities)
  }

  public override suspend fun submit(ids: List<FamilyInvitationId>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call(): Unit {
        val _stringBuilder: StringBuilder = newStringBuilder()
        // The SQL text depends on the list size. For example, three ids give DELETE FROM
        // FamilyInvitation WHERE id NOT IN (?,?,?), and the loop below binds them to indexes 1 to
        // 3.
        _stringBuilder.append("DELETE FROM FamilyInvitation WHERE id NOT IN (")
        val _inputSize: Int = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        var _argIndex: Int = 1
        // Bind indexes start at 1 and follow the list order; a null id inside the list throws
        // before the delete runs.
        for (_item: FamilyInvitationId in ids) {
          val _data: String? = _item.value
          if (_data == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'FamilyInvitationId' to a NOT NULL column.")
          } else {
            _stmt.bindString(_argIndex, _data)
          }
          _argIndex++
        }
        // The statement is compiled and bound before the transaction starts, and only executing
        // the delete happens inside it.
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public companion object {
    /**
     * Lists the converter classes the database must supply for this DAO, matching the lookup done
     * for __converters.
     */
    public fun getRequiredConverters(): List<Class<*>> = listOf(RelationshipConverter::class.java)
  }
}
