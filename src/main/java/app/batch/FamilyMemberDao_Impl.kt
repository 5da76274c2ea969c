/*
 * Stores and reads FamilyMember rows through Room, converting each row to and from
 * FamilyMemberEntity. Relationship values pass through RelationshipConverter, and the admin flag
 * is stored as an integer. getAllMembers reads once and observeAllMembers gives a Flow that
 * re-queries on table changes. upsertAll and deleteNotIn each run in their own transaction, and
 * replaceAll runs both steps of the interface's default inside one outer transaction.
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
import app.family.model.FamilyMemberEntity
import app.family5.RelationshipConverter
import family.FamilyRelationship
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("ktlint:standard:no-consecutive-blank-lines")
@SuppressWarnings("all")
public class FamilyMemberDao_Impl(
  __db: RoomDatabase,
) : FamilyMemberDao {
  /**
   * Looked up lazily on the first bind or row read. That use throws IllegalStateException when the
   * database has no RelationshipConverter instance registered.
   */
  private val __converters: RelationshipConverter by lazy { __db.getTypeConverter(RelationshipConverter::class.java) ?: error("Required value was null.") }

  private val __db: RoomDatabase

  private val __upsertionAdapterOfFamilyMemberEntity: EntityUpsertionAdapter<FamilyMemberEntity>
  init {
    this.__db = __db
    // An insert is tried for each entity, and the UPDATE adapter runs only when that insert hits a
    // unique-key conflict.
    this.__upsertionAdapterOfFamilyMemberEntity = EntityUpsertionAdapter<FamilyMemberEntity>(object : EntityInsertionAdapter<FamilyMemberEntity>(__db) {
      override fun createQuery(): String = "INSERT INTO `FamilyMember` (`id`,`givenName`,`familyName`,`email`,`relationshipToDependant`,`admin`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: FamilyMemberEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.givenName)
        statement.bindString(3, entity.familyName)
        statement.bindString(4, entity.email)
        statement.bindString(5, __converters.toRawRelationship(entity.relationshipToDependant))
        // The Boolean admin flag is written as 1 for true and 0 for false.
        val _tmp: Int = if (entity.admin) 1 else 0
        statement.bindLong(6, _tmp.toLong())
      }
    }
    , object : EntityDeletionOrUpdateAdapter<FamilyMemberEntity>(__db) {
      // id is both set and used in the WHERE clause, so the row's key is left as it was.
      override fun createQuery(): String = "UPDATE `FamilyMember` SET `id` = ?,`givenName` = ?,`familyName` = ?,`email` = ?,`relationshipToDependant` = ?,`admin` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: FamilyMemberEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.givenName)
        statement.bindString(3, entity.familyName)
        statement.bindString(4, entity.email)
        statement.bindString(5, __converters.toRawRelationship(entity.relationshipToDependant))
        val _tmp: Int = if (entity.admin) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // Parameter 7 repeats the entity id for the WHERE clause, so the update hits the row the
        // insert collided with.
        statement.bindString(7, entity.id)
      }
    }
    )
  }

  public override suspend fun getAllMembers(): List<FamilyMemberEntity> {
    val _sql: String = "SELECT * FROM FamilyMember"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Passing false runs the read outside a transaction, and the cancellation signal lets
    // coroutine cancellation stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<FamilyMemberEntity>> {
      public override fun call(): List<FamilyMemberEntity> {
        val _cursor: Cursor = query(__db, _stmt, false, _cancellationSignal)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfGivenName: Int = getColumnIndexOrThrow(_cursor, "givenName")
          val _columnIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
          val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _columnIndexOfRelationshipToDependant: Int = getColumnIndexOrThrow(_cursor, "relationshipToDependant")
          val _columnIndexOfAdmin: Int = getColumnIndexOrThrow(_cursor, "admin")
          // Sized from the row count, so an empty table gives an empty list.
          val _result: MutableList<FamilyMemberEntity> = ArrayList<FamilyMemberEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpGivenName: String
            _tmpGivenName = _cursor.getString(_columnIndexOfGivenName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_columnIndexOfFamilyName)
            val _tmpEmail: String
            _tmpEmail = _cursor.getString(_columnIndexOfEmail)
            val _tmp: String
            _tmp = _cursor.getString(_columnIndexOfRelationshipToDependant)
            val _tmpRelationshipToDependant: FamilyRelationship
            _tmpRelationshipToDependant = __converters.toRelationship(_tmp)
            val _tmpAdmin: Boolean
            val _tmp_1: Int
            // Any non-zero integer reads back as true. For example, a stored 1 or 2 gives true and
            // 0 gives false.
            _tmp_1 = _cursor.getInt(_columnIndexOfAdmin)
            _tmpAdmin = _tmp_1 != 0
            _result.add(FamilyMemberEntity(_tmpId, _tmpGivenName, _tmpFamilyName, _tmpEmail, _tmpRelationshipToDependant, _tmpAdmin))
          }
          return _result
        } finally {
          _cursor.close()
          // The cursor is closed and the statement released on every exit, because this statement
          // serves only this single read.
          _stmt.release()
        }
      }
    })
  }

  public override fun observeAllMembers(): Flow<List<FamilyMemberEntity>> {
    val _sql: String = "SELECT * FROM FamilyMember"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The flow re-runs this Callable each time the FamilyMember table is invalidated, reusing the
    // same statement every time.
    return CoroutinesRoom.createFlow(
      __db,
      false,
      arrayOf("FamilyMember"),
      object : Callable<List<FamilyMemberEntity>> {
        public override fun call(): List<FamilyMemberEntity> {
          val _cursor: Cursor = query(__db, _stmt, false, null)
          try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfGivenName: Int = getColumnIndexOrThrow(_cursor, "givenName")
            val _columnIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
            val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
            val _columnIndexOfRelationshipToDependant: Int = getColumnIndexOrThrow(_cursor, "relationshipToDependant")
            val _columnIndexOfAdmin: Int = getColumnIndexOrThrow(_cursor, "admin")
            val _result: MutableList<FamilyMemberEntity> = ArrayList<FamilyMemberEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
              val _tmpId: String
              _tmpId = _cursor.getString(_columnIndexOfId)
              val _tmpGivenName: String
              _tmpGivenName = _cursor.getString(_columnIndexOfGivenName)
              val _tmpFamilyName: String
              _tmpFamilyName = _cursor.getString(_columnIndexOfFamilyName)
              val _tmpEmail: String
              _tmpEmail = _cursor.getString(_columnIndexOfEmail)
              val _tmp: String
              _tmp = _cursor.getString(_columnIndexOfRelationshipToDependant)
              val _tmpRelationshipToDependant: FamilyRelationship
              _tmpRelationshipToDependant = __converters.toRelationship(_tmp)
              val _tmpAdmin: Boolean
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_columnIndexOfAdmin)
              _tmpAdmin = _tmp_1 != 0
              _result.add(FamilyMemberEntity(_tmpId, _tmpGivenName, _tmpFamilyName, _tmpEmail, _tmpRelationshipToDependant, _tmpAdmin))
            }
            return _result
          } finally {
            _cursor.close()
          }
        }

        // The statement is released only when this Callable is finalized, since each re-query of
        // the flow needs it.
        protected fun finalize() {
          _stmt.release()
        }
      }
    )
  }

  public override suspend fun upsertAll(users: List<FamilyMemberEntity>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call(): Unit {
        // Every entity of the batch is upserted in one transaction, so a throw partway leaves no
        // partial write.
        __db.beginTransaction()
        try {
          __upsertionAdapterOfFamilyMemberEntity.upsert(users)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Both steps of the interface's replaceAll run in one Room transaction. The inner upsert and
   * delete join it, so readers never see the upserted rows alongside members that should be
   * removed.
   */
  public override suspend fun replaceAll(users: List<FamilyMemberEntity>): Unit = __db.withTransaction {
    super@FamilyMemberDao_Impl.replaceAll(users)
  }

  public override suspend fun deleteNotIn(ids: List<String>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call(): Unit {
        val _stringBuilder: StringBuilder = newStringBuilder()
        // For example, two ids give DELETE FROM FamilyMember WHERE id NOT IN (?,?), with the ids
        // bound to indexes 1 and 2.
        _stringBuilder.append("DELETE FROM FamilyMember WHERE id NOT IN (")
        val _inputSize: Int = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindString(_argIndex, _item)
          _argIndex++
        }
        // Only the delete runs inside the transaction; building and binding the statement happen
        // before it starts.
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
     * Names the converter classes the database must supply for this DAO, the same one __converters
     * looks up.
     */
    public fun getRequiredConverters(): List<Class<*>> = listOf(RelationshipConverter::class.java)
  }
}
