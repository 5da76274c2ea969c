/*
 * Builds and serves a Room database of fourteen tables: it hands out one lazily built DAO or
 * repository per interface, creates the schema on first open, checks an existing file against the
 * expected schema, and can wipe every row. Room calls createOpenHelper to get a
 * SupportSQLiteOpenHelper, and its RoomOpenHelper delegate runs createAllTables, onCreate, onOpen,
 * the migration hooks and onValidateSchema at the matching moments. The same fourteen table names
 * appear in createAllTables, dropAllTables, clearAllTables, createInvalidationTracker and
 * onValidateSchema, so adding or renaming a table means changing each of them. Each DAO is built
 * with this database as its argument, and getRequiredTypeConverters tells Room which converters
 * each DAO interface needs.
 */
package com.pelrano.selterix.data.database

import app.evrero.SceneStateDao
import app.evrero.SceneStateDao_Impl
import app.evrero.EvreRoSceneDao
import app.evrero.EvreRoSceneDaoImpl
import app.batch.ChildProfileDao
import app.batch.ChildProfileDao_Impl
import app.batch.FamilyInvitationDao
import app.batch.FamilyInvitationDao_Impl
import app.batch.FamilyMemberDao
import app.batch.FamilyMemberDao_Impl
import app.batch.DorraRixDao
import app.batch.DorraRixDaoImpl
import app.batch.NamedDeviceDao
import app.batch.NamedDeviceDaoImpl
import app.data.repository.CarRepositoryImpl
import app.data.repository.CarDetailRepositoryImpl
import app.data.repository.CarDetailRepository
import app.data.repository.CarRepository
import app.data.repository.CalraZoDao
import app.data.repository.CalraZoDaoImpl
import app.data.repository.ProductDaoImpl
import app.data.repository.ProductDataStore
import app.data.repository.SensorDeviceRepositoryImpl
import app.data.repository.SensorDeviceRepository
import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

/**
 * Room implementation of [ManualDatabase]: creates and validates the schema and provides the DAOs.
 */
internal class ManualDatabase_Impl : ManualDatabase() {
    /**
     * Each of the twelve DAO and repository fields uses Kotlin's lazy, so an instance is built on
     * first use and reused after that. Kotlin's default lazy mode is synchronized, so two threads
     * asking at the same time still get one shared instance.
     */
    private val _sensorDeviceRepository: Lazy<SensorDeviceRepositoryImpl> = lazy {
        SensorDeviceRepositoryImpl(this)
    }
    private val _carRepository: Lazy<CarRepositoryImpl> = lazy {
        CarRepositoryImpl(this)
    }
    private val _calraZoDao: Lazy<CalraZoDaoImpl> = lazy {
        CalraZoDaoImpl(this)
    }
    private val _carDetailRepository: Lazy<CarDetailRepositoryImpl> = lazy {
        CarDetailRepositoryImpl(this)
    }
    private val _dorraRixDao: Lazy<DorraRixDaoImpl> = lazy {
        DorraRixDaoImpl(this)
    }
    private val _childProfileDao: Lazy<ChildProfileDao_Impl> = lazy {
        ChildProfileDao_Impl(this)
    }
    private val _evreRoSceneDao: Lazy<EvreRoSceneDaoImpl> = lazy {
        EvreRoSceneDaoImpl(this)
    }
    private val _sceneStateDao: Lazy<SceneStateDao_Impl> = lazy {
        SceneStateDao_Impl(this)
    }
    private val _namedDeviceDao: Lazy<NamedDeviceDaoImpl> = lazy {
        NamedDeviceDaoImpl(this)
    }
    private val _familyMemberDao: Lazy<FamilyMemberDao_Impl> = lazy {
        FamilyMemberDao_Impl(this)
    }
    private val _familyInvitationDao: Lazy<FamilyInvitationDao_Impl> = lazy {
        FamilyInvitationDao_Impl(this)
    }
    private val _productDao: Lazy<ProductDaoImpl> = lazy {
        ProductDaoImpl(this)
    }

    /**
     * Each getter returns the cached instance from its lazy field, so repeated calls hand back the
     * same object for the life of this database.
     */
    override fun getCarRepository(): CarRepository = _carRepository.value

    override fun getCarDetailRepository(): CarDetailRepository = _carDetailRepository.value

    override fun getCalraZoDao(): CalraZoDao = _calraZoDao.value

    override fun getChildProfileDao(): ChildProfileDao = _childProfileDao.value

    override fun getSensorDeviceRepository(): SensorDeviceRepository = _sensorDeviceRepository.value

    override fun getFamilyInvitationDao(): FamilyInvitationDao = _familyInvitationDao.value

    override fun getFamilyMemberDao(): FamilyMemberDao = _familyMemberDao.value

    override fun getDorraRixDao(): DorraRixDao = _dorraRixDao.value

    override fun getNamedDeviceDao(): NamedDeviceDao = _namedDeviceDao.value

    /**
     * The ProductDataStore interface is served by the ProductDaoImpl instance held in _productDao.
     */
    override fun getProductDataStore(): ProductDataStore = _productDao.value

    override fun getSceneStateDao(): SceneStateDao = _sceneStateDao.value

    override fun getEvreRoSceneDao(): EvreRoSceneDao = _evreRoSceneDao.value

