/*
 * Stores and loads scenes in the EvreRoScene table of a Room database, mapping each row's 13
 * columns to an EvreRoScene and back. Each reader acquires a query, binds its arguments, and
 * decodes rows inside a Callable that CoroutinesRoom runs; the preset and scene-type kind go
 * through the lazily resolved PresetJsonMapper converter, and the sync time goes through
 * DateTimeConverter. Writers upsert through a paired insert and update adapter, or delete through
 * shared or per-call statements, each inside an explicit begin, mark-successful, end transaction.
 * The companion names the converter class that the database must be built with for any of this to
 * run.
 */
package app.evrero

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
import androidx.sqlite.db.SupportSQLiteStatement
import converters.DateTimeConverter
import kotlinx.coroutines.flow.Flow
import evrero.EvreRoSceneId
import java.time.OffsetDateTime
import java.util.concurrent.Callable

/**
 * Room data access for the EvreRoScene table. Every query and write is run through
 * CoroutinesRoom, so the suspend functions do their database work off the caller's thread.
 */
class EvreRoSceneDaoImpl(
    private val database: RoomDatabase
) : EvreRoSceneDao {

    /**
     * Resolved on first use rather than at construction, from the converter instance registered on
     * the database. If no PresetJsonMapper was supplied, the first read or write that decodes or
     * encodes a preset or scene type throws IllegalStateException. All four readers and both bind
     * adapters share this one instance.
     */
    private val handleDao: PresetJsonMapper by lazy {
        database.getTypeConverter(PresetJsonMapper::class.java)
            ?: throw IllegalStateException("Required value was null.")
    }
    /**
     * Every write of whole scenes goes through this adapter. It runs the plain INSERT from
     * SceneInsertAdapter, and when that fails on a unique-key conflict it runs the UPDATE from
     * SceneUpdateAdapter for the same entity, so an existing id is overwritten instead of
     * duplicated.
     */
    private val _sceneUpsertAdapter: EntityUpsertionAdapter<EvreRoScene> = EntityUpsertionAdapter(SceneInsertAdapter(database), SceneUpdateAdapter(database))

    /**
     * Returns every stored scene in whatever order SQLite yields them, since the query has no
     * ORDER BY; an empty table gives an empty list. The query has no arguments, so it is acquired
     * with zero bind slots.
     */
    override suspend fun getAllScenes(): List<EvreRoScene> {
        val _sql = "SELECT * FROM EvreRoScene"
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        // The same signal goes to CoroutinesRoom and to the cursor query, which lets cancelling
        // the calling coroutine interrupt the running query.
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            database,
            inTransaction = false,
            cancellationSignal = _cancellationSignal,
            callable = object : Callable<List<EvreRoScene>> {
                override fun call(): List<EvreRoScene> {
                    val _cursor = query(database, _statement, false, _cancellationSignal)
                    try {
                        // Column positions are looked up once per query, before the loop, and
                        // reused for every row. A missing column name throws, and the finally
                        // block still closes the cursor and releases the query.
                        val _columnIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _columnIndexOfIcon = getColumnIndexOrThrow(_cursor, "icon")
                        val _columnIndexOfPreset = getColumnIndexOrThrow(_cursor, "preset")
                        val _columnIndexOfLastSyncAt = getColumnIndexOrThrow(_cursor, "lastSyncAt")
                        // The six image columns share the image prefix and together hold the
                        // embedded ImageResource.
                        val _columnIndexOfResourceId = getColumnIndexOrThrow(_cursor, "imageid")
                        val _columnIndexOfUrl152 = getColumnIndexOrThrow(_cursor, "imageurl152")
                        val _columnIndexOfUrl304 = getColumnIndexOrThrow(_cursor, "imageurl304")
                        val _columnIndexOfUrl350 = getColumnIndexOrThrow(_cursor, "imageurl350")
                        val _columnIndexOfUrl456 = getColumnIndexOrThrow(_cursor, "imageurl456")
                        val _columnIndexOfUrl700 = getColumnIndexOrThrow(_cursor, "imageurl700")
                        // The three columns with the type prefix together hold the embedded
                        // SceneType.
                        val _columnIndexOfPredefinedIdentifier = getColumnIndexOrThrow(_cursor, "typepredefinedIdentifier")
                        val _columnIndexOfCustomName = getColumnIndexOrThrow(_cursor, "typecustomName")
                        val _columnIndexOfType = getColumnIndexOrThrow(_cursor, "typetype")
                        // Presized to the cursor's row count so the list does not grow while rows
                        // are added.
                        val _result = ArrayList<EvreRoScene>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _tmpId: EvreRoSceneId
                            // The id column is wrapped back into EvreRoSceneId. The bind adapters
                            // refuse a null inner value, so a stored id always comes from a
                            // non-null string.
                            _tmpId = EvreRoSceneId(_cursor.getString(_columnIndexOfId))
                            val _tmpIconId: String
                            _tmpIconId = _cursor.getString(_columnIndexOfIcon)
                            val _tmpPreset: Preset
                            val _tmp: String
                            _tmp = _cursor.getString(_columnIndexOfPreset)
                            // The preset is stored as a single text column and decoded by the
                            // shared converter. A decoding failure propagates out of call and ends
                            // the whole query, so no partial list is returned.
                            _tmpPreset = handleDao.deserializePreset(_tmp)
                            val _tmpLastSyncAt: OffsetDateTime?
                            val _tmp_1: String?
                            if (_cursor.isNull(_columnIndexOfLastSyncAt)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _cursor.getString(_columnIndexOfLastSyncAt)
                            }
                            // A NULL column reaches parseDateTime as null instead of being read
                            // with getString. This matches the bind adapters, which write NULL
                            // whenever formatDateTime returns null.
                            _tmpLastSyncAt = DateTimeConverter.parseDateTime(_tmp_1)
                            // ImageResource is null only when all six image columns are NULL. As
                            // soon as any one holds a value, for example imageid set with every
                            // URL column NULL, an ImageResource is built from all six columns. A
                            // scene saved without an image has all six bound to NULL, so it reads
                            // back as null.
                            val _tmpImageResource: EvreRoScene.ImageResource?
                            if (_cursor.isNull(_columnIndexOfResourceId) && _cursor.isNull(_columnIndexOfUrl152) && _cursor.isNull(_columnIndexOfUrl304) && _cursor.isNull(_columnIndexOfUrl350) && _cursor.isNull(_columnIndexOfUrl456) && _cursor.isNull(_columnIndexOfUrl700)) {
                                _tmpImageResource = null
                            } else {
                                _tmpImageResource = EvreRoScene.ImageResource(
                                    _cursor.getString(_columnIndexOfResourceId),
                                    _cursor.getString(_columnIndexOfUrl152),
                                    _cursor.getString(_columnIndexOfUrl304),
                                    _cursor.getString(_columnIndexOfUrl350),
                                    _cursor.getString(_columnIndexOfUrl456),
                                    _cursor.getString(_columnIndexOfUrl700)
                                )
                            }
                            // SceneType is assembled from three columns: predefinedIdentifier may
                            // be NULL, customName is read without a null check, and the kind is
                            // parsed from its stored text by the converter.
                            val _tmpType: EvreRoScene.SceneType
                            val _tmpPredefinedIdentifier: String?
                            if (!_cursor.isNull(_columnIndexOfPredefinedIdentifier)) {
                                _tmpPredefinedIdentifier = _cursor.getString(_columnIndexOfPredefinedIdentifier)
                            } else {
                                _tmpPredefinedIdentifier = null
                            }
                            val _tmpCustomName: String
                            _tmpCustomName = _cursor.getString(_columnIndexOfCustomName)
                            val _tmp_2: String
                            val _tmpType_1: EvreRoScene.SceneType.SceneTypeKind
                            _tmp_2 = _cursor.getString(_columnIndexOfType)
                            _tmpType_1 = handleDao.parseNamedType(_tmp_2)
                            _tmpType = EvreRoScene.SceneType(_tmpPredefinedIdentifier, _tmpCustomName, _tmpType_1)
                            // The constructor takes id, image, icon, preset, type and sync time in
                            // that order, which differs from the column order of the table.
                            _result.add(EvreRoScene(_tmpId, _tmpImageResource, _tmpIconId, _tmpPreset, _tmpType, _tmpLastSyncAt))
                        }
                        return _result
                    } finally {
                        // Both steps run even when decoding throws. The cursor is closed and the
                        // query goes back to Room's shared pool, so the query object must not be
                        // used after this point.
                        _cursor.close()
                        _statement.release()
                    }
                }
            }
        )
    }

    /**
     * Unlike getAllScenes, this is not a suspend function. It returns a Flow at once, and the
     * query runs only while the flow is collected. Row decoding follows the same rules as
     * getAllScenes.
     */
    override fun observeAllScenes(): Flow<List<EvreRoScene>> {
        val _sql = "SELECT * FROM EvreRoScene"
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        // The flow re-runs the callable each time Room reports a change to EvreRoScene,
        // and emits a fresh list each time.
        return CoroutinesRoom.createFlow(database, false, arrayOf("EvreRoScene"), object : Callable<List<EvreRoScene>> {
            override fun call(): List<EvreRoScene> {
                // No cancellation signal is passed, so unlike the suspend readers, a running query
                // cannot be interrupted through a signal.
                val _cursor = query(database, _statement, false, null)
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfIcon = getColumnIndexOrThrow(_cursor, "icon")
                    val _columnIndexOfPreset = getColumnIndexOrThrow(_cursor, "preset")
                    val _columnIndexOfLastSyncAt = getColumnIndexOrThrow(_cursor, "lastSyncAt")
                    val _columnIndexOfResourceId = getColumnIndexOrThrow(_cursor, "imageid")
                    val _columnIndexOfUrl152 = getColumnIndexOrThrow(_cursor, "imageurl152")
                    val _columnIndexOfUrl304 = getColumnIndexOrThrow(_cursor, "imageurl304")
                    val _columnIndexOfUrl350 = getColumnIndexOrThrow(_cursor, "imageurl350")
                    val _columnIndexOfUrl456 = getColumnIndexOrThrow(_cursor, "imageurl456")
                    val _columnIndexOfUrl700 = getColumnIndexOrThrow(_cursor, "imageurl700")
                    val _columnIndexOfPredefinedIdentifier = getColumnIndexOrThrow(_cursor, "typepredefinedIdentifier")
                    val _columnIndexOfCustomName = getColumnIndexOrThrow(_cursor, "typecustomName")
                    val _columnIndexOfType = getColumnIndexOrThrow(_cursor, "typetype")
                    // Each run builds a new list, so collectors never see a list that is modified
                    // after it was emitted.
                    val _result = ArrayList<EvreRoScene>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _tmpId: EvreRoSceneId
                        _tmpId = EvreRoSceneId(_cursor.getString(_columnIndexOfId))
                        val _tmpIconId: String
                        _tmpIconId = _cursor.getString(_columnIndexOfIcon)
                        val _tmpPreset: Preset
                        val _tmp: String
                        _tmp = _cursor.getString(_columnIndexOfPreset)
                        // A preset that fails to decode throws out of call, which fails the flow
                        // for its collector.
                        _tmpPreset = handleDao.deserializePreset(_tmp)
                        val _tmpLastSyncAt: OffsetDateTime?
                        val _tmp_1: String?
                        if (_cursor.isNull(_columnIndexOfLastSyncAt)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_columnIndexOfLastSyncAt)
                        }
                        _tmpLastSyncAt = DateTimeConverter.parseDateTime(_tmp_1)
                        val _tmpImageResource: EvreRoScene.ImageResource?
                        if (_cursor.isNull(_columnIndexOfResourceId) && _cursor.isNull(_columnIndexOfUrl152) && _cursor.isNull(_columnIndexOfUrl304) && _cursor.isNull(_columnIndexOfUrl350) && _cursor.isNull(_columnIndexOfUrl456) && _cursor.isNull(_columnIndexOfUrl700)) {
                            _tmpImageResource = null
                        } else {
                            _tmpImageResource = EvreRoScene.ImageResource(
                                _cursor.getString(_columnIndexOfResourceId),
                                _cursor.getString(_columnIndexOfUrl152),
                                _cursor.getString(_columnIndexOfUrl304),
                                _cursor.getString(_columnIndexOfUrl350),
                                _cursor.getString(_columnIndexOfUrl456),
                                _cursor.getString(_columnIndexOfUrl700)
                            )
                        }
                        val _tmpType: EvreRoScene.SceneType
                        val _tmpPredefinedIdentifier: String?
                        if (!_cursor.isNull(_columnIndexOfPredefinedIdentifier)) {
                            _tmpPredefinedIdentifier = _cursor.getString(_columnIndexOfPredefinedIdentifier)
                        } else {
                            _tmpPredefinedIdentifier = null
                        }
                        val _tmpCustomName: String
                        _tmpCustomName = _cursor.getString(_columnIndexOfCustomName)
                        val _tmp_2: String
                        val _tmpType_1: EvreRoScene.SceneType.SceneTypeKind
                        _tmp_2 = _cursor.getString(_columnIndexOfType)
                        _tmpType_1 = handleDao.parseNamedType(_tmp_2)
                        _tmpType = EvreRoScene.SceneType(_tmpPredefinedIdentifier, _tmpCustomName, _tmpType_1)
                        // The mapping here has to stay in step with the other three readers and
                        // with the bind adapters whenever a column is added or renamed.
                        _result.add(EvreRoScene(_tmpId, _tmpImageResource, _tmpIconId, _tmpPreset, _tmpType, _tmpLastSyncAt))
                    }
                    return _result
                } finally {
                    // Only the cursor is closed on each run. The query stays acquired for the next
                    // table change.
                    _cursor.close()
                }
            }

            // The query is reused by every emission, so it is released only once the callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Removes every row in one statement. With inTransaction set to true, CoroutinesRoom runs the
     * callable on the database's transaction executor, and the transaction itself is the explicit
     * begin and end inside call. On an empty table the call succeeds and changes nothing.
     */
    override suspend fun deleteAllScenes() {
        CoroutinesRoom.execute(
            database,
            inTransaction = true,
            callable = object : Callable<Unit> {
                override fun call() {
                    // The acquired statement is one compiled statement reused across calls. It
                    // must be handed back through release, and the outer finally ensures that
                    // happens even if the delete or the transaction fails.
                    val _stmt = deleteAllStatement.acquire()
                    try {
                        database.beginTransaction()
                        try {
                            // If this throws, setTransactionSuccessful is skipped and
                            // endTransaction rolls the delete back. The returned row count is not
                            // used, so callers cannot tell an empty table from a full one.
                            _stmt.executeUpdateDelete()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } finally {
                        deleteAllStatement.release(_stmt)
                    }
                }
            }
        )
    }

    /**
     * Deletes the row whose id equals the given value. An id with no stored row deletes nothing
     * and does not throw.
     */
    override suspend fun deleteSceneById(id: EvreRoSceneId) {
        CoroutinesRoom.execute(
            database,
            inTransaction = true,
            callable = object : Callable<Unit> {
                override fun call() {
                    val _stmt = deleteByIdStatement.acquire()
                    // EvreRoSceneId wraps a nullable String, but id is a NOT NULL column, so a
                    // null inner value is rejected here instead of being bound as NULL.
                    val valueOrThrow: String = id.id ?: throw IllegalStateException("Cannot bind NULLABLE value 'id' of inline class 'EvreRoSceneId' to a NOT NULL column.")
                    _stmt.bindString(1, valueOrThrow)
                    try {
                        database.beginTransaction()
                        try {
                            _stmt.executeUpdateDelete()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } finally {
                        deleteByIdStatement.release(_stmt)
                    }
                }
            }
        )
    }

    /**
     * Inserts the scene, or overwrites every column of the existing row with the same id through
     * the update adapter. Wrapping this in an explicit transaction makes the insert attempt and
     * any fallback update commit together.
     */
    override suspend fun insertScene(sceneInfo: EvreRoScene) {
        CoroutinesRoom.execute(
            database,
            inTransaction = true,
            callable = object : Callable<Unit> {
                override fun call() {
                    database.beginTransaction()
                    try {
                        _sceneUpsertAdapter.upsert(sceneInfo)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
            }
        )
    }

    /**
     * Reads at most one row, and returns null when no row has this id. The id is bound on the
     * calling side before CoroutinesRoom runs the callable, so call only executes and decodes.
     */
    override suspend fun getSceneById(id: EvreRoSceneId): EvreRoScene? {
        val _sql = "SELECT * FROM EvreRoScene WHERE id = ?"
        // Acquired with one bind slot, for the single placeholder in the WHERE clause.
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        val valueOrThrow: String = id.id ?: throw IllegalStateException("Cannot bind NULLABLE value 'id' of inline class 'EvreRoSceneId' to a NOT NULL column.")
        _statement.bindString(1, valueOrThrow)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            database,
            inTransaction = false,
            cancellationSignal = _cancellationSignal,
            callable = object : Callable<EvreRoScene?> {
                override fun call(): EvreRoScene? {
                    val _cursor = query(database, _statement, false, _cancellationSignal)
                    try {
                        val _columnIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _columnIndexOfIcon = getColumnIndexOrThrow(_cursor, "icon")
                        val _columnIndexOfPreset = getColumnIndexOrThrow(_cursor, "preset")
                        val _columnIndexOfLastSyncAt = getColumnIndexOrThrow(_cursor, "lastSyncAt")
                        val _columnIndexOfResourceId = getColumnIndexOrThrow(_cursor, "imageid")
                        val _columnIndexOfUrl152 = getColumnIndexOrThrow(_cursor, "imageurl152")
                        val _columnIndexOfUrl304 = getColumnIndexOrThrow(_cursor, "imageurl304")
                        val _columnIndexOfUrl350 = getColumnIndexOrThrow(_cursor, "imageurl350")
                        val _columnIndexOfUrl456 = getColumnIndexOrThrow(_cursor, "imageurl456")
                        val _columnIndexOfUrl700 = getColumnIndexOrThrow(_cursor, "imageurl700")
                        val _columnIndexOfPredefinedIdentifier = getColumnIndexOrThrow(_cursor, "typepredefinedIdentifier")
                        val _columnIndexOfCustomName = getColumnIndexOrThrow(_cursor, "typecustomName")
                        val _columnIndexOfType = getColumnIndexOrThrow(_cursor, "typetype")
                        val _result: EvreRoScene?
                        if (_cursor.moveToFirst()) {
                            val _tmpId: EvreRoSceneId
                            _tmpId = EvreRoSceneId(_cursor.getString(_columnIndexOfId))
                            val _tmpIconId: String
                            _tmpIconId = _cursor.getString(_columnIndexOfIcon)
                            val _tmpPreset: Preset
                            val _tmp: String
                            _tmp = _cursor.getString(_columnIndexOfPreset)
                            _tmpPreset = handleDao.deserializePreset(_tmp)
                            val _tmpLastSyncAt: OffsetDateTime?
                            val _tmp_1: String?
                            if (_cursor.isNull(_columnIndexOfLastSyncAt)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _cursor.getString(_columnIndexOfLastSyncAt)
                            }
                            _tmpLastSyncAt = DateTimeConverter.parseDateTime(_tmp_1)
                            val _tmpImageResource: EvreRoScene.ImageResource?
                            if (_cursor.isNull(_columnIndexOfResourceId) && _cursor.isNull(_columnIndexOfUrl152) && _cursor.isNull(_columnIndexOfUrl304) && _cursor.isNull(_columnIndexOfUrl350) && _cursor.isNull(_columnIndexOfUrl456) && _cursor.isNull(_columnIndexOfUrl700)) {
                                _tmpImageResource = null
                            } else {
                                _tmpImageResource = EvreRoScene.ImageResource(
                                    _cursor.getString(_columnIndexOfResourceId),
                                    _cursor.getString(_columnIndexOfUrl152),
                                    _cursor.getString(_columnIndexOfUrl304),
                                    _cursor.getString(_columnIndexOfUrl350),
                                    _cursor.getString(_columnIndexOfUrl456),
                                    _cursor.getString(_columnIndexOfUrl700)
                                )
                            }
                            val _tmpType: EvreRoScene.SceneType
                            val _tmpPredefinedIdentifier: String?
                            if (!_cursor.isNull(_columnIndexOfPredefinedIdentifier)) {
                                _tmpPredefinedIdentifier = _cursor.getString(_columnIndexOfPredefinedIdentifier)
                            } else {
                                _tmpPredefinedIdentifier = null
                            }
                            val _tmpCustomName: String
                            _tmpCustomName = _cursor.getString(_columnIndexOfCustomName)
                            val _tmp_2: String
                            val _tmpType_1: EvreRoScene.SceneType.SceneTypeKind
                            _tmp_2 = _cursor.getString(_columnIndexOfType)
                            _tmpType_1 = handleDao.parseNamedType(_tmp_2)
                            _tmpType = EvreRoScene.SceneType(_tmpPredefinedIdentifier, _tmpCustomName, _tmpType_1)
                            _result = EvreRoScene(_tmpId, _tmpImageResource, _tmpIconId, _tmpPreset, _tmpType, _tmpLastSyncAt)
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        // The statement goes back to the pool only after the cursor is closed,
                        // whether decoding succeeded or threw.
                        _statement.release()
                    }
                }
            }
        )
    }

    /**
     * Looks a scene up by the predefinedIdentifier column of its type, not by id. With no ORDER BY
     * or LIMIT, if several rows share the identifier, the one returned is whichever SQLite yields
     * first. Rows whose identifier is NULL never match, because NULL compared with = is never
     * true.
     */
    override suspend fun getScenePredefinedByType(type: String): EvreRoScene? {
        val _sql = "SELECT * FROM EvreRoScene WHERE typepredefinedIdentifier = ?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        // The argument is a non-null String, so it is bound directly, with no null check like the
        // one used for ids.
        _statement.bindString(1, type)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            database,
            inTransaction = false,
            cancellationSignal = _cancellationSignal,
            callable = object : Callable<EvreRoScene?> {
                override fun call(): EvreRoScene? {
                    val _cursor = query(database, _statement, false, _cancellationSignal)
                    try {
                        val _columnIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _columnIndexOfIcon = getColumnIndexOrThrow(_cursor, "icon")
                        val _columnIndexOfPreset = getColumnIndexOrThrow(_cursor, "preset")
                        val _columnIndexOfLastSyncAt = getColumnIndexOrThrow(_cursor, "lastSyncAt")
                        val _columnIndexOfResourceId = getColumnIndexOrThrow(_cursor, "imageid")
                        val _columnIndexOfUrl152 = getColumnIndexOrThrow(_cursor, "imageurl152")
                        val _columnIndexOfUrl304 = getColumnIndexOrThrow(_cursor, "imageurl304")
                        val _columnIndexOfUrl350 = getColumnIndexOrThrow(_cursor, "imageurl350")
                        val _columnIndexOfUrl456 = getColumnIndexOrThrow(_cursor, "imageurl456")
                        val _columnIndexOfUrl700 = getColumnIndexOrThrow(_cursor, "imageurl700")
                        val _columnIndexOfPredefinedIdentifier = getColumnIndexOrThrow(_cursor, "typepredefinedIdentifier")
                        val _columnIndexOfCustomName = getColumnIndexOrThrow(_cursor, "typecustomName")
                        val _columnIndexOfType = getColumnIndexOrThrow(_cursor, "typetype")
                        val _result: EvreRoScene?
                        if (_cursor.moveToFirst()) {
                            val _tmpId: EvreRoSceneId
                            _tmpId = EvreRoSceneId(_cursor.getString(_columnIndexOfId))
                            val _tmpIconId: String
                            _tmpIconId = _cursor.getString(_columnIndexOfIcon)
                            val _tmpPreset: Preset
                            val _tmp: String
                            _tmp = _cursor.getString(_columnIndexOfPreset)
                            _tmpPreset = handleDao.deserializePreset(_tmp)
                            val _tmpLastSyncAt: OffsetDateTime?
                            val _tmp_1: String?
                            if (_cursor.isNull(_columnIndexOfLastSyncAt)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _cursor.getString(_columnIndexOfLastSyncAt)
                            }
                            _tmpLastSyncAt = DateTimeConverter.parseDateTime(_tmp_1)
                            val _tmpImageResource: EvreRoScene.ImageResource?
                            if (_cursor.isNull(_columnIndexOfResourceId) && _cursor.isNull(_columnIndexOfUrl152) && _cursor.isNull(_columnIndexOfUrl304) && _cursor.isNull(_columnIndexOfUrl350) && _cursor.isNull(_columnIndexOfUrl456) && _cursor.isNull(_columnIndexOfUrl700)) {
                                _tmpImageResource = null
                            } else {
                                _tmpImageResource = EvreRoScene.ImageResource(
                                    _cursor.getString(_columnIndexOfResourceId),
                                    _cursor.getString(_columnIndexOfUrl152),
                                    _cursor.getString(_columnIndexOfUrl304),
                                    _cursor.getString(_columnIndexOfUrl350),
                                    _cursor.getString(_columnIndexOfUrl456),
                                    _cursor.getString(_columnIndexOfUrl700)
                                )
                            }
                            val _tmpType: EvreRoScene.SceneType
                            val _tmpPredefinedIdentifier: String?
                            if (!_cursor.isNull(_columnIndexOfPredefinedIdentifier)) {
                                _tmpPredefinedIdentifier = _cursor.getString(_columnIndexOfPredefinedIdentifier)
                            } else {
                                _tmpPredefinedIdentifier = null
                            }
                            val _tmpCustomName: String
                            _tmpCustomName = _cursor.getString(_columnIndexOfCustomName)
                            val _tmp_2: String
                            val _tmpType_1: EvreRoScene.SceneType.SceneTypeKind
                            _tmp_2 = _cursor.getString(_columnIndexOfType)
                            _tmpType_1 = handleDao.parseNamedType(_tmp_2)
                            _tmpType = EvreRoScene.SceneType(_tmpPredefinedIdentifier, _tmpCustomName, _tmpType_1)
                            _result = EvreRoScene(_tmpId, _tmpImageResource, _tmpIconId, _tmpPreset, _tmpType, _tmpLastSyncAt)
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            }
        )
    }

    /**
     * Upserts the whole list inside one transaction. If any element fails to bind or write,
     * endTransaction runs without setTransactionSuccessful and every row written so far is rolled
     * back. An empty list commits a transaction with no changes.
     */
    override suspend fun insertScenes(sceneInfoList: List<EvreRoScene>) {
        CoroutinesRoom.execute(
            database,
            inTransaction = true,
            callable = object : Callable<Unit> {
                override fun call() {
                    database.beginTransaction()
                    try {
                        // Elements are applied in list order. If two entries share an id, the
                        // first is inserted and the second conflicts and takes the update path, so
                        // the later entry wins.
                        _sceneUpsertAdapter.upsert(sceneInfoList)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
            }
        )
    }

    /**
     * Keeps only the scenes whose ids are in the list and deletes every other row. Ids in the list
     * that have no stored row have no effect.
     */
    override suspend fun deleteScenesExcept(scenes: List<EvreRoSceneId>) {
        CoroutinesRoom.execute(
            db = database,
            inTransaction = true,
            callable = DeleteMissingScenesCallable(scenes)
        )
    }

    /**
     * Holds the id list until CoroutinesRoom runs it. Because it is an inner class, it reaches the
     * enclosing DAO's database. The SQL is built on each call because the number of placeholders
     * follows the list size, so a shared statement cannot be used.
     */
    private inner class DeleteMissingScenesCallable(
        private val scenes: List<EvreRoSceneId>,
    ) : Callable<Unit> {

        override fun call() {
            val stringBuilder = newStringBuilder()
            stringBuilder.append("DELETE FROM EvreRoScene WHERE id NOT IN (")
            // With three ids the SQL becomes "DELETE FROM EvreRoScene WHERE id NOT IN
            // (?,?,?)". With an empty list it becomes "NOT IN ()", which SQLite accepts and treats
            // as true for every row, so every scene is deleted. A list longer than SQLite's
            // bound-parameter limit fails to compile.
            appendPlaceholders(stringBuilder, scenes.size)
            stringBuilder.append(")")
            // Compiled on every call, once the placeholder count is fixed, and not cached between
            // calls.
            val statement = database.compileStatement(stringBuilder.toString())
            // SQLite parameter positions start at 1. For a list of two ids, the first is bound to
            // position 1 and the second to 2; a repeated id simply takes another position and
            // matches the same row.
            var index = 1
            for (sceneId in scenes) {
                val valueOrThrow: String = sceneId.id ?: throw IllegalStateException("Cannot bind NULLABLE value 'id' of inline class 'EvreRoSceneId' to a NOT NULL column.")
                statement.bindString(index, valueOrThrow)
                index++
            }
            // Only the delete runs inside the transaction. Building and binding happen first, so a
            // null inner id throws before anything is deleted.
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * One compiled DELETE reused by every call of deleteAllScenes, handed out through acquire and
     * taken back through release. Property initializers run in declaration order during
     * construction, so both shared statements exist before any DAO method can run.
     */
    private val deleteAllStatement: SharedSQLiteStatement = DeleteAllScenesQuery(database)

    private val deleteByIdStatement: SharedSQLiteStatement = DeleteSceneByIdQuery(database)

    /**
     * Binds the 13 values in the same order as the column list of its INSERT. The INSERT has no
     * conflict clause, so an id that already exists fails with a constraint error, and that
     * failure is what lets the upsertion adapter fall back to the update.
     */
    private inner class SceneInsertAdapter(
        database: RoomDatabase
    ) : EntityInsertionAdapter<EvreRoScene>(database) {
        override fun createQuery(): String = "INSERT INTO `EvreRoScene` (`id`,`icon`,`preset`,`lastSyncAt`,`imageid`,`imageurl152`,`imageurl304`,`imageurl350`,`imageurl456`,`imageurl700`,`typepredefinedIdentifier`,`typecustomName`,`typetype`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        override fun bind(
            statement: SupportSQLiteStatement,
            entity: EvreRoScene
        ) {
            // Position 1 is the id. A null inner value throws before any other position is bound.
            val valueOrThrow: String = entity.id.id ?: throw IllegalStateException("Cannot bind NULLABLE value 'id' of inline class 'EvreRoSceneId' to a NOT NULL column.")
            statement.bindString(1, valueOrThrow)
            statement.bindString(2, entity.iconId)
            val _tmp: String
            _tmp = handleDao.serializePreset(entity.preset)
            statement.bindString(3, _tmp)
            val _tmp_1: String?
            _tmp_1 = DateTimeConverter.formatDateTime(entity.lastSyncAt)
            if (_tmp_1 == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, _tmp_1)
            }
            val _tmpImageResource: EvreRoScene.ImageResource? = entity.imageResource
            // A scene without an image binds NULL to all six image positions, 5 through 10. That
            // is exactly the pattern the readers map back to a null ImageResource.
            if (_tmpImageResource != null) {
                statement.bindString(5, _tmpImageResource.id)
                statement.bindString(6, _tmpImageResource.url152)
                statement.bindString(7, _tmpImageResource.url304)
                statement.bindString(8, _tmpImageResource.url350)
                statement.bindString(9, _tmpImageResource.url456)
                statement.bindString(10, _tmpImageResource.url700)
            } else {
                statement.bindNull(5)
                statement.bindNull(6)
                statement.bindNull(7)
                statement.bindNull(8)
                statement.bindNull(9)
                statement.bindNull(10)
            }
            val _tmpType: EvreRoScene.SceneType = entity.type
            val _tmpPredefinedIdentifier: String? = _tmpType.predefinedIdentifier
            // predefinedIdentifier is the only nullable part of the type and is stored as NULL at
            // position 11. customName and the kind name are always bound as text.
            if (_tmpPredefinedIdentifier == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, _tmpPredefinedIdentifier)
            }
            statement.bindString(12, _tmpType.customName)
            // The kind is stored as the name the converter returns, and the readers turn it back
            // with parseNamedType, so these two converter methods have to undo each other for a
            // scene to read back unchanged.
            statement.bindString(13, handleDao.getNamedTypeName(_tmpType.type))
        }
    }

    /**
     * Binds the same 13 values at positions 1 to 13 as the insert adapter, then the id again at
     * position 14 for the WHERE clause. The id column is both matched and set to the same value,
     * so the row keeps its key. An id with no stored row updates nothing.
     */
    private inner class SceneUpdateAdapter(
        database: RoomDatabase
    ) : EntityDeletionOrUpdateAdapter<EvreRoScene>(database) {
        override fun createQuery(): String = "UPDATE `EvreRoScene` SET `id` = ?,`icon` = ?,`preset` = ?,`lastSyncAt` = ?,`imageid` = ?,`imageurl152` = ?,`imageurl304` = ?,`imageurl350` = ?,`imageurl456` = ?,`imageurl700` = ?,`typepredefinedIdentifier` = ?,`typecustomName` = ?,`typetype` = ? WHERE `id` = ?"
        override fun bind(
            statement: SupportSQLiteStatement,
            entity: EvreRoScene
        ) {
            val valueOrThrow: String = entity.id.id ?: throw IllegalStateException("Cannot bind NULLABLE value 'id' of inline class 'EvreRoSceneId' to a NOT NULL column.")
            statement.bindString(1, valueOrThrow)
            statement.bindString(2, entity.iconId)
            val _tmp: String
            _tmp = handleDao.serializePreset(entity.preset)
            statement.bindString(3, _tmp)
            val _tmp_1: String?
            _tmp_1 = DateTimeConverter.formatDateTime(entity.lastSyncAt)
            if (_tmp_1 == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, _tmp_1)
            }
            val _tmpImageResource: EvreRoScene.ImageResource? = entity.imageResource
            if (_tmpImageResource != null) {
                statement.bindString(5, _tmpImageResource.id)
                statement.bindString(6, _tmpImageResource.url152)
                statement.bindString(7, _tmpImageResource.url304)
                statement.bindString(8, _tmpImageResource.url350)
                statement.bindString(9, _tmpImageResource.url456)
                statement.bindString(10, _tmpImageResource.url700)
            } else {
                statement.bindNull(5)
                statement.bindNull(6)
                statement.bindNull(7)
                statement.bindNull(8)
                statement.bindNull(9)
                statement.bindNull(10)
            }
            val _tmpType: EvreRoScene.SceneType = entity.type
            val _tmpPredefinedIdentifier: String? = _tmpType.predefinedIdentifier
            if (_tmpPredefinedIdentifier == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, _tmpPredefinedIdentifier)
            }
            statement.bindString(12, _tmpType.customName)
            statement.bindString(13, handleDao.getNamedTypeName(_tmpType.type))
            // This is the second binding of the id, for the WHERE clause. An unbound parameter is
            // NULL in SQLite, and id = NULL matches no row, so leaving position 14 unbound would
            // make every update a no-op.
            val valueOrThrow_1: String = entity.id.id ?: throw IllegalStateException("Cannot bind NULLABLE value 'id' of inline class 'EvreRoSceneId' to a NOT NULL column.")
            statement.bindString(14, valueOrThrow_1)
        }
    }

    /**
     * Fixed SQL with no parameters, so the one compiled statement can be reused unchanged across
     * calls.
     */
    private class DeleteAllScenesQuery(
        database: RoomDatabase
    ) : SharedSQLiteStatement(database) {
        public override fun createQuery(): String = "DELETE FROM EvreRoScene"
    }

    /**
     * Its single parameter is overwritten by bindString in deleteSceneById on every call before
     * the statement executes.
     */
    private class DeleteSceneByIdQuery(
        database: RoomDatabase
    ) : SharedSQLiteStatement(database) {
        public override fun createQuery(): String = "DELETE FROM EvreRoScene WHERE id = ?"
    }

    companion object {
        /**
         * Names the converter class that the database has to be built with. handleDao looks up
         * this same class and throws when no instance of it was added.
         */
        fun getRequiredConverters(): List<Class<*>> = listOf(PresetJsonMapper::class.java)
    }
}
