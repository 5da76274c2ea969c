package app.evrero

import android.database.Cursor
import android.os.CancellationSignal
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
import app.evrero.SceneState.SceneHolder
import app.evrero.SceneState.SceneType
import converters.DateTimeConverter
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import javax.annotation.processing.Generated
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SceneStateDao_Impl(
  __db: RoomDatabase,
) : SceneStateDao {
  private val __db: RoomDatabase

  private val __converters: PresetJsonMapper by lazy {
    checkNotNull(__db.getTypeConverter(PresetJsonMapper::class.java))
  }

  private val __upsertAdapterOfSceneState: EntityUpsertionAdapter<SceneState>

  private val __updateScenesSceneState: SharedSQLiteStatement

  private val __deleteAllStatesSceneState: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__upsertAdapterOfSceneState = EntityUpsertionAdapter<SceneState>(
        insertionAdapter = object : EntityInsertionAdapter<SceneState>(__db) {
          override fun createQuery(): String =
              "INSERT INTO `EvreRoSceneState` (`type`,`scenes`,`lastSyncAt`) VALUES (?,?,?)"

          override fun bind(statement: SupportSQLiteStatement, entity: SceneState) {
            statement.bindString(1, __converters.getSceneStateName(entity.type))
            statement.bindString(2, __converters.serializeStrings(entity.scenes))
            val _tmpLastSyncAt: String? = DateTimeConverter.fromOffsetDateTime(entity.lastSyncAt)
            if (_tmpLastSyncAt == null) {
              statement.bindNull(3)
            } else {
              statement.bindString(3, _tmpLastSyncAt)
            }
          }
        },
        updateAdapter = object : EntityDeletionOrUpdateAdapter<SceneState>(__db) {
          override fun createQuery(): String =
              "UPDATE `EvreRoSceneState` SET `type` = ?,`scenes` = ?,`lastSyncAt` = ? WHERE `type` = ?"

          override fun bind(statement: SupportSQLiteStatement, entity: SceneState) {
            statement.bindString(1, __converters.getSceneStateName(entity.type))
            statement.bindString(2, __converters.serializeStrings(entity.scenes))
            val _tmpLastSyncAt: String? = DateTimeConverter.fromOffsetDateTime(entity.lastSyncAt)
            if (_tmpLastSyncAt == null) {
              statement.bindNull(3)
            } else {
              statement.bindString(3, _tmpLastSyncAt)
            }
            statement.bindString(4, __converters.getSceneStateName(entity.type))
          }
        }
    )
    this.__updateScenesSceneState = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE EvreRoSceneState SET scenes = ? WHERE type = ?"
    }
    this.__deleteAllStatesSceneState = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM EvreRoSceneState"
    }
  }

  public override suspend fun upsertAll(states: Array<out SceneState>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __upsertAdapterOfSceneState.upsert(states)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun updateScenes(type: SceneType, scenes: SceneHolder) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __updateScenesSceneState.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, __converters.serializeStrings(scenes))
        _argIndex = 2
        _stmt.bindString(_argIndex, __converters.getSceneStateName(type))
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __updateScenesSceneState.release(_stmt)
        }
      }
    })
  }

  public override suspend fun deleteAll() {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __deleteAllStatesSceneState.acquire()
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __deleteAllStatesSceneState.release(_stmt)
        }
      }
    })
  }

  public override suspend fun getStateByType(type: SceneType): SceneState? {
    val _sql: String = "SELECT * FROM EvreRoSceneState WHERE type = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, __converters.getSceneStateName(type))
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<SceneState?> {
      public override fun call(): SceneState? {
        val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
        try {
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfScenes: Int = getColumnIndexOrThrow(_cursor, "scenes")
          val _columnIndexOfLastSyncAt: Int = getColumnIndexOrThrow(_cursor, "lastSyncAt")
          val _result: SceneState?
          if (_cursor.moveToFirst()) {
            val _tmpType: SceneType
            val _tmp: String
            _tmp = _cursor.getString(_columnIndexOfType)
            _tmpType = __converters.parseSceneState(_tmp)
            val _tmpScenes: SceneHolder
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_columnIndexOfScenes)
            _tmpScenes = __converters.deserializeStrings(_tmp_1)
            val _tmpLastSyncAt: OffsetDateTime?
            val _tmp_2: String?
            if (_cursor.isNull(_columnIndexOfLastSyncAt)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfLastSyncAt)
            }
            _tmpLastSyncAt = DateTimeConverter.toOffsetDateTime(_tmp_2)
            _result = SceneState(_tmpType,_tmpScenes,_tmpLastSyncAt)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override fun observeStateByType(type: SceneType): Flow<SceneState?> {
    val _sql: String = "SELECT * FROM EvreRoSceneState WHERE type = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, __converters.getSceneStateName(type))
    return CoroutinesRoom.createFlow(__db, false, arrayOf("EvreRoSceneState"), object : Callable<SceneState?> {
      public override fun call(): SceneState? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfScenes: Int = getColumnIndexOrThrow(_cursor, "scenes")
          val _columnIndexOfLastSyncAt: Int = getColumnIndexOrThrow(_cursor, "lastSyncAt")
          val _result: SceneState?
          if (_cursor.moveToFirst()) {
            val _tmpType: SceneType
            val _tmp: String
            _tmp = _cursor.getString(_columnIndexOfType)
            _tmpType = __converters.parseSceneState(_tmp)
            val _tmpScenes: SceneHolder
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_columnIndexOfScenes)
            _tmpScenes = __converters.deserializeStrings(_tmp_1)
            val _tmpLastSyncAt: OffsetDateTime?
            val _tmp_2: String?
            if (_cursor.isNull(_columnIndexOfLastSyncAt)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfLastSyncAt)
            }
            _tmpLastSyncAt = DateTimeConverter.toOffsetDateTime(_tmp_2)
            _result = SceneState(_tmpType,_tmpScenes,_tmpLastSyncAt)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is reused on every emission, so it is only released when the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = listOf(PresetJsonMapper::class.java)
  }
}