    /**
     * Deletes every row from all fourteen tables but keeps the schema. It then checkpoints the WAL
     * and vacuums so the freed space is returned to the file system.
     */
    override fun clearAllTables() {
        // Throws when called on the main thread unless the database was configured to allow
        // main-thread queries, because the deletes and VACUUM below block.
        super.assertNotMainThread()
        // Opening the writable database here makes the write connection available before the
        // transaction starts and before the finally block uses _db.
        val _db = openHelper.writableDatabase
        try {
            // Runs all the deletes in one transaction, so either every table is emptied or, on
            // failure, none is.
            super.beginTransaction()
            // Foreign key checks are held until commit. The deletes can then run in any order:
            // removing SensorDevice before Car, or Product before ProductCategory, does not fail
            // partway through.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            // Deleting a SensorDevice row also cascades to its Car and CalraZo rows, and deleting
            // a Product row cascades to ProductCountryCode and ProductCategory. The later explicit
            // deletes of those tables then find the cascaded rows already gone.
            _db.execSQL("DELETE FROM `SensorDevice`")
            _db.execSQL("DELETE FROM `Car`")
            _db.execSQL("DELETE FROM `CalraZo`")
            _db.execSQL("DELETE FROM `CarDetail`")
            _db.execSQL("DELETE FROM `DorraRix`")
            _db.execSQL("DELETE FROM `ChildProfile`")
            _db.execSQL("DELETE FROM `EvreRoScene`")
            _db.execSQL("DELETE FROM `EvreRoSceneState`")
            _db.execSQL("DELETE FROM `NamedDevice`")
            _db.execSQL("DELETE FROM `FamilyInvitation`")
            _db.execSQL("DELETE FROM `FamilyMember`")
            _db.execSQL("DELETE FROM `Product`")
            _db.execSQL("DELETE FROM `ProductCountryCode`")
            _db.execSQL("DELETE FROM `ProductCategory`")
            // If any delete throws, this line is skipped, and endTransaction in the finally block
            // rolls back every delete.
            super.setTransactionSuccessful()
        } finally {
            // Ends the transaction opened above whether it succeeded or not. If the caller already
            // held an outer transaction, this ends only the nested level.
            super.endTransaction()
            // A FULL checkpoint copies WAL contents back into the main database file, so the
            // VACUUM that follows works on a file holding the deletions. The cursor returned by
            // the query is closed at once because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction. When this method runs within a caller's
            // transaction, the check is still true after endTransaction, so the rows are cleared
            // but the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Builds the tracker that lets observers learn which tables changed after a write. For
     * example, a write to Car notifies observers of "Car" and of no other table.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty because the schema has no FTS shadow tables and no views. Every
        // tracked name is therefore a plain table.
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        // The tracker receives the same fourteen table names as createAllTables. A table missing
        // from this list would never notify observers of its changes.
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "SensorDevice",
            "Car",
            "CalraZo",
            "CarDetail",
            "DorraRix",
            "ChildProfile",
            "EvreRoScene",
            "EvreRoSceneState",
            "NamedDevice",
            "FamilyInvitation",
            "FamilyMember",
            "Product",
            "ProductCountryCode",
            "ProductCategory",
        )
    }

