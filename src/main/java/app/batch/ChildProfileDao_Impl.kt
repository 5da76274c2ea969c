/*
 * Stores ChildProfileEntity values in the ChildProfile table of a Room database and turns rows
 * back into entities. load, observeState and find each repeat the same row-to-entity mapping. In
 * that mapping the five image URL columns fold into one optional ImageResource, and a birthday the
 * converter cannot produce stops the read. Writes go through one upsert adapter, which tries the
 * insert statement first and falls back to the update statement keyed by id. prepare, submit and
 * replaceAll each make their changes inside a transaction, so a failure part way rolls the whole
 * change back.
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
import app.family.model.ChildProfileEntity
import family.ChildProfileId
import java.time.LocalDate
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import app.storage2.DateConverter

/**
 * Every query and write runs against the single database passed in here; the nested adapters and
 * DeleteExceptCallable use it too.
 */
class ChildProfileDao_Impl(
  private val db: RoomDatabase,
) : ChildProfileDao {
  /**
   * Built once and reused by every prepare call; it pairs the insert and update statements so that
   * one call can either add or overwrite rows.
   */
  private val upsertAdapter: EntityUpsertionAdapter<ChildProfileEntity>

  init {
    // The upsert adapter runs InsertAdapter first; if the insert hits a unique-key conflict on id,
    // it runs UpdateAdapter for that entity instead.
    this.upsertAdapter = EntityUpsertionAdapter<ChildProfileEntity>(InsertAdapter(db), UpdateAdapter(db))
  }

  /**
   * Reads the whole table once, as a one-shot suspend call, and returns an empty list when the
   * table has no rows.
   */
  public override suspend fun load(): List<ChildProfileEntity> {
    val _sql: String = "SELECT * FROM ChildProfile"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The signal lets a cancelled coroutine abort the running SQLite query rather than waiting for
    // it to finish.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false flag runs this as a plain read, outside any transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<List<ChildProfileEntity>> {
      public override fun call(): List<ChildProfileEntity> {
        // Column indexes are looked up by name, not by position, so a reordered table still maps
        // correctly; a missing column throws before any row is read.
        val _cursor: Cursor = query(db, _statement, false, _cancellationSignal)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfBirthday: Int = getColumnIndexOrThrow(_cursor, "birthday")
          val _cursorIndexOfHeightCm: Int = getColumnIndexOrThrow(_cursor, "heightCm")
          val _cursorIndexOfWeightKg: Int = getColumnIndexOrThrow(_cursor, "weightKg")
          val _cursorIndexOfImageurl152: Int = getColumnIndexOrThrow(_cursor, "imageurl152")
          val _cursorIndexOfImageurl304: Int = getColumnIndexOrThrow(_cursor, "imageurl304")
          val _cursorIndexOfImageurl350: Int = getColumnIndexOrThrow(_cursor, "imageurl350")
          val _cursorIndexOfImageurl456: Int = getColumnIndexOrThrow(_cursor, "imageurl456")
          val _cursorIndexOfImageurl700: Int = getColumnIndexOrThrow(_cursor, "imageurl700")
          // The row count only sizes the list up front; the loop below still decides how many
          // entities are added.
          val _result: MutableList<ChildProfileEntity> = ArrayList<ChildProfileEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpId: ChildProfileId
            // id and name are read without a null check, so these columns are expected to hold
            // values in every row.
            _tmpId = ChildProfileId(_cursor.getString(_cursorIndexOfId))
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpBirthday: LocalDate
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBirthday)
            }
            // Birthday is required on the entity: if the converter returns null for the stored
            // text, or for a NULL column, the whole load fails with IllegalStateException instead
            // of skipping the row.
            val _tmp_1: LocalDate? = DateConverter.toLocalDate(_tmp)
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpBirthday = _tmp_1
            }
            // Height and weight keep SQL NULL as Kotlin null; a stored 0.0 stays 0.0 and does not
            // become null.
            val _tmpHeightCm: Double?
            if (_cursor.isNull(_cursorIndexOfHeightCm)) {
              _tmpHeightCm = null
            } else {
              _tmpHeightCm = _cursor.getDouble(_cursorIndexOfHeightCm)
            }
            val _tmpWeightKg: Double?
            if (_cursor.isNull(_cursorIndexOfWeightKg)) {
              _tmpWeightKg = null
            } else {
              _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg)
            }
            // mainImage is null only when all five URL columns are NULL. If any one is set, an
            // ImageResource is built and the other slots stay null. For example, only imageurl304
            // set gives ImageResource(null, url, null, null, null).
            val _tmpMainImage: ChildProfileEntity.ImageResource?
            if (
              _cursor.isNull(_cursorIndexOfImageurl152) && _cursor.isNull(_cursorIndexOfImageurl304)
                  && _cursor.isNull(_cursorIndexOfImageurl350) &&
                  _cursor.isNull(_cursorIndexOfImageurl456) && _cursor.isNull(_cursorIndexOfImageurl700)
            ) {
              _tmpMainImage = null
            } else {
              val _tmpUrl152: String?
              if (_cursor.isNull(_cursorIndexOfImageurl152)) {
                _tmpUrl152 = null
              } else {
                _tmpUrl152 = _cursor.getString(_cursorIndexOfImageurl152)
              }
              val _tmpUrl304: String?
              if (_cursor.isNull(_cursorIndexOfImageurl304)) {
                _tmpUrl304 = null
              } else {
                _tmpUrl304 = _cursor.getString(_cursorIndexOfImageurl304)
              }
              val _tmpUrl350: String?
              if (_cursor.isNull(_cursorIndexOfImageurl350)) {
                _tmpUrl350 = null
              } else {
                _tmpUrl350 = _cursor.getString(_cursorIndexOfImageurl350)
              }
              val _tmpUrl456: String?
              if (_cursor.isNull(_cursorIndexOfImageurl456)) {
                _tmpUrl456 = null
              } else {
                _tmpUrl456 = _cursor.getString(_cursorIndexOfImageurl456)
              }
              val _tmpUrl700: String?
              if (_cursor.isNull(_cursorIndexOfImageurl700)) {
                _tmpUrl700 = null
              } else {
                _tmpUrl700 = _cursor.getString(_cursorIndexOfImageurl700)
              }
              _tmpMainImage =
                  ChildProfileEntity.ImageResource(_tmpUrl152, _tmpUrl304, _tmpUrl350, _tmpUrl456,
                      _tmpUrl700)
            }
            _result.add(ChildProfileEntity(
              id = _tmpId,
              name = _tmpName,
              birthday = _tmpBirthday,
              heightCm = _tmpHeightCm,
              weightKg = _tmpWeightKg,
              mainImage = _tmpMainImage,
            ))
          }
          // Closing the cursor and releasing the statement in finally frees them even when a bad
          // birthday throws midway through the rows.
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns a Flow that runs the same full-table query again each time the ChildProfile table
   * changes, and emits the new list each time.
   */
  public override fun observeState(): Flow<List<ChildProfileEntity>> {
    val _sql: String = "SELECT * FROM ChildProfile"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The table-name array tells Room which writes should trigger a new query; a change made only
    // to other tables does not emit a new list.
    return CoroutinesRoom.createFlow(db, false, arrayOf("ChildProfile"), object : Callable<List<ChildProfileEntity>>
        {
      public override fun call(): List<ChildProfileEntity> {
        // No cancellation signal is passed because this callable runs again for each emission
        // rather than as one cancellable call.
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfBirthday: Int = getColumnIndexOrThrow(_cursor, "birthday")
          val _cursorIndexOfHeightCm: Int = getColumnIndexOrThrow(_cursor, "heightCm")
          val _cursorIndexOfWeightKg: Int = getColumnIndexOrThrow(_cursor, "weightKg")
          val _cursorIndexOfImageurl152: Int = getColumnIndexOrThrow(_cursor, "imageurl152")
          val _cursorIndexOfImageurl304: Int = getColumnIndexOrThrow(_cursor, "imageurl304")
          val _cursorIndexOfImageurl350: Int = getColumnIndexOrThrow(_cursor, "imageurl350")
          val _cursorIndexOfImageurl456: Int = getColumnIndexOrThrow(_cursor, "imageurl456")
          val _cursorIndexOfImageurl700: Int = getColumnIndexOrThrow(_cursor, "imageurl700")
          // The mapping below matches load row for row, so any change to the columns or the entity
          // must be made in load, observeState and find alike.
          val _result: MutableList<ChildProfileEntity> = ArrayList<ChildProfileEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpId: ChildProfileId
            _tmpId = ChildProfileId(_cursor.getString(_cursorIndexOfId))
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpBirthday: LocalDate
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBirthday)
            }
            // As in load, a birthday that converts to null throws, and the Flow then ends with
            // that exception.
            val _tmp_1: LocalDate? = DateConverter.toLocalDate(_tmp)
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpBirthday = _tmp_1
            }
            val _tmpHeightCm: Double?
            if (_cursor.isNull(_cursorIndexOfHeightCm)) {
              _tmpHeightCm = null
            } else {
              _tmpHeightCm = _cursor.getDouble(_cursorIndexOfHeightCm)
            }
            val _tmpWeightKg: Double?
            if (_cursor.isNull(_cursorIndexOfWeightKg)) {
              _tmpWeightKg = null
            } else {
              _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg)
            }
            // Same collapsing rule as load: all five URL columns NULL gives a null mainImage.
            val _tmpMainImage: ChildProfileEntity.ImageResource?
            if (
              _cursor.isNull(_cursorIndexOfImageurl152) && _cursor.isNull(_cursorIndexOfImageurl304)
                  && _cursor.isNull(_cursorIndexOfImageurl350) &&
                  _cursor.isNull(_cursorIndexOfImageurl456) && _cursor.isNull(_cursorIndexOfImageurl700)
            ) {
              _tmpMainImage = null
            } else {
              val _tmpUrl152: String?
              if (_cursor.isNull(_cursorIndexOfImageurl152)) {
                _tmpUrl152 = null
              } else {
                _tmpUrl152 = _cursor.getString(_cursorIndexOfImageurl152)
              }
              val _tmpUrl304: String?
              if (_cursor.isNull(_cursorIndexOfImageurl304)) {
                _tmpUrl304 = null
              } else {
                _tmpUrl304 = _cursor.getString(_cursorIndexOfImageurl304)
              }
              val _tmpUrl350: String?
              if (_cursor.isNull(_cursorIndexOfImageurl350)) {
                _tmpUrl350 = null
              } else {
                _tmpUrl350 = _cursor.getString(_cursorIndexOfImageurl350)
              }
              val _tmpUrl456: String?
              if (_cursor.isNull(_cursorIndexOfImageurl456)) {
                _tmpUrl456 = null
              } else {
                _tmpUrl456 = _cursor.getString(_cursorIndexOfImageurl456)
              }
              val _tmpUrl700: String?
              if (_cursor.isNull(_cursorIndexOfImageurl700)) {
                _tmpUrl700 = null
              } else {
                _tmpUrl700 = _cursor.getString(_cursorIndexOfImageurl700)
              }
              _tmpMainImage =
                  ChildProfileEntity.ImageResource(_tmpUrl152, _tmpUrl304, _tmpUrl350, _tmpUrl456,
                      _tmpUrl700)
            }
            _result.add(ChildProfileEntity(
              id = _tmpId,
              name = _tmpName,
              birthday = _tmpBirthday,
              heightCm = _tmpHeightCm,
              weightKg = _tmpWeightKg,
              mainImage = _tmpMainImage,
            ))
          }
          return _result
        } finally {
          // Only the cursor is closed here; the statement must stay alive because later emissions
          // run the same query again.
          _cursor.close()
        }
      }

      // The statement is released only when this callable is garbage-collected, since the Flow may
      // reuse it any number of times before then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Upserts every entity in batch: a new id is inserted, and an existing id has its row
   * overwritten. An empty batch writes nothing, but still opens and commits a transaction.
   */
  public override suspend fun prepare(batch: List<ChildProfileEntity>): Unit {
    // The true flag marks this as a write that runs inside a transaction.
    return CoroutinesRoom.execute(db, true, object : Callable<Unit> {
      public override fun call() {
        // The explicit transaction makes the batch all-or-nothing. If the third of five entities
        // fails, the first two are rolled back as well.
        db.beginTransaction()
        try {
          upsertAdapter.upsert(batch)
          // Reached only if every upsert succeeded; without it, endTransaction rolls back.
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      }
    })
  }

  /**
   * Wraps the inherited replaceAll in one withTransaction block. Whatever reads and writes it
   * performs then commit together, or roll back together if any step throws.
   */
  public override suspend fun replaceAll(batch: List<ChildProfileEntity>) {
    db.withTransaction {
      super.replaceAll(batch)
    }
  }

  /**
   * Binds one entity to the ten-column INSERT; the upsert adapter uses it as the first attempt for
   * each row.
   */
  internal class InsertAdapter(
    database: RoomDatabase,
  ) : EntityInsertionAdapter<ChildProfileEntity>(database) {
    /**
     * Placeholder order fixes the bind indexes used below: 1 id, 2 name, 3 birthday, 4 heightCm, 5
     * weightKg, 6 to 10 the image URLs from 152 up to 700.
     */
    protected override fun createQuery(): String = "INSERT INTO `ChildProfile` (`id`,`name`,`birthday`,`heightCm`,`weightKg`,`imageurl152`,`imageurl304`,`imageurl350`,`imageurl456`,`imageurl700`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: ChildProfileEntity) {
      // An id whose wrapped value is null is rejected with IllegalStateException instead of being
      // written as NULL into the key column.
      val _tmp: String? = entity.id.value
      if (_tmp == null) {
        throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ChildProfileId' to a NOT NULL column.")
      } else {
        statement.bindString(1, _tmp)
      }
      statement.bindString(2, entity.name)
      // If the converter gives null for the birthday, NULL is stored here. Reading that row back
      // later then throws in load, observeState and find.
      val _tmp_1: String? = DateConverter.fromLocalDate(entity.birthday)
      if (_tmp_1 == null) {
        statement.bindNull(3)
      } else {
        statement.bindString(3, _tmp_1)
      }
      val _tmpHeightCm: Double? = entity.heightCm
      if (_tmpHeightCm == null) {
        statement.bindNull(4)
      } else {
        statement.bindDouble(4, _tmpHeightCm)
      }
      val _tmpWeightKg: Double? = entity.weightKg
      if (_tmpWeightKg == null) {
        statement.bindNull(5)
      } else {
        statement.bindDouble(5, _tmpWeightKg)
      }
      // A null mainImage writes five NULLs. An ImageResource whose URLs are all null also writes
      // five NULLs, so both read back as a null mainImage.
      val _tmpMainImage: ChildProfileEntity.ImageResource? = entity.mainImage
      if (_tmpMainImage != null) {
        val _tmpUrl152: String? = _tmpMainImage.url152
        if (_tmpUrl152 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpUrl152)
        }
        val _tmpUrl304: String? = _tmpMainImage.url304
        if (_tmpUrl304 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpUrl304)
        }
        val _tmpUrl350: String? = _tmpMainImage.url350
        if (_tmpUrl350 == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpUrl350)
        }
        val _tmpUrl456: String? = _tmpMainImage.url456
        if (_tmpUrl456 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpUrl456)
        }
        val _tmpUrl700: String? = _tmpMainImage.url700
        if (_tmpUrl700 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpUrl700)
        }
      } else {
        statement.bindNull(6)
        statement.bindNull(7)
        statement.bindNull(8)
        statement.bindNull(9)
        statement.bindNull(10)
      }
    }
  }

  /**
   * Binds one entity to the UPDATE that the upsert adapter runs when the insert hits an existing
   * id.
   */
  internal class UpdateAdapter(
    database: RoomDatabase,
  ) : EntityDeletionOrUpdateAdapter<ChildProfileEntity>(database) {
    /**
     * Eleven placeholders: indexes 1 to 10 match the insert order, and index 11 is the id in the
     * WHERE clause.
     */
    protected override fun createQuery(): String = "UPDATE `ChildProfile` SET `id` = ?,`name` = ?,`birthday` = ?,`heightCm` = ?,`weightKg` = ?,`imageurl152` = ?,`imageurl304` = ?,`imageurl350` = ?,`imageurl456` = ?,`imageurl700` = ? WHERE `id` = ?"

    /**
     * Indexes 1 to 10 are bound exactly as in InsertAdapter; only index 11 is extra.
     */
    protected override fun bind(statement: SupportSQLiteStatement, entity: ChildProfileEntity) {
      val _tmp: String? = entity.id.value
      if (_tmp == null) {
        throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ChildProfileId' to a NOT NULL column.")
      } else {
        statement.bindString(1, _tmp)
      }
      statement.bindString(2, entity.name)
      val _tmp_1: String? = DateConverter.fromLocalDate(entity.birthday)
      if (_tmp_1 == null) {
        statement.bindNull(3)
      } else {
        statement.bindString(3, _tmp_1)
      }
      val _tmpHeightCm: Double? = entity.heightCm
      if (_tmpHeightCm == null) {
        statement.bindNull(4)
      } else {
        statement.bindDouble(4, _tmpHeightCm)
      }
      val _tmpWeightKg: Double? = entity.weightKg
      if (_tmpWeightKg == null) {
        statement.bindNull(5)
      } else {
        statement.bindDouble(5, _tmpWeightKg)
      }
      val _tmpMainImage: ChildProfileEntity.ImageResource? = entity.mainImage
      if (_tmpMainImage != null) {
        val _tmpUrl152: String? = _tmpMainImage.url152
        if (_tmpUrl152 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpUrl152)
        }
        val _tmpUrl304: String? = _tmpMainImage.url304
        if (_tmpUrl304 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpUrl304)
        }
        val _tmpUrl350: String? = _tmpMainImage.url350
        if (_tmpUrl350 == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpUrl350)
        }
        val _tmpUrl456: String? = _tmpMainImage.url456
        if (_tmpUrl456 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpUrl456)
        }
        val _tmpUrl700: String? = _tmpMainImage.url700
        if (_tmpUrl700 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpUrl700)
        }
      } else {
        statement.bindNull(6)
        statement.bindNull(7)
        statement.bindNull(8)
        statement.bindNull(9)
        statement.bindNull(10)
      }
      // The WHERE id gets the same value as the SET id at index 1. So an update rewrites the row's
      // other columns and leaves its key unchanged.
      val _tmp_2: String? = entity.id.value
      if (_tmp_2 == null) {
        throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ChildProfileId' to a NOT NULL column.")
      } else {
        statement.bindString(11, _tmp_2)
      }
    }
  }

  public companion object Companion {
    /**
     * Returns an empty list, so no converter instance has to be supplied when the database is
     * built; DateConverter is called directly by the mapping code.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }

  /**
   * Deletes every ChildProfile row whose id is not in ids. Rows whose ids are listed are left
   * untouched, and listed ids with no row are ignored.
   */
  public override suspend fun submit(ids: List<ChildProfileId>) {
    return CoroutinesRoom.execute(db, true, DeleteExceptCallable(ids, this@ChildProfileDao_Impl))
  }

  /**
   * Looks up one profile by id and returns null when no row matches.
   */
  public override suspend fun find(id: ChildProfileId): ChildProfileEntity? {
    val _sql: String = "SELECT * FROM ChildProfile WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // A null wrapped id is rejected before the query runs, so the lookup never compares against
    // NULL.
    val _tmp: String? = id.value
    if (_tmp == null) {
      throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ChildProfileId' to a NOT NULL column.")
    } else {
      _statement.bindString(1, _tmp)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Runs as a cancellable read outside a transaction, the same way load does.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<ChildProfileEntity?> {
      public override fun call(): ChildProfileEntity? {
        val _cursor: Cursor = query(db, _statement, false, _cancellationSignal)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfBirthday: Int = getColumnIndexOrThrow(_cursor, "birthday")
          val _cursorIndexOfHeightCm: Int = getColumnIndexOrThrow(_cursor, "heightCm")
          val _cursorIndexOfWeightKg: Int = getColumnIndexOrThrow(_cursor, "weightKg")
          val _cursorIndexOfImageurl152: Int = getColumnIndexOrThrow(_cursor, "imageurl152")
          val _cursorIndexOfImageurl304: Int = getColumnIndexOrThrow(_cursor, "imageurl304")
          val _cursorIndexOfImageurl350: Int = getColumnIndexOrThrow(_cursor, "imageurl350")
          val _cursorIndexOfImageurl456: Int = getColumnIndexOrThrow(_cursor, "imageurl456")
          val _cursorIndexOfImageurl700: Int = getColumnIndexOrThrow(_cursor, "imageurl700")
          val _result: ChildProfileEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: ChildProfileId
            _tmpId = ChildProfileId(_cursor.getString(_cursorIndexOfId))
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpBirthday: LocalDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBirthday)
            }
            val _tmp_2: LocalDate? = DateConverter.toLocalDate(_tmp_1)
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpBirthday = _tmp_2
            }
            val _tmpHeightCm: Double?
            if (_cursor.isNull(_cursorIndexOfHeightCm)) {
              _tmpHeightCm = null
            } else {
              _tmpHeightCm = _cursor.getDouble(_cursorIndexOfHeightCm)
            }
            val _tmpWeightKg: Double?
            if (_cursor.isNull(_cursorIndexOfWeightKg)) {
              _tmpWeightKg = null
            } else {
              _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg)
            }
            val _tmpMainImage: ChildProfileEntity.ImageResource?
            if (
              _cursor.isNull(_cursorIndexOfImageurl152) && _cursor.isNull(_cursorIndexOfImageurl304)
                  && _cursor.isNull(_cursorIndexOfImageurl350) &&
                  _cursor.isNull(_cursorIndexOfImageurl456) && _cursor.isNull(_cursorIndexOfImageurl700)
            ) {
              _tmpMainImage = null
            } else {
              val _tmpUrl152: String?
              if (_cursor.isNull(_cursorIndexOfImageurl152)) {
                _tmpUrl152 = null
              } else {
                _tmpUrl152 = _cursor.getString(_cursorIndexOfImageurl152)
              }
              val _tmpUrl304: String?
              if (_cursor.isNull(_cursorIndexOfImageurl304)) {
                _tmpUrl304 = null
              } else {
                _tmpUrl304 = _cursor.getString(_cursorIndexOfImageurl304)
              }
              val _tmpUrl350: String?
              if (_cursor.isNull(_cursorIndexOfImageurl350)) {
                _tmpUrl350 = null
              } else {
                _tmpUrl350 = _cursor.getString(_cursorIndexOfImageurl350)
              }
              val _tmpUrl456: String?
              if (_cursor.isNull(_cursorIndexOfImageurl456)) {
                _tmpUrl456 = null
              } else {
                _tmpUrl456 = _cursor.getString(_cursorIndexOfImageurl456)
              }
              val _tmpUrl700: String?
              if (_cursor.isNull(_cursorIndexOfImageurl700)) {
                _tmpUrl700 = null
              } else {
                _tmpUrl700 = _cursor.getString(_cursorIndexOfImageurl700)
              }
              _tmpMainImage =
                  ChildProfileEntity.ImageResource(_tmpUrl152, _tmpUrl304, _tmpUrl350, _tmpUrl456,
                      _tmpUrl700)
            }
            // The entity is built with the same mapping rules as load, including the required
            // birthday and the all-NULL image rule.
            _result = ChildProfileEntity(
              id = _tmpId,
              name = _tmpName,
              birthday = _tmpBirthday,
              heightCm = _tmpHeightCm,
              weightKg = _tmpWeightKg,
              mainImage = _tmpMainImage,
            )
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The statement is released after this single run, unlike in observeState, because find
          // never runs it again.
          _statement.release()
        }
      }
    })
  }

  /**
   * Holds the id list and the owning DAO, so that the delete can be built and run later on the
   * database's write path.
   */
  private class DeleteExceptCallable(
    private val ids: List<ChildProfileId>,
    private val dao: ChildProfileDao_Impl,
  ) : Callable<Unit> {
    /**
     * Builds the SQL with one placeholder per id, so its text depends on how many ids there are.
     * For example, 3 ids give "DELETE FROM ChildProfile WHERE id NOT IN (?,?,?)".
     */
    public override fun call() {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM ChildProfile WHERE id NOT IN (")
      appendPlaceholders(_stringBuilder, ids.size)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // The statement is compiled before the transaction opens; a bad id found while binding then
      // throws before any delete starts.
      val _stmt: SupportSQLiteStatement = dao.db.compileStatement(_sql)
      // SQLite bind indexes start at 1. The n-th id in the list is bound to placeholder n, in list
      // order.
      var _argIndex: Int = 1
      for (_item: ChildProfileId in ids) {
        val _tmp: String? = _item.value
        if (_tmp == null) {
          throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ChildProfileId' to a NOT NULL column.")
        } else {
          _stmt.bindString(_argIndex, _tmp)
        }
        _argIndex = _argIndex + 1
      }
      // The delete runs inside its own transaction. It commits only if executeUpdateDelete returns
      // without throwing.
      dao.db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        dao.db.setTransactionSuccessful()
      } finally {
        dao.db.endTransaction()
      }
    }
  }
}
