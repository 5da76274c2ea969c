/*
 * Implements the Room data-access interface for the NamedDevice table: one-shot reads, observed
 * reads, an upsert, a delete by id and a delete of every row not in a given id list. Each one-shot
 * read acquires a pooled RoomSQLiteQuery, binds its arguments, runs through CoroutinesRoom.execute
 * and releases the statement in a finally block once the cursor is closed. Each observed read
 * binds once and hands a Callable to CoroutinesRoom.createFlow, which reruns it whenever a listed
 * table is invalidated, so that statement is released only from the Callable's finalize. All
 * readers and both write adapters share one lazily resolved RelationshipConverter that turns
 * namedDeviceType between ProductModel and its stored string. Every write runs on Room's
 * transaction executor inside an explicit begin/setSuccessful/end block, so a throw part-way rolls
 * the whole write back.
 */
package app.batch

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
import app.family.model.NamedDeviceEntity
import app.family5.RelationshipConverter
import family.FamilyId
import family.DorraRixId
import family.NamedDeviceId
import family.ProductModel
import identifiers.MacAddress
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the NamedDevice table. Reads map each row to NamedDeviceEntity. Writes bind the six
 * columns in the order id, dorraRixId, name, macAddress, namedDeviceType, settings.
 */
class NamedDeviceDaoImpl(
    database: RoomDatabase
) : NamedDeviceDao {

    /**
     * Resolved on first use from the converters registered on the database, not at construction.
     * If no RelationshipConverter instance was registered, checkNotNull throws
     * IllegalStateException on the first read or write that converts namedDeviceType. Both
     * adapters and all readers share this single instance.
     */
    private val converters: RelationshipConverter by lazy {
        checkNotNull(database.getTypeConverter(RelationshipConverter::class.java))
    }

    /**
     * Kept as a property so the inner adapters and DeleteExceptIdsCallable, which reaches it
     * through its dao reference, all use the same database.
     */
    private val database: RoomDatabase = database

    /**
     * EntityUpsertionAdapter first runs the insert adapter. When that insert fails on a
     * unique-constraint conflict, such as an id already stored, it runs the update adapter for the
     * same entity instead, so existing rows are overwritten rather than duplicated.
     */
    private val upsertAdapter: EntityUpsertionAdapter<NamedDeviceEntity> = EntityUpsertionAdapter(
        NamedDeviceInsertAdapter(database),
        NamedDeviceUpdateAdapter(database)
    )

    /**
     * A SharedSQLiteStatement keeps one compiled DELETE for reuse. Each acquire must be paired
     * with a release, as findById does in its outer finally block.
     */
    private val deleteStatement: DeleteNamedDeviceStatement = DeleteNamedDeviceStatement(database)

    /**
     * Returns the devices of every DorraRix whose familyId matches, through the join on
     * dorraRixId. A device whose dorraRixId has no DorraRix row is left out.
     */
    override suspend fun getByFamilyId(familyId: FamilyId): List<NamedDeviceEntity> {
        // Only NamedDevice columns are selected, so the cursor carries exactly the six names read
        // below, even though DorraRix columns take part in the join.
        val sql = "\n        SELECT NamedDevice.* FROM NamedDevice\n        INNER JOIN DorraRix ON NamedDevice.dorraRixId = DorraRix.id\n        WHERE DorraRix.familyId = ?\n        "
        // Taken from Room's shared query pool with room for one argument. It must go back through
        // release, which happens in the finally block at the end of the callable.
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        // The inline class exposes a nullable String. A null here throws before any query is sent
        // to the database.
        val _tmpFamilyId: String? = familyId.value
        if (_tmpFamilyId == null) {
            throw IllegalStateException("Cannot bind NULLABLE value 'familyId' of inline class 'FamilyId' to a NOT NULL column.")
        }
        // SQLite bind indexes start at 1, so index 1 fills the single placeholder in the WHERE
        // clause.
        statement.bindString(1, _tmpFamilyId)
        // Passed both to execute and to query, so cancelling the calling coroutine can abort the
        // running SQLite query.
        val _cancellationSignal = createCancellationSignal()
        // The false argument marks this as a plain read, which runs on Room's query executor
        // outside any transaction the method itself would start.
        return CoroutinesRoom.execute(
            database,
            false,
            _cancellationSignal,
            Callable<List<NamedDeviceEntity>> {
                // The false flag keeps the live cursor instead of copying it, so rows are read
                // straight from the database while the loop runs.
                val _cursor = query(database, statement, false, _cancellationSignal)
                try {
                    // Columns are looked up by name, so the SELECT's column order never matters. A
                    // missing column throws IllegalArgumentException before any row is read.
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfDorraRixId = getColumnIndexOrThrow(_cursor, "dorraRixId")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfMacAddress = getColumnIndexOrThrow(_cursor, "macAddress")
                    val _cursorIndexOfNamedDeviceType = getColumnIndexOrThrow(_cursor, "namedDeviceType")
                    val _cursorIndexOfSettings = getColumnIndexOrThrow(_cursor, "settings")
                    // Pre-sized to the cursor's row count, so the list never grows while rows are
                    // appended.
                    val result = ArrayList<NamedDeviceEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _tmpId = NamedDeviceId(_cursor.getString(_cursorIndexOfId))
                        val _tmpDorraRixId = DorraRixId(_cursor.getString(_cursorIndexOfDorraRixId))
                        val _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpMacAddress = MacAddress(_cursor.getString(_cursorIndexOfMacAddress))
                        // The namedDeviceType column can hold NULL, because the write adapters
                        // bind NULL whenever the converter yields no raw string. It is checked
                        // before getString so that NULL reaches the converter as a Kotlin null.
                        val _tmpRawNamedDeviceType: String? =
                            if (_cursor.isNull(_cursorIndexOfNamedDeviceType)) null else _cursor.getString(_cursorIndexOfNamedDeviceType)
                        // When the converter returns null for the raw value, the whole read fails
                        // with IllegalStateException instead of skipping that one row, so a single
                        // unmappable row empties the result for every caller.
                        val _tmpNamedDeviceType = converters.toNamedDeviceType(_tmpRawNamedDeviceType)
                            ?: throw IllegalStateException("Expected NON-NULL 'com.pelrano.selterix.shared.family.api.NamedDeviceType', but it was NULL.")
                        val _tmpSettings = _cursor.getString(_cursorIndexOfSettings)
                        val item = NamedDeviceEntity(
                            id = _tmpId,
                            dorraRixId = _tmpDorraRixId,
                            name = _tmpName,
                            macAddress = _tmpMacAddress,
                            namedDeviceType = _tmpNamedDeviceType,
                            settings = _tmpSettings
                        )
                        result += item
                    }
                    result
                } finally {
                    // Closing the cursor comes first, then the pooled statement goes back for
                    // reuse. Both run on success, failure and cancellation alike.
                    _cursor.close()
                    statement.release()
                }
            }
        )
    }

    /**
     * Emits every NamedDevice row as one list, then emits a fresh list each time Room invalidates
     * the NamedDevice table.
     */
    override fun observeAll(): Flow<List<NamedDeviceEntity>> {
        val sql = "SELECT * FROM NamedDevice"
        // Acquired once per call to observeAll and kept for the life of the flow, because every
        // emission reruns call() against this same statement.
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        // The array lists the tables whose invalidation triggers a re-query. Here it names only
        // NamedDevice, so writes to other tables never cause a new emission.
        return CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf("NamedDevice"),
            object : Callable<List<NamedDeviceEntity>> {
                override fun call(): List<NamedDeviceEntity> {
                    // No cancellation signal is passed, so a re-query that has already started
                    // runs to completion even if the collector is cancelled.
                    val _cursor = query(database, statement, false, null)
                    try {
                        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfDorraRixId = getColumnIndexOrThrow(_cursor, "dorraRixId")
                        val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfMacAddress = getColumnIndexOrThrow(_cursor, "macAddress")
                        val _cursorIndexOfNamedDeviceType = getColumnIndexOrThrow(_cursor, "namedDeviceType")
                        val _cursorIndexOfSettings = getColumnIndexOrThrow(_cursor, "settings")
                        val result = ArrayList<NamedDeviceEntity>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _tmpId = NamedDeviceId(_cursor.getString(_cursorIndexOfId))
                            val _tmpDorraRixId = DorraRixId(_cursor.getString(_cursorIndexOfDorraRixId))
                            val _tmpName = _cursor.getString(_cursorIndexOfName)
                            val _tmpMacAddress = MacAddress(_cursor.getString(_cursorIndexOfMacAddress))
                            val _tmpRawNamedDeviceType: String? =
                                if (_cursor.isNull(_cursorIndexOfNamedDeviceType)) null else _cursor.getString(_cursorIndexOfNamedDeviceType)
                            val _tmpNamedDeviceType = converters.toNamedDeviceType(_tmpRawNamedDeviceType)
                                ?: throw IllegalStateException("Expected NON-NULL 'com.pelrano.selterix.shared.family.api.NamedDeviceType', but it was NULL.")
                            val _tmpSettings = _cursor.getString(_cursorIndexOfSettings)
                            val item = NamedDeviceEntity(
                                id = _tmpId,
                                dorraRixId = _tmpDorraRixId,
                                name = _tmpName,
                                macAddress = _tmpMacAddress,
                                namedDeviceType = _tmpNamedDeviceType,
                                settings = _tmpSettings
                            )
                            result += item
                        }
                        return result
                    } finally {
                        // Only the cursor is closed here. The statement is not released because
                        // the next invalidation reruns call() with it.
                        _cursor.close()
                    }
                }

                // Returns the statement to the pool once the garbage collector reclaims this
                // callable. That happens only after the flow, and so this object, is no longer
                // referenced.
                protected fun finalize() {
                    statement.release()
                }
            }
        )
    }

    /**
     * Writes the whole list as one transaction: each entity is inserted, or updated if its id
     * already exists. If one entity throws, none of the list is kept. When the list holds the same
     * id twice, the second entry updates the first, so the later values win.
     */
    override suspend fun insertAll(entities: List<NamedDeviceEntity>) {
        CoroutinesRoom.execute(
            database,
            true,
            Callable<Unit> {
                // The explicit transaction turns the upsert's per-entity statements into one
                // atomic write. setTransactionSuccessful is reached only if upsert returns
                // normally, so otherwise endTransaction rolls the batch back.
                database.beginTransaction()
                try {
                    upsertAdapter.upsert(entities)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        )
    }

    /**
     * Any writes that the default interface body makes through this DAO either all commit or all
     * roll back. A reader observing NamedDevice never sees a half-replaced table.
     */
    override suspend fun replaceAll(entities: List<NamedDeviceEntity>) {
        // Runs the interface's default implementation inside a transaction.
        database.withTransaction {
            super@NamedDeviceDaoImpl.replaceAll(entities)
        }
    }

    /**
     * Hands the work to DeleteExceptIdsCallable on the transaction executor, so the dynamically
     * sized DELETE is built, bound and executed off the caller's thread.
     */
    override suspend fun removeAllExcept(entityIds: List<NamedDeviceId>) {
        CoroutinesRoom.execute(
            database,
            true,
            DeleteExceptIdsCallable(entityIds, this)
        )
    }

    /**
     * Emits the devices of one DorraRix and queries again after every change to NamedDevice.
     */
    override fun observeByFamily(dorraRixId: DorraRixId): Flow<List<NamedDeviceEntity>> {
        val sql = "SELECT * FROM NamedDevice WHERE dorraRixId = ?"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        // Bound once, when the flow is created. Every later emission reuses this same dorraRixId.
        statement.bindString(1, dorraRixId.value)
        return CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf("NamedDevice"),
            object : Callable<List<NamedDeviceEntity>> {
                override fun call(): List<NamedDeviceEntity> {
                    // Reruns on every NamedDevice invalidation, even when the change touched
                    // another DorraRix's devices. In that case the list is emitted again with the
                    // same content.
                    val _cursor = query(database, statement, false, null)
                    try {
                        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfDorraRixId = getColumnIndexOrThrow(_cursor, "dorraRixId")
                        val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfMacAddress = getColumnIndexOrThrow(_cursor, "macAddress")
                        val _cursorIndexOfNamedDeviceType = getColumnIndexOrThrow(_cursor, "namedDeviceType")
                        val _cursorIndexOfSettings = getColumnIndexOrThrow(_cursor, "settings")
                        val result = ArrayList<NamedDeviceEntity>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _tmpId = NamedDeviceId(_cursor.getString(_cursorIndexOfId))
                            val _tmpDorraRixId = DorraRixId(_cursor.getString(_cursorIndexOfDorraRixId))
                            val _tmpName = _cursor.getString(_cursorIndexOfName)
                            val _tmpMacAddress = MacAddress(_cursor.getString(_cursorIndexOfMacAddress))
                            val _tmpRawNamedDeviceType: String? =
                                if (_cursor.isNull(_cursorIndexOfNamedDeviceType)) null else _cursor.getString(_cursorIndexOfNamedDeviceType)
                            val _tmpNamedDeviceType = converters.toNamedDeviceType(_tmpRawNamedDeviceType)
                                ?: throw IllegalStateException("Expected NON-NULL 'com.pelrano.selterix.shared.family.api.NamedDeviceType', but it was NULL.")
                            val _tmpSettings = _cursor.getString(_cursorIndexOfSettings)
                            val item = NamedDeviceEntity(
                                id = _tmpId,
                                dorraRixId = _tmpDorraRixId,
                                name = _tmpName,
                                macAddress = _tmpMacAddress,
                                namedDeviceType = _tmpNamedDeviceType,
                                settings = _tmpSettings
                            )
                            result += item
                        }
                        return result
                    } finally {
                        // Only the cursor closes per run; the statement outlives each emission and
                        // is released in finalize below.
                        _cursor.close()
                    }
                }

                // Returns the bound statement to Room's pool only when this callable is garbage
                // collected, which requires the flow to be unreferenced.
                protected fun finalize() {
                    statement.release()
                }
            }
        )
    }

    /**
     * Deletes the NamedDevice row whose id equals entityId and returns nothing. When no row has
     * that id, zero rows are affected and no error is raised.
     */
    override suspend fun findById(entityId: NamedDeviceId) {
        CoroutinesRoom.execute(
            database,
            true,
            Callable<Unit> {
                // Acquired from the shared DELETE statement. It is bound before the inner try, so
                // a null id throws after acquire and before the transaction starts.
                val statement = deleteStatement.acquire()
                val _tmpId: String? = entityId.value
                if (_tmpId == null) {
                    throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'NamedDeviceId' to a NOT NULL column.")
                }
                statement.bindString(1, _tmpId)
                try {
                    // Opens a transaction around the single DELETE, so observers are notified once
                    // the row is gone and a throw during execution rolls the deletion back.
                    database.beginTransaction()
                    try {
                        // The affected-row count that executeUpdateDelete returns is ignored, so
                        // the caller cannot tell whether a row existed.
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    // This outer finally returns the statement to the SharedSQLiteStatement
                    // whether or not the transaction succeeded, so the next caller can reuse the
                    // compiled DELETE.
                    deleteStatement.release(statement)
                }
            }
        )
    }

    /**
     * Watches the same family join as getByFamilyId. It re-emits when either NamedDevice or
     * DorraRix changes, so moving a DorraRix to another family changes which devices appear even
     * though no NamedDevice row changed.
     */
    override fun observeById(familyId: FamilyId): Flow<List<NamedDeviceEntity>> {
        val sql = "\n        SELECT NamedDevice.* FROM NamedDevice\n        INNER JOIN DorraRix ON NamedDevice.dorraRixId = DorraRix.id\n        WHERE DorraRix.familyId = ?\n        "
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        // The family id is bound once and fixed for the lifetime of the returned flow.
        statement.bindString(1, familyId.value)
        return CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf("NamedDevice", "DorraRix"),
            object : Callable<List<NamedDeviceEntity>> {
                override fun call(): List<NamedDeviceEntity> {
                    val _cursor = query(database, statement, false, null)
                    try {
                        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfDorraRixId = getColumnIndexOrThrow(_cursor, "dorraRixId")
                        val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfMacAddress = getColumnIndexOrThrow(_cursor, "macAddress")
                        val _cursorIndexOfNamedDeviceType = getColumnIndexOrThrow(_cursor, "namedDeviceType")
                        val _cursorIndexOfSettings = getColumnIndexOrThrow(_cursor, "settings")
                        val result = ArrayList<NamedDeviceEntity>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _tmpId = NamedDeviceId(_cursor.getString(_cursorIndexOfId))
                            val _tmpDorraRixId = DorraRixId(_cursor.getString(_cursorIndexOfDorraRixId))
                            val _tmpName = _cursor.getString(_cursorIndexOfName)
                            val _tmpMacAddress = MacAddress(_cursor.getString(_cursorIndexOfMacAddress))
                            val _tmpRawNamedDeviceType: String? =
                                if (_cursor.isNull(_cursorIndexOfNamedDeviceType)) null else _cursor.getString(_cursorIndexOfNamedDeviceType)
                            val _tmpNamedDeviceType = converters.toNamedDeviceType(_tmpRawNamedDeviceType)
                                ?: throw IllegalStateException("Expected NON-NULL 'com.pelrano.selterix.shared.family.api.NamedDeviceType', but it was NULL.")
                            val _tmpSettings = _cursor.getString(_cursorIndexOfSettings)
                            val item = NamedDeviceEntity(
                                id = _tmpId,
                                dorraRixId = _tmpDorraRixId,
                                name = _tmpName,
                                macAddress = _tmpMacAddress,
                                namedDeviceType = _tmpNamedDeviceType,
                                settings = _tmpSettings
                            )
                            result += item
                        }
                        return result
                    } finally {
                        _cursor.close()
                    }
                }

                protected fun finalize() {
                    statement.release()
                }
            }
        )
    }

    /**
     * Emits the devices whose stored namedDeviceType matches any element of namedDeviceTypes, and
     * re-emits on each NamedDevice change. The list is turned into an IN clause with one
     * placeholder per element.
     */
    override fun observeByIds(namedDeviceTypes: List<ProductModel>): Flow<List<NamedDeviceEntity>> {
        val builder = newStringBuilder()
        builder.append("SELECT * FROM NamedDevice WHERE")
        builder.append(" ")
        builder.append("namedDeviceType in (")
        val inputSize = namedDeviceTypes.size
        // appendPlaceholders writes one comma-separated question mark per element. For example,
        // three types produce "SELECT * FROM NamedDevice WHERE namedDeviceType in (?,?,?)".
        appendPlaceholders(builder, inputSize)
        builder.append(")")
        val sql = builder.toString()
        val _argCount = inputSize
        // The argument count equals the list size, so the bind loop below fills exactly the
        // placeholders written above.
        val statement = RoomSQLiteQuery.acquire(sql, _argCount)
        var _argIndex = 1
        for (_item in namedDeviceTypes) {
            // Each ProductModel is converted the same way the write adapters store it, so the
            // comparison works on the stored raw strings.
            val _tmpRawDeviceType = converters.toRawDeviceType(_item)
            if (_tmpRawDeviceType == null) {
                // If the converter gives null, NULL is bound. In SQL, comparing with NULL is never
                // true, so that element matches no rows, including rows whose stored type is NULL.
                statement.bindNull(_argIndex)
            } else {
                statement.bindString(_argIndex, _tmpRawDeviceType)
            }
            // Advances in step with the list, so the element at list position i fills placeholder
            // i + 1.
            _argIndex++
        }
        // The statement and its bound arguments are fixed at this point. Every re-query on
        // invalidation uses the same set of types.
        return CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf("NamedDevice"),
            object : Callable<List<NamedDeviceEntity>> {
                override fun call(): List<NamedDeviceEntity> {
                    val _cursor = query(database, statement, false, null)
                    try {
                        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfDorraRixId = getColumnIndexOrThrow(_cursor, "dorraRixId")
                        val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfMacAddress = getColumnIndexOrThrow(_cursor, "macAddress")
                        val _cursorIndexOfNamedDeviceType = getColumnIndexOrThrow(_cursor, "namedDeviceType")
                        val _cursorIndexOfSettings = getColumnIndexOrThrow(_cursor, "settings")
                        val result = ArrayList<NamedDeviceEntity>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _tmpId = NamedDeviceId(_cursor.getString(_cursorIndexOfId))
                            val _tmpDorraRixId = DorraRixId(_cursor.getString(_cursorIndexOfDorraRixId))
                            val _tmpName = _cursor.getString(_cursorIndexOfName)
                            val _tmpMacAddress = MacAddress(_cursor.getString(_cursorIndexOfMacAddress))
                            val _tmpRawNamedDeviceType: String? =
                                if (_cursor.isNull(_cursorIndexOfNamedDeviceType)) null else _cursor.getString(_cursorIndexOfNamedDeviceType)
                            val _tmpNamedDeviceType = converters.toNamedDeviceType(_tmpRawNamedDeviceType)
                                ?: throw IllegalStateException("Expected NON-NULL 'com.pelrano.selterix.shared.family.api.NamedDeviceType', but it was NULL.")
                            val _tmpSettings = _cursor.getString(_cursorIndexOfSettings)
                            val item = NamedDeviceEntity(
                                id = _tmpId,
                                dorraRixId = _tmpDorraRixId,
                                name = _tmpName,
                                macAddress = _tmpMacAddress,
                                namedDeviceType = _tmpNamedDeviceType,
                                settings = _tmpSettings
                            )
                            result += item
                        }
                        return result
                    } finally {
                        // Each emission closes its own cursor, while the statement survives until
                        // finalize.
                        _cursor.close()
                    }
                }

                // Releases the pooled statement only when this callable is reclaimed, since every
                // emission reruns call() with it.
                protected fun finalize() {
                    statement.release()
                }
            }
        )
    }

    /**
     * Reads, and does not delete, the first NamedDevice row whose macAddress matches. It returns
     * null when there is none. LIMIT 1 means that if several rows share the address, only one of
     * them is returned, and which one is left to SQLite.
     */
    override suspend fun deleteById(macAddress: MacAddress): NamedDeviceEntity? {
        val sql = "SELECT * FROM NamedDevice WHERE macAddress = ? LIMIT 1"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        val _tmpMacAddressValue: String? = macAddress.value
        if (_tmpMacAddressValue == null) {
            throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'MacAddress' to a NOT NULL column.")
        }
        statement.bindString(1, _tmpMacAddressValue)
        // The signal lets cancelling the suspended caller abort the lookup while it is running.
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            database,
            false,
            _cancellationSignal,
            Callable<NamedDeviceEntity?> {
                val _cursor = query(database, statement, false, _cancellationSignal)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfDorraRixId = getColumnIndexOrThrow(_cursor, "dorraRixId")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfMacAddress = getColumnIndexOrThrow(_cursor, "macAddress")
                    val _cursorIndexOfNamedDeviceType = getColumnIndexOrThrow(_cursor, "namedDeviceType")
                    val _cursorIndexOfSettings = getColumnIndexOrThrow(_cursor, "settings")
                    var result: NamedDeviceEntity? = null
                    // moveToFirst returns false on an empty result, which leaves result as null.
                    // Extra rows would never be read because of LIMIT 1.
                    if (_cursor.moveToFirst()) {
                        val _tmpId = NamedDeviceId(_cursor.getString(_cursorIndexOfId))
                        val _tmpDorraRixId = DorraRixId(_cursor.getString(_cursorIndexOfDorraRixId))
                        val _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpMacAddress = MacAddress(_cursor.getString(_cursorIndexOfMacAddress))
                        val _tmpRawNamedDeviceType: String? =
                            if (_cursor.isNull(_cursorIndexOfNamedDeviceType)) null else _cursor.getString(_cursorIndexOfNamedDeviceType)
                        val _tmpNamedDeviceType = converters.toNamedDeviceType(_tmpRawNamedDeviceType)
                            ?: throw IllegalStateException("Expected NON-NULL 'com.pelrano.selterix.shared.family.api.NamedDeviceType', but it was NULL.")
                        val _tmpSettings = _cursor.getString(_cursorIndexOfSettings)
                        result = NamedDeviceEntity(
                            id = _tmpId,
                            dorraRixId = _tmpDorraRixId,
                            name = _tmpName,
                            macAddress = _tmpMacAddress,
                            namedDeviceType = _tmpNamedDeviceType,
                            settings = _tmpSettings
                        )
                    }
                    // This is the lambda's value: either the mapped first row, or null when the
                    // address matched nothing.
                    result
                } finally {
                    _cursor.close()
                    // The statement is released together with the cursor because this lookup runs
                    // only once.
                    statement.release()
                }
            }
        )
    }

    /**
     * Reads, and does not delete, the row whose id equals namedDeviceId, returning null when no
     * row has that id. The argument is an id rather than a family id; LIMIT 1 bounds the result to
     * at most one row.
     */
    override suspend fun deleteByFamilyId(namedDeviceId: NamedDeviceId): NamedDeviceEntity? {
        val sql = "SELECT * FROM NamedDevice WHERE id = ? LIMIT 1"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        val _tmpNamedDeviceIdValue: String? = namedDeviceId.value
        if (_tmpNamedDeviceIdValue == null) {
            throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'NamedDeviceId' to a NOT NULL column.")
        }
        statement.bindString(1, _tmpNamedDeviceIdValue)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            database,
            false,
            _cancellationSignal,
            Callable<NamedDeviceEntity?> {
                val _cursor = query(database, statement, false, _cancellationSignal)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfDorraRixId = getColumnIndexOrThrow(_cursor, "dorraRixId")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfMacAddress = getColumnIndexOrThrow(_cursor, "macAddress")
                    val _cursorIndexOfNamedDeviceType = getColumnIndexOrThrow(_cursor, "namedDeviceType")
                    val _cursorIndexOfSettings = getColumnIndexOrThrow(_cursor, "settings")
                    var result: NamedDeviceEntity? = null
                    // An id with no row leaves result null; otherwise the single row is mapped in
                    // the same way as every other reader.
                    if (_cursor.moveToFirst()) {
                        val _tmpId = NamedDeviceId(_cursor.getString(_cursorIndexOfId))
                        val _tmpDorraRixId = DorraRixId(_cursor.getString(_cursorIndexOfDorraRixId))
                        val _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpMacAddress = MacAddress(_cursor.getString(_cursorIndexOfMacAddress))
                        val _tmpRawNamedDeviceType: String? =
                            if (_cursor.isNull(_cursorIndexOfNamedDeviceType)) null else _cursor.getString(_cursorIndexOfNamedDeviceType)
                        val _tmpNamedDeviceType = converters.toNamedDeviceType(_tmpRawNamedDeviceType)
                            ?: throw IllegalStateException("Expected NON-NULL 'com.pelrano.selterix.shared.family.api.NamedDeviceType', but it was NULL.")
                        val _tmpSettings = _cursor.getString(_cursorIndexOfSettings)
                        result = NamedDeviceEntity(
                            id = _tmpId,
                            dorraRixId = _tmpDorraRixId,
                            name = _tmpName,
                            macAddress = _tmpMacAddress,
                            namedDeviceType = _tmpNamedDeviceType,
                            settings = _tmpSettings
                        )
                    }
                    result
                } finally {
                    _cursor.close()
                    statement.release()
                }
            }
        )
    }

    /**
     * One-shot, non-deleting form of observeByIds. It returns once the rows whose stored
     * namedDeviceType matches any listed type are read and does not watch for changes.
     */
    override suspend fun deleteAllByIds(namedDeviceTypes: List<ProductModel>): List<NamedDeviceEntity> {
        val sb = newStringBuilder()
        sb.append("SELECT * FROM NamedDevice WHERE namedDeviceType IN (")
        val _inputSize = namedDeviceTypes.size
        // For example, a list of two types yields "SELECT * FROM NamedDevice WHERE namedDeviceType
        // IN (?,?)", and both placeholders are bound below in list order.
        appendPlaceholders(sb, _inputSize)
        sb.append(")")
        val _sql = sb.toString()
        val _argCount = _inputSize
        val _stmt = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in namedDeviceTypes) {
            val _tmpRawDeviceType = converters.toRawDeviceType(_item)
            if (_tmpRawDeviceType == null) {
                // A null raw type binds NULL, which matches no rows under SQL comparison rules.
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _tmpRawDeviceType)
            }
            _argIndex++
        }
        val _cancellationSignal = createCancellationSignal()
        // The false flag runs this read on the query executor, and the cancellation signal lets
        // coroutine cancellation stop it.
        return CoroutinesRoom.execute(
            database,
            false,
            _cancellationSignal,
            Callable<List<NamedDeviceEntity>> {
                val _cursor = query(database, _stmt, false, _cancellationSignal)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfDorraRixId = getColumnIndexOrThrow(_cursor, "dorraRixId")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfMacAddress = getColumnIndexOrThrow(_cursor, "macAddress")
                    val _cursorIndexOfNamedDeviceType = getColumnIndexOrThrow(_cursor, "namedDeviceType")
                    val _cursorIndexOfSettings = getColumnIndexOrThrow(_cursor, "settings")
                    val _result = ArrayList<NamedDeviceEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _tmpId: NamedDeviceId = NamedDeviceId(_cursor.getString(_cursorIndexOfId))
                        val _tmpDorraRixId: DorraRixId =
                            DorraRixId(_cursor.getString(_cursorIndexOfDorraRixId))
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpMacAddress: MacAddress = MacAddress(_cursor.getString(_cursorIndexOfMacAddress))
                        val _tmpNamedDeviceType: ProductModel
                        val _tmpRawNamedDeviceType: String?
                        if (_cursor.isNull(_cursorIndexOfNamedDeviceType)) {
                            _tmpRawNamedDeviceType = null
                        } else {
                            _tmpRawNamedDeviceType = _cursor.getString(_cursorIndexOfNamedDeviceType)
                        }
                        // Throwing here aborts the whole read if the converter returns null for a
                        // stored value, just as in the other readers.
                        _tmpNamedDeviceType = converters.toNamedDeviceType(_tmpRawNamedDeviceType)
                            ?: throw IllegalStateException("Expected NON-NULL 'com.pelrano.selterix.shared.family.api.NamedDeviceType', but it was NULL.")
                        val _tmpSettings: String
                        _tmpSettings = _cursor.getString(_cursorIndexOfSettings)
                        // The positional arguments follow the order that the other readers name:
                        // id, dorraRixId, name, macAddress, namedDeviceType, settings. Because
                        // name and settings are both String, reordering these two would compile
                        // and silently swap them.
                        _result.add(
                            NamedDeviceEntity(
                                _tmpId, _tmpDorraRixId, _tmpName, _tmpMacAddress, _tmpNamedDeviceType,
                                _tmpSettings
                            )
                        )
                    }
                    // The label returns from the Callable lambda, not from deleteAllByIds itself.
                    return@Callable _result
                } finally {
                    _cursor.close()
                    // The statement is released here because this query runs only once.
                    _stmt.release()
                }
            }
        )
    }

    /**
     * Binds one entity into a plain INSERT with no conflict clause. An existing id therefore
     * raises a constraint error, which the upsert adapter catches before falling back to the
     * update adapter.
     */
    private inner class NamedDeviceInsertAdapter(
        database: RoomDatabase
    ) : EntityInsertionAdapter<NamedDeviceEntity>(database) {
        override fun createQuery(): String {
            return "INSERT INTO `NamedDevice` (`id`,`dorraRixId`,`name`,`macAddress`,`namedDeviceType`,`settings`) VALUES (?,?,?,?,?,?)"
        }

        /**
         * The bind indexes 1 to 6 follow the column list in createQuery. Reordering either side
         * without the other would put values in the wrong columns.
         */
        override fun bind(statement: SupportSQLiteStatement, entity: NamedDeviceEntity) {
            val tmpId: NamedDeviceId = entity.id
            val _tmpId: String? = tmpId.value
            if (_tmpId == null) {
                throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'NamedDeviceId' to a NOT NULL column.")
            }
            statement.bindString(1, _tmpId)
            val tmpDorraRixId: DorraRixId = entity.dorraRixId
            val _tmpDorraRixId: String? = tmpDorraRixId.value
            if (_tmpDorraRixId == null) {
                throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'DorraRixId' to a NOT NULL column.")
            }
            statement.bindString(2, _tmpDorraRixId)
            // Unlike the id-typed fields, name is bound directly with no null check.
            statement.bindString(3, entity.name)
            val tmpMacAddress: MacAddress = entity.macAddress
            val _tmpMacAddress: String? = tmpMacAddress.value
            if (_tmpMacAddress == null) {
                throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'MacAddress' to a NOT NULL column.")
            }
            statement.bindString(4, _tmpMacAddress)
            val tmpNamedDeviceType: ProductModel = entity.namedDeviceType
            val tmpRawNamedDeviceType: String?
            tmpRawNamedDeviceType = converters.toRawDeviceType(tmpNamedDeviceType)
            if (tmpRawNamedDeviceType == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, tmpRawNamedDeviceType)
            }
            statement.bindString(6, entity.settings)
        }
    }

    /**
     * Runs when the insert hits an id conflict. It overwrites all six columns of the row with the
     * same id.
     */
    private inner class NamedDeviceUpdateAdapter(
        database: RoomDatabase
    ) : EntityDeletionOrUpdateAdapter<NamedDeviceEntity>(database) {
        override fun createQuery(): String {
            return "UPDATE `NamedDevice` SET `id` = ?,`dorraRixId` = ?,`name` = ?,`macAddress` = ?,`namedDeviceType` = ?,`settings` = ? WHERE `id` = ?"
        }

        /**
         * The seven bindings are the six SET values in column order, followed by the id for the
         * WHERE clause.
         */
        override fun bind(statement: SupportSQLiteStatement, entity: NamedDeviceEntity) {
            val tmpId: NamedDeviceId = entity.id
            val _tmpId: String? = tmpId.value
            if (_tmpId == null) {
                throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'NamedDeviceId' to a NOT NULL column.")
            }
            // The id is written into the SET list as well. Because it comes from the same entity
            // as the WHERE value, the row keeps its id.
            statement.bindString(1, _tmpId)
            val tmpDorraRixId: DorraRixId = entity.dorraRixId
            val _tmpDorraRixId: String? = tmpDorraRixId.value
            if (_tmpDorraRixId == null) {
                throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'DorraRixId' to a NOT NULL column.")
            }
            statement.bindString(2, _tmpDorraRixId)
            statement.bindString(3, entity.name)
            val tmpMacAddress: MacAddress = entity.macAddress
            val _tmpMacAddress: String? = tmpMacAddress.value
            if (_tmpMacAddress == null) {
                throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'MacAddress' to a NOT NULL column.")
            }
            statement.bindString(4, _tmpMacAddress)
            val tmpNamedDeviceType: ProductModel = entity.namedDeviceType
            val tmpRawNamedDeviceType: String?
            tmpRawNamedDeviceType = converters.toRawDeviceType(tmpNamedDeviceType)
            if (tmpRawNamedDeviceType == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, tmpRawNamedDeviceType)
            }
            statement.bindString(6, entity.settings)
            val tmpWhereId: NamedDeviceId = entity.id
            val _tmpWhereId: String? = tmpWhereId.value
            if (_tmpWhereId == null) {
                throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'NamedDeviceId' to a NOT NULL column.")
            }
            // Placeholder 7 is the WHERE id. It uses entity.id again, so exactly the conflicting
            // row is updated.
            statement.bindString(7, _tmpWhereId)
        }
    }

    /**
     * Holds the fixed single-argument DELETE by id that findById acquires and releases through the
     * shared deleteStatement.
     */
    private class DeleteNamedDeviceStatement(
        database: RoomDatabase
    ) : SharedSQLiteStatement(database) {
        public override fun createQuery(): String {
            return "DELETE FROM NamedDevice WHERE id = ?"
        }
    }

    /**
     * Keeps the DAO so that call() can reach its private database. Each instance deletes once,
     * using the id list given at construction.
     */
    private class DeleteExceptIdsCallable(
        private val entityIds: List<NamedDeviceId>,
        private val dao: NamedDeviceDaoImpl
    ) : Callable<Unit> {
        /**
         * Deletes every NamedDevice row whose id is not in entityIds. For example, ids [a, b]
         * build "DELETE FROM NamedDevice WHERE id NOT IN (?,?)", which keeps only rows a and b.
         */
        override fun call() {
            val builder = newStringBuilder()
            builder.append("DELETE FROM NamedDevice WHERE id NOT IN (")
            appendPlaceholders(builder, entityIds.size)
            builder.append(")")
            val sql = builder.toString()
            // A new statement is compiled on every call because the number of placeholders changes
            // with the list size, so it cannot be a fixed shared statement.
            val statement = dao.database.compileStatement(sql)
            var index = 1
            // Ids are bound in list order to placeholders 1..n. A null id throws here, before the
            // transaction opens and before anything is deleted.
            for (entityId in entityIds) {
                val idValue: String? = entityId.value
                if (idValue == null) {
                    throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'NamedDeviceId' to a NOT NULL column.")
                }
                statement.bindString(index, idValue)
                index++
            }
            // The DELETE runs in its own transaction, so either all the rows it targets are
            // removed or, if it throws, none are.
            dao.database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        }
    }

    /**
     * Lists the one type-converter class this DAO depends on. The converters property fails on
     * first use unless an instance of that class is registered on the database.
     */
    companion object {
        val converterClasses: List<Class<*>>
            get() = listOf(RelationshipConverter::class.java)
    }
}