    /**
     * Wraps the schema logic in a RoomOpenHelper delegate, then hands it to the configured
     * SupportSQLiteOpenHelper factory as the callback that SQLite open events go through.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 31 passed here is the schema version this delegate reports to RoomOpenHelper. It
        // must change whenever the tables below change, together with the identity hash.
        val openDelegate = object : RoomOpenHelper.Delegate(31) {
            // Runs only for a database file that has no schema yet, and in the same open as the
            // later onCreate callbacks. The IF NOT EXISTS clauses let it run without error even if
            // some tables already exist.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // The MAC address is the primary key, so a SensorDevice row holds one device. Car
                // and CalraZo rows reference this key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SensorDevice` (`macAddress` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `physicalDeviceType` TEXT NOT NULL, `rssi` INTEGER NOT NULL, `firmwareVersion` INTEGER NOT NULL, `installationStatus` TEXT NOT NULL, `reconnectAt` INTEGER NOT NULL, PRIMARY KEY(`macAddress`))")
                // This index is also listed under _indicesSensorDevice in onValidateSchema.
                // Removing it here without removing it there makes validation fail for new
                // databases.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_SensorDevice_macAddress` ON `SensorDevice` (`macAddress`)")
                // obdDeviceMac is both the primary key and a foreign key to SensorDevice, so there
                // is at most one Car per sensor device. That Car is deleted when its device is
                // deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Car` (`isMoving` INTEGER NOT NULL, `isStarted` INTEGER NOT NULL, `isAlarming` INTEGER NOT NULL, `hasMovedWithBuckled` INTEGER NOT NULL, `vin` TEXT NOT NULL, `type` INTEGER NOT NULL, `obdDeviceMac` TEXT NOT NULL, PRIMARY KEY(`obdDeviceMac`), FOREIGN KEY(`obdDeviceMac`) REFERENCES `SensorDevice`(`macAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Rows are unique per (ownMac, deviceMac), so one SensorDevice can have many
                // CalraZo rows, and all of them go when it is deleted. An insert that leaves out
                // versionType stores 1.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CalraZo` (`isBuckled` INTEGER NOT NULL, `temperature` INTEGER NOT NULL, `buckledFromMillis` INTEGER, `isLowBattery` INTEGER NOT NULL, `ownMac` TEXT NOT NULL, `deviceMac` TEXT NOT NULL, `rssi` INTEGER NOT NULL, `versionType` INTEGER NOT NULL DEFAULT 1, `isRegistered` INTEGER NOT NULL, PRIMARY KEY(`ownMac`, `deviceMac`), FOREIGN KEY(`deviceMac`) REFERENCES `SensorDevice`(`macAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Listed in onValidateSchema with columns in the order ownMac, deviceMac. That
                // order must match here or the index comparison fails.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_CalraZo_ownMac_deviceMac` ON `CalraZo` (`ownMac`, `deviceMac`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_CalraZo_deviceMac` ON `CalraZo` (`deviceMac`)")
                // CarDetail has the same kind of MAC key as Car but no foreign key, so its rows
                // are not deleted when a SensorDevice is deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CarDetail` (`obdMacAddress` TEXT NOT NULL, `description` TEXT NOT NULL, `carType` TEXT, PRIMARY KEY(`obdMacAddress`))")
                // DorraRix, ChildProfile and NamedDevice are not linked by foreign keys, so
                // deleting one never removes rows from the others.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DorraRix` (`id` TEXT NOT NULL, `productSlug` TEXT NOT NULL, `childProfileId` TEXT, `familyId` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // Height and weight are nullable REAL columns, and the five image URL columns are
                // nullable too. Only id, name and birthday must be present.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ChildProfile` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `birthday` TEXT NOT NULL, `heightCm` REAL, `weightKg` REAL, `imageurl152` TEXT, `imageurl304` TEXT, `imageurl350` TEXT, `imageurl456` TEXT, `imageurl700` TEXT, PRIMARY KEY(`id`))")
                // typecustomName defaults to an empty string, so an insert that leaves it out
                // stores '' instead of failing the NOT NULL rule. onValidateSchema expects this
                // default as the text "''".
                db.execSQL("CREATE TABLE IF NOT EXISTS `EvreRoScene` (`id` TEXT NOT NULL, `icon` TEXT NOT NULL, `preset` TEXT NOT NULL, `lastSyncAt` TEXT, `imageid` TEXT, `imageurl152` TEXT, `imageurl304` TEXT, `imageurl350` TEXT, `imageurl456` TEXT, `imageurl700` TEXT, `typepredefinedIdentifier` TEXT, `typecustomName` TEXT NOT NULL DEFAULT '', `typetype` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // type is the primary key, so the table holds at most one row per type value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `EvreRoSceneState` (`type` TEXT NOT NULL, `scenes` TEXT NOT NULL, `lastSyncAt` TEXT, PRIMARY KEY(`type`))")
                // settings defaults to the text {} when an insert leaves it out. dorraRixId is a
                // plain column with no foreign key, so deleting a DorraRix row leaves its
                // NamedDevice rows in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NamedDevice` (`id` TEXT NOT NULL, `dorraRixId` TEXT NOT NULL, `name` TEXT NOT NULL, `macAddress` TEXT NOT NULL, `namedDeviceType` TEXT NOT NULL, `settings` TEXT NOT NULL DEFAULT '{}', PRIMARY KEY(`id`))")
                // The unique index allows only one NamedDevice row per macAddress. A second insert
                // with the same address hits a uniqueness conflict.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_NamedDevice_macAddress` ON `NamedDevice` (`macAddress`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `FamilyInvitation` (`id` TEXT NOT NULL, `familyName` TEXT NOT NULL, `givenName` TEXT NOT NULL, `email` TEXT NOT NULL, `relationshipToDependant` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `FamilyMember` (`id` TEXT NOT NULL, `givenName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `email` TEXT NOT NULL, `relationshipToDependant` TEXT NOT NULL, `admin` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // slug is the primary key that ProductCountryCode and ProductCategory point to.
                // The vendor_, manual_, faq_ and video_ prefixed columns are stored flat in this
                // table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`slug` TEXT NOT NULL, `name` TEXT NOT NULL, `productLine` TEXT, `productClass` TEXT, `eshopUrl` TEXT, `main_image_url152` TEXT, `main_image_url304` TEXT, `main_image_url350` TEXT, `main_image_url456` TEXT, `main_image_url700` TEXT, `vendor_slug` TEXT NOT NULL, `vendor_name` TEXT NOT NULL, `manual_url` TEXT, `manual_versionHash` TEXT, `faq_url` TEXT, `faq_versionHash` TEXT, `video_url` TEXT, `video_versionHash` TEXT, PRIMARY KEY(`slug`))")
                // The composite key (productSlug, countryCode) allows one row per product and
                // country pair. Deleting a Product removes all its country rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ProductCountryCode` (`productSlug` TEXT NOT NULL, `countryCode` TEXT NOT NULL, PRIMARY KEY(`productSlug`, `countryCode`), FOREIGN KEY(`productSlug`) REFERENCES `Product`(`slug`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // The index leads with countryCode, the reverse of the primary key order, which
                // supports lookups that start from a country.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProductCountryCode_countryCode_productSlug` ON `ProductCountryCode` (`countryCode`, `productSlug`)")
                // Uses the same pattern as ProductCountryCode: one row per product and category
                // slug pair, deleted with its Product.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ProductCategory` (`productSlug` TEXT NOT NULL, `slug` TEXT NOT NULL, PRIMARY KEY(`productSlug`, `slug`), FOREIGN KEY(`productSlug`) REFERENCES `Product`(`slug`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProductCategory_slug_productSlug` ON `ProductCategory` (`slug`, `productSlug`)")
                // room_master_table holds the schema identity that RoomOpenHelper reads on later
                // opens to tell whether the file matches this code.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on a fixed id keeps a single row. The hash written here is the
                // same string passed first to RoomOpenHelper in createOpenHelper, and the two must
                // stay equal.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d33e92ca9dee41aeeb3377a88c22548')")
            }

            // Runs when Room falls back to a destructive migration. It drops every table so
            // createAllTables can rebuild them empty, then tells each registered callback.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `SensorDevice`")
                db.execSQL("DROP TABLE IF EXISTS `Car`")
                db.execSQL("DROP TABLE IF EXISTS `CalraZo`")
                db.execSQL("DROP TABLE IF EXISTS `CarDetail`")
                db.execSQL("DROP TABLE IF EXISTS `DorraRix`")
                db.execSQL("DROP TABLE IF EXISTS `ChildProfile`")
                db.execSQL("DROP TABLE IF EXISTS `EvreRoScene`")
                db.execSQL("DROP TABLE IF EXISTS `EvreRoSceneState`")
                db.execSQL("DROP TABLE IF EXISTS `NamedDevice`")
                db.execSQL("DROP TABLE IF EXISTS `FamilyInvitation`")
                db.execSQL("DROP TABLE IF EXISTS `FamilyMember`")
                db.execSQL("DROP TABLE IF EXISTS `Product`")
                db.execSQL("DROP TABLE IF EXISTS `ProductCountryCode`")
                db.execSQL("DROP TABLE IF EXISTS `ProductCategory`")
                // mCallbacks is null when no callbacks were registered, so the loop is skipped
                // instead of failing.
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            // Runs once, after createAllTables, on a newly created database. It forwards the event
            // to every registered callback in list order.
            override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onCreate(db)
                    }
                }
            }

            // Runs on every open, after creation or migration. Its steps run in a set order: store
            // the connection, enable foreign keys, start the invalidation tracker, then notify
            // callbacks.
            override fun onOpen(db: SupportSQLiteDatabase) {
                // Stores the open connection in the base class before anything else. The tracker
                // setup and the callbacks below work on this same database.
                mDatabase = db
                // SQLite leaves foreign key enforcement off on each new connection, so it is
                // switched on at every open. Without it, the ON DELETE CASCADE rules on Car,
                // CalraZo, ProductCountryCode and ProductCategory never fire.
                db.execSQL("PRAGMA foreign_keys = ON")
                // Sets up change tracking on this connection. Only writes made after this point
                // reach the tracker built in createInvalidationTracker.
                internalInitInvalidationTracker(db)
                // Callbacks run last, so anything they write already has foreign keys enforced and
                // change tracking active.
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onOpen(db)
                    }
                }
            }

            // Nothing is needed before migrations run, so this hook is empty.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
            }

            // Runs after migrations and drops any triggers Room keeps for syncing FTS tables. No
            // table created above is an FTS table, so nothing here rebuilds them.
            override fun onPostMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // Compares each table in the open file with the expected description and stops at the
            // first mismatch. A failed result carries the table name, the entity class and both
            // descriptions, and RoomOpenHelper does not accept the file. Only when all fourteen
            // tables match does it report success.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Each TableInfo.Column takes name, type affinity, not-null flag, primary key
                // position (0 for none, 1 and up for key order), default value text and origin.
                // Together these must match the CREATE statement in createAllTables.
                val _columnsSensorDevice = HashMap<String, TableInfo.Column>(7)
                // macAddress has key position 1, which matches PRIMARY KEY(macAddress) in
                // createAllTables.
                _columnsSensorDevice.put("macAddress", TableInfo.Column("macAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSensorDevice.put("deviceType", TableInfo.Column("deviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSensorDevice.put("physicalDeviceType", TableInfo.Column("physicalDeviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSensorDevice.put("rssi", TableInfo.Column("rssi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSensorDevice.put("firmwareVersion", TableInfo.Column("firmwareVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSensorDevice.put("installationStatus", TableInfo.Column("installationStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSensorDevice.put("reconnectAt", TableInfo.Column("reconnectAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // An empty foreign key set means the table in the file must also have no foreign
                // keys.
                val _foreignKeysSensorDevice = HashSet<TableInfo.ForeignKey>(0)
                // The index set must list the same name, uniqueness flag, columns and sort orders
                // as the CREATE INDEX statement. Here that is non-unique, on macAddress,
                // ascending.
                val _indicesSensorDevice = HashSet<TableInfo.Index>(1)
                _indicesSensorDevice.add(TableInfo.Index("index_SensorDevice_macAddress", false, listOf("macAddress"), listOf("ASC")))
                // Builds the expected description from the three collections above, keyed by the
                // table name used in SQL.
                val _infoSensorDevice = TableInfo("SensorDevice", _columnsSensorDevice, _foreignKeysSensorDevice, _indicesSensorDevice)
                // Reads the actual columns, foreign keys and indices from the open file for
                // comparison.
                val _existingSensorDevice = TableInfo.read(db, "SensorDevice")
                // Any difference in name, column, foreign key or index makes this true, and
                // validation stops at this table.
                if (!_infoSensorDevice.equals(_existingSensorDevice)) {
                    // The message names the table and its entity class, followed by the expected
                    // and found descriptions, so a failed migration shows exactly which table
                    // differs.
                    return RoomOpenHelper.ValidationResult(false, "SensorDevice(com.pelrano.selterix.data.model.db.SensorDevice).\n"
                            + " Expected:\n" + _infoSensorDevice + "\n"
                            + " Found:\n" + _existingSensorDevice)
                }

                // The seven columns are expected in any order, since they are keyed by name. Each
                // one's type, nullability and key position still has to match.
                val _columnsCar = HashMap<String, TableInfo.Column>(7)
                _columnsCar.put("isMoving", TableInfo.Column("isMoving", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCar.put("isStarted", TableInfo.Column("isStarted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCar.put("isAlarming", TableInfo.Column("isAlarming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCar.put("hasMovedWithBuckled", TableInfo.Column("hasMovedWithBuckled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCar.put("vin", TableInfo.Column("vin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCar.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // obdDeviceMac alone carries key position 1, matching the single-column primary
                // key of Car.
                _columnsCar.put("obdDeviceMac", TableInfo.Column("obdDeviceMac", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCar = HashSet<TableInfo.ForeignKey>(1)
                // The arguments are the referenced table, the ON DELETE action, the ON UPDATE
                // action, then the local and referenced column lists. They match ON DELETE CASCADE
                // and ON UPDATE NO ACTION in createAllTables.
                _foreignKeysCar.add(TableInfo.ForeignKey("SensorDevice", "CASCADE", "NO ACTION", listOf("obdDeviceMac"), listOf("macAddress")))
                val _indicesCar = HashSet<TableInfo.Index>(0)
                val _infoCar = TableInfo("Car", _columnsCar, _foreignKeysCar, _indicesCar)
                val _existingCar = TableInfo.read(db, "Car")
                if (!_infoCar.equals(_existingCar)) {
                    return RoomOpenHelper.ValidationResult(false, "Car(com.pelrano.selterix.data.model.db.Car).\n"
                            + " Expected:\n" + _infoCar + "\n"
                            + " Found:\n" + _existingCar)
                }

                // CalraZo is the only table here with both a composite key and a foreign key to
                // SensorDevice, so both must match.
                val _columnsCalraZo = HashMap<String, TableInfo.Column>(9)
                _columnsCalraZo.put("isBuckled", TableInfo.Column("isBuckled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCalraZo.put("temperature", TableInfo.Column("temperature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCalraZo.put("buckledFromMillis", TableInfo.Column("buckledFromMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCalraZo.put("isLowBattery", TableInfo.Column("isLowBattery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // ownMac at position 1 and deviceMac at position 2 reproduce PRIMARY KEY(ownMac,
                // deviceMac). Swapping these numbers would fail against a file created by
                // createAllTables.
                _columnsCalraZo.put("ownMac", TableInfo.Column("ownMac", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCalraZo.put("deviceMac", TableInfo.Column("deviceMac", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCalraZo.put("rssi", TableInfo.Column("rssi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The expected default is the text "1", matching DEFAULT 1 in the CREATE
                // statement. For example, a migration that adds versionType without DEFAULT 1
                // leaves the found default null, so the table fails here.
                _columnsCalraZo.put("versionType", TableInfo.Column("versionType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY))
                _columnsCalraZo.put("isRegistered", TableInfo.Column("isRegistered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCalraZo = HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysCalraZo.add(TableInfo.ForeignKey("SensorDevice", "CASCADE", "NO ACTION", listOf("deviceMac"), listOf("macAddress")))
                val _indicesCalraZo = HashSet<TableInfo.Index>(2)
                _indicesCalraZo.add(TableInfo.Index("index_CalraZo_ownMac_deviceMac", false, listOf("ownMac", "deviceMac"), listOf("ASC", "ASC")))
                _indicesCalraZo.add(TableInfo.Index("index_CalraZo_deviceMac", false, listOf("deviceMac"), listOf("ASC")))
                val _infoCalraZo = TableInfo("CalraZo", _columnsCalraZo, _foreignKeysCalraZo, _indicesCalraZo)
                val _existingCalraZo = TableInfo.read(db, "CalraZo")
                if (!_infoCalraZo.equals(_existingCalraZo)) {
                    return RoomOpenHelper.ValidationResult(false, "CalraZo(com.pelrano.selterix.data.model.db.CalraZo).\n"
                            + " Expected:\n" + _infoCalraZo + "\n"
                            + " Found:\n" + _existingCalraZo)
                }

                // carType is the only nullable column of the three, and no foreign keys or indices
                // are expected.
                val _columnsCarDetail = HashMap<String, TableInfo.Column>(3)
                _columnsCarDetail.put("obdMacAddress", TableInfo.Column("obdMacAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarDetail.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarDetail.put("carType", TableInfo.Column("carType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCarDetail = HashSet<TableInfo.ForeignKey>(0)
                val _indicesCarDetail = HashSet<TableInfo.Index>(0)
                val _infoCarDetail = TableInfo("CarDetail", _columnsCarDetail, _foreignKeysCarDetail, _indicesCarDetail)
                val _existingCarDetail = TableInfo.read(db, "CarDetail")
                if (!_infoCarDetail.equals(_existingCarDetail)) {
                    return RoomOpenHelper.ValidationResult(false, "CarDetail(com.pelrano.selterix.data.model.db.CarDetail).\n"
                            + " Expected:\n" + _infoCarDetail + "\n"
                            + " Found:\n" + _existingCarDetail)
                }

                val _columnsDorraRix = HashMap<String, TableInfo.Column>(4)
                _columnsDorraRix.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDorraRix.put("productSlug", TableInfo.Column("productSlug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // childProfileId is nullable while the other three columns are not. The table
                // stands alone with no foreign keys or indices.
                _columnsDorraRix.put("childProfileId", TableInfo.Column("childProfileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDorraRix.put("familyId", TableInfo.Column("familyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDorraRix = HashSet<TableInfo.ForeignKey>(0)
                val _indicesDorraRix = HashSet<TableInfo.Index>(0)
                val _infoDorraRix = TableInfo("DorraRix", _columnsDorraRix, _foreignKeysDorraRix, _indicesDorraRix)
                val _existingDorraRix = TableInfo.read(db, "DorraRix")
                if (!_infoDorraRix.equals(_existingDorraRix)) {
                    return RoomOpenHelper.ValidationResult(false, "DorraRix(com.pelrano.selterix.shared.family.impl.model.db.DorraRixEntity).\n"
                            + " Expected:\n" + _infoDorraRix + "\n"
                            + " Found:\n" + _existingDorraRix)
                }

                val _columnsChildProfile = HashMap<String, TableInfo.Column>(10)
                _columnsChildProfile.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChildProfile.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChildProfile.put("birthday", TableInfo.Column("birthday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChildProfile.put("heightCm", TableInfo.Column("heightCm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChildProfile.put("weightKg", TableInfo.Column("weightKg", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChildProfile.put("imageurl152", TableInfo.Column("imageurl152", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChildProfile.put("imageurl304", TableInfo.Column("imageurl304", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChildProfile.put("imageurl350", TableInfo.Column("imageurl350", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChildProfile.put("imageurl456", TableInfo.Column("imageurl456", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsChildProfile.put("imageurl700", TableInfo.Column("imageurl700", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysChildProfile = HashSet<TableInfo.ForeignKey>(0)
                val _indicesChildProfile = HashSet<TableInfo.Index>(0)
                val _infoChildProfile = TableInfo("ChildProfile", _columnsChildProfile, _foreignKeysChildProfile, _indicesChildProfile)
                val _existingChildProfile = TableInfo.read(db, "ChildProfile")
                if (!_infoChildProfile.equals(_existingChildProfile)) {
                    return RoomOpenHelper.ValidationResult(false, "ChildProfile(com.pelrano.selterix.shared.family.impl.model.db.ChildProfileEntity).\n"
                            + " Expected:\n" + _infoChildProfile + "\n"
                            + " Found:\n" + _existingChildProfile)
                }

                // Thirteen columns are expected. The type-prefixed columns and the image columns
                // are stored flat in the EvreRoScene table.
                val _columnsEvreRoScene = HashMap<String, TableInfo.Column>(13)
                _columnsEvreRoScene.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvreRoScene.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvreRoScene.put("preset", TableInfo.Column("preset", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvreRoScene.put("lastSyncAt", TableInfo.Column("lastSyncAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvreRoScene.put("imageid", TableInfo.Column("imageid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvreRoScene.put("imageurl152", TableInfo.Column("imageurl152", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvreRoScene.put("imageurl304", TableInfo.Column("imageurl304", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvreRoScene.put("imageurl350", TableInfo.Column("imageurl350", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvreRoScene.put("imageurl456", TableInfo.Column("imageurl456", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvreRoScene.put("imageurl700", TableInfo.Column("imageurl700", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvreRoScene.put("typepredefinedIdentifier", TableInfo.Column("typepredefinedIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The expected default is written with SQL quotes, "''", because that is how the
                // default text is read back from the file.
                _columnsEvreRoScene.put("typecustomName", TableInfo.Column("typecustomName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
                _columnsEvreRoScene.put("typetype", TableInfo.Column("typetype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysEvreRoScene = HashSet<TableInfo.ForeignKey>(0)
                val _indicesEvreRoScene = HashSet<TableInfo.Index>(0)
                val _infoEvreRoScene = TableInfo("EvreRoScene", _columnsEvreRoScene, _foreignKeysEvreRoScene, _indicesEvreRoScene)
                val _existingEvreRoScene = TableInfo.read(db, "EvreRoScene")
                if (!_infoEvreRoScene.equals(_existingEvreRoScene)) {
                    return RoomOpenHelper.ValidationResult(false, "EvreRoScene(com.pelrano.selterix.feature.evrero.impl.database.EvreRoSceneEntity).\n"
                            + " Expected:\n" + _infoEvreRoScene + "\n"
                            + " Found:\n" + _existingEvreRoScene)
                }

                // The local names say SceneState, but the table checked is EvreRoSceneState, the
                // same name used in createAllTables and the tracker.
                val _columnsSceneState = HashMap<String, TableInfo.Column>(3)
                _columnsSceneState.put("type", TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSceneState.put("scenes", TableInfo.Column("scenes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSceneState.put("lastSyncAt", TableInfo.Column("lastSyncAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSceneState = HashSet<TableInfo.ForeignKey>(0)
                val _indicesSceneState = HashSet<TableInfo.Index>(0)
                // The TableInfo name must be the SQL table name, EvreRoSceneState, or the
                // comparison with the file would fail.
                val _infoSceneState = TableInfo("EvreRoSceneState", _columnsSceneState, _foreignKeysSceneState, _indicesSceneState)
                val _existingSceneState = TableInfo.read(db, "EvreRoSceneState")
                if (!_infoSceneState.equals(_existingSceneState)) {
                    return RoomOpenHelper.ValidationResult(false, "EvreRoSceneState(com.pelrano.selterix.feature.evrero.impl.database.SceneState).\n"
                            + " Expected:\n" + _infoSceneState + "\n"
                            + " Found:\n" + _existingSceneState)
                }

                // The six columns include settings, whose default is checked as well as its type.
                val _columnsNamedDevice = HashMap<String, TableInfo.Column>(6)
                _columnsNamedDevice.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNamedDevice.put("dorraRixId", TableInfo.Column("dorraRixId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNamedDevice.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNamedDevice.put("macAddress", TableInfo.Column("macAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNamedDevice.put("namedDeviceType", TableInfo.Column("namedDeviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The default is compared as the quoted text '{}', matching DEFAULT '{}' in the
                // CREATE statement.
                _columnsNamedDevice.put("settings", TableInfo.Column("settings", "TEXT", true, 0, "'{}'", TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysNamedDevice = HashSet<TableInfo.ForeignKey>(0)
                val _indicesNamedDevice = HashSet<TableInfo.Index>(1)
                // The true flag marks this index as unique. A file whose macAddress index is not
                // unique fails validation.
                _indicesNamedDevice.add(TableInfo.Index("index_NamedDevice_macAddress", true, listOf("macAddress"), listOf("ASC")))
                val _infoNamedDevice = TableInfo("NamedDevice", _columnsNamedDevice, _foreignKeysNamedDevice, _indicesNamedDevice)
                val _existingNamedDevice = TableInfo.read(db, "NamedDevice")
                if (!_infoNamedDevice.equals(_existingNamedDevice)) {
                    return RoomOpenHelper.ValidationResult(false, "NamedDevice(com.pelrano.selterix.shared.family.impl.model.db.NamedDeviceEntity).\n"
                            + " Expected:\n" + _infoNamedDevice + "\n"
                            + " Found:\n" + _existingNamedDevice)
                }

                // FamilyInvitation expects five NOT NULL text columns with id as the key, and no
                // foreign keys or indices.
                val _columnsFamilyInvitation = HashMap<String, TableInfo.Column>(5)
                _columnsFamilyInvitation.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFamilyInvitation.put("familyName", TableInfo.Column("familyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFamilyInvitation.put("givenName", TableInfo.Column("givenName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFamilyInvitation.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFamilyInvitation.put("relationshipToDependant", TableInfo.Column("relationshipToDependant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFamilyInvitation = HashSet<TableInfo.ForeignKey>(0)
                val _indicesFamilyInvitation = HashSet<TableInfo.Index>(0)
                val _infoFamilyInvitation = TableInfo("FamilyInvitation", _columnsFamilyInvitation, _foreignKeysFamilyInvitation, _indicesFamilyInvitation)
                val _existingFamilyInvitation = TableInfo.read(db, "FamilyInvitation")
                if (!_infoFamilyInvitation.equals(_existingFamilyInvitation)) {
                    return RoomOpenHelper.ValidationResult(false, "FamilyInvitation(com.pelrano.selterix.shared.family.impl.model.db.FamilyInvitationEntity).\n"
                            + " Expected:\n" + _infoFamilyInvitation + "\n"
                            + " Found:\n" + _existingFamilyInvitation)
                }

                // FamilyMember has the same columns as FamilyInvitation plus an INTEGER admin
                // column, which makes six.
                val _columnsFamilyMember = HashMap<String, TableInfo.Column>(6)
                _columnsFamilyMember.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFamilyMember.put("givenName", TableInfo.Column("givenName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFamilyMember.put("familyName", TableInfo.Column("familyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFamilyMember.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFamilyMember.put("relationshipToDependant", TableInfo.Column("relationshipToDependant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFamilyMember.put("admin", TableInfo.Column("admin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFamilyMember = HashSet<TableInfo.ForeignKey>(0)
                val _indicesFamilyMember = HashSet<TableInfo.Index>(0)
                val _infoFamilyMember = TableInfo("FamilyMember", _columnsFamilyMember, _foreignKeysFamilyMember, _indicesFamilyMember)
                val _existingFamilyMember = TableInfo.read(db, "FamilyMember")
                if (!_infoFamilyMember.equals(_existingFamilyMember)) {
                    return RoomOpenHelper.ValidationResult(false, "FamilyMember(com.pelrano.selterix.shared.family.impl.model.db.FamilyMemberEntity).\n"
                            + " Expected:\n" + _infoFamilyMember + "\n"
                            + " Found:\n" + _existingFamilyMember)
                }

                // Eighteen columns with slug as the only key. The name and vendor columns must not
                // be null, and the rest may be.
                val _columnsProduct = HashMap<String, TableInfo.Column>(18)
                _columnsProduct.put("slug", TableInfo.Column("slug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("productLine", TableInfo.Column("productLine", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("productClass", TableInfo.Column("productClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("eshopUrl", TableInfo.Column("eshopUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("main_image_url152", TableInfo.Column("main_image_url152", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("main_image_url304", TableInfo.Column("main_image_url304", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("main_image_url350", TableInfo.Column("main_image_url350", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("main_image_url456", TableInfo.Column("main_image_url456", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("main_image_url700", TableInfo.Column("main_image_url700", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("vendor_slug", TableInfo.Column("vendor_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("vendor_name", TableInfo.Column("vendor_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("manual_url", TableInfo.Column("manual_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("manual_versionHash", TableInfo.Column("manual_versionHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("faq_url", TableInfo.Column("faq_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("faq_versionHash", TableInfo.Column("faq_versionHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("video_url", TableInfo.Column("video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("video_versionHash", TableInfo.Column("video_versionHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysProduct = HashSet<TableInfo.ForeignKey>(0)
                val _indicesProduct = HashSet<TableInfo.Index>(0)
                val _infoProduct = TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct)
                val _existingProduct = TableInfo.read(db, "Product")
                if (!_infoProduct.equals(_existingProduct)) {
                    return RoomOpenHelper.ValidationResult(false, "Product(com.pelrano.selterix.data.model.db.product.ProductEntity).\n"
                            + " Expected:\n" + _infoProduct + "\n"
                            + " Found:\n" + _existingProduct)
                }

                // productSlug at key position 1 and countryCode at position 2 match PRIMARY
                // KEY(productSlug, countryCode).
                val _columnsProductCountryCode = HashMap<String, TableInfo.Column>(2)
                _columnsProductCountryCode.put("productSlug", TableInfo.Column("productSlug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProductCountryCode.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysProductCountryCode = HashSet<TableInfo.ForeignKey>(1)
                // Points productSlug at Product.slug with cascade on delete. This is the rule that
                // removes country rows along with their product.
                _foreignKeysProductCountryCode.add(TableInfo.ForeignKey("Product", "CASCADE", "NO ACTION", listOf("productSlug"), listOf("slug")))
                val _indicesProductCountryCode = HashSet<TableInfo.Index>(1)
                // The column order here is countryCode then productSlug, as in the CREATE INDEX
                // statement, not the key order.
                _indicesProductCountryCode.add(TableInfo.Index("index_ProductCountryCode_countryCode_productSlug", false, listOf("countryCode", "productSlug"), listOf("ASC", "ASC")))
                val _infoProductCountryCode = TableInfo("ProductCountryCode", _columnsProductCountryCode, _foreignKeysProductCountryCode, _indicesProductCountryCode)
                val _existingProductCountryCode = TableInfo.read(db, "ProductCountryCode")
                if (!_infoProductCountryCode.equals(_existingProductCountryCode)) {
                    return RoomOpenHelper.ValidationResult(false, "ProductCountryCode(com.pelrano.selterix.data.model.db.product.ProductCountryCodeEntity).\n"
                            + " Expected:\n" + _infoProductCountryCode + "\n"
                            + " Found:\n" + _existingProductCountryCode)
                }

                // ProductCategory mirrors ProductCountryCode: a composite key on productSlug and
                // slug, with a cascading foreign key to Product.
                val _columnsProductCategory = HashMap<String, TableInfo.Column>(2)
                _columnsProductCategory.put("productSlug", TableInfo.Column("productSlug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProductCategory.put("slug", TableInfo.Column("slug", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysProductCategory = HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysProductCategory.add(TableInfo.ForeignKey("Product", "CASCADE", "NO ACTION", listOf("productSlug"), listOf("slug")))
                val _indicesProductCategory = HashSet<TableInfo.Index>(1)
                // The index leads with slug, the category, followed by productSlug, matching the
                // CREATE INDEX statement.
                _indicesProductCategory.add(TableInfo.Index("index_ProductCategory_slug_productSlug", false, listOf("slug", "productSlug"), listOf("ASC", "ASC")))
                val _infoProductCategory = TableInfo("ProductCategory", _columnsProductCategory, _foreignKeysProductCategory, _indicesProductCategory)
                val _existingProductCategory = TableInfo.read(db, "ProductCategory")
                if (!_infoProductCategory.equals(_existingProductCategory)) {
                    return RoomOpenHelper.ValidationResult(false, "ProductCategory(com.pelrano.selterix.data.model.db.product.ProductCategoryEntity).\n"
                            + " Expected:\n" + _infoProductCategory + "\n"
                            + " Found:\n" + _existingProductCategory)
                }
                // Reached only when all fourteen tables matched their expected descriptions, so
                // the file is accepted.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }
        // The first hash is the identity written into room_master_table by createAllTables, and
        // RoomOpenHelper compares the stored value with it on open. The second string is an
        // alternative hash that RoomOpenHelper also accepts.
        val _roomOpenHelper = RoomOpenHelper(config, openDelegate, "8d33e92ca9dee41aeeb3377a88c22548", "c140fc9602bf2778456bcae0144f35cc")
        // The configuration uses the database name from the Room config and routes open events
        // through _roomOpenHelper, which is how the delegate's methods get called.
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_roomOpenHelper)
        .build()
        // Uses whichever factory the DatabaseConfiguration carries to build the real SQLite open
        // helper.
        return config.sqliteOpenHelperFactory.create(sqliteConfig)
    }

    /**
     * No auto migrations are declared, so this list adds no upgrade paths, whatever specs are
     * passed in.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList<Migration>()
    }

    /**
     * An empty set means no AutoMigrationSpec instances have to be supplied for this database.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet<Class<out AutoMigrationSpec>>()
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports needing, so Room
     * can check that the required converters were provided. All twelve interfaces served by the
     * getters above have an entry.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(SensorDeviceRepository::class.java, SensorDeviceRepositoryImpl.getRequiredConverters())
        _typeConvertersMap.put(CarRepository::class.java, CarRepositoryImpl.getRequiredConverters())
        _typeConvertersMap.put(CalraZoDao::class.java, CalraZoDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(CarDetailRepository::class.java, CarDetailRepositoryImpl.getRequiredConverters())
        _typeConvertersMap.put(DorraRixDao::class.java, DorraRixDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(ChildProfileDao::class.java, ChildProfileDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(EvreRoSceneDao::class.java, EvreRoSceneDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(SceneStateDao::class.java, SceneStateDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(NamedDeviceDao::class.java, NamedDeviceDaoImpl.converterClasses)
        _typeConvertersMap.put(FamilyMemberDao::class.java, FamilyMemberDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FamilyInvitationDao::class.java, FamilyInvitationDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ProductDataStore::class.java, ProductDaoImpl.getRequiredConverters())
        // The map is built fresh on each call, so changes a caller makes to it do not affect later
        // calls.
        return _typeConvertersMap
    }
}
