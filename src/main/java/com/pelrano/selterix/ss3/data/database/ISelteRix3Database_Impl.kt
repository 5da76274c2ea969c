/*
 * Keeps a Room database of three tables (command_log, journal and snapshot), each holding an
 * auto-increment id, a timestamp and a blob payload. Room calls createOpenHelper, which wraps a
 * RoomOpenHelper delegate: createAllTables builds the schema on a fresh file, and onValidateSchema
 * compares each table on disk against the expected shape after migration. onOpen stores the
 * connection and starts the invalidation tracker, which watches the three tables. DAOs are created
 * lazily on first access and then shared. clearAllTables empties every table inside one
 * transaction and then compacts the file.
 */
package com.pelrano.selterix.ss3.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import journal.CommandLogDao
import journal.CommandLogRoomDao
import journal.JournalDao
import journal.JournalRoomDao
import journal.SnapshotDao
import journal.SnapshotRoomDao

@Suppress("ClassName")
internal class ISelteRix3Database_Impl : ISelteRix3Database() {
  /**
   * Built on first access and then reused, so every caller of a getter gets the same DAO instance
   * bound to this database.
   */
  private val _commandLogDao: Lazy<CommandLogDao> = lazy {
    CommandLogRoomDao(this)
  }

  private val _journalDao: Lazy<JournalDao> = lazy {
    JournalRoomDao(this)
  }

  private val _snapshotDao: Lazy<SnapshotDao> = lazy {
    SnapshotRoomDao(this)
  }

  /**
   * The delegate below is wrapped in a RoomOpenHelper, and the real helper comes from the factory
   * in config, opened under the configured name.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(2) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // command_log and journal share one shape with a nullable data blob, while snapshot's blob
        // is NOT NULL; onValidateSchema must describe exactly these columns or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `command_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `data` BLOB)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `journal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `data` BLOB)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `snapshot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `snapshot` BLOB NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This identity hash is the same literal as the first hash passed to RoomOpenHelper below,
        // and RoomOpenHelper compares the stored value on open, so both must change together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb9d7e4b50adbbecad4b9dcf1273d833')")
      }

      // Only the three entity tables are dropped, not room_master_table, and registered callbacks
      // are told of the destructive migration after the drops.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `command_log`")
        db.execSQL("DROP TABLE IF EXISTS `journal`")
        db.execSQL("DROP TABLE IF EXISTS `snapshot`")
        // mCallbacks is null when no callbacks were registered, and then the loop is skipped.
        if (mCallbacks != null) {
          for (_i: RoomDatabase.Callback in mCallbacks!!) {
            _i.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i: RoomDatabase.Callback in mCallbacks!!) {
            _i.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored before the tracker starts and before callbacks run, so both
        // already see an open database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i: RoomDatabase.Callback in mCallbacks!!) {
            _i.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
        // Runs after migrations; this schema declares no FTS tables.
        dropFtsSyncTriggers(db)
      }

      // Each table is checked in turn: an expected TableInfo is built and compared with
      // TableInfo.read from disk, and the first mismatch returns false. The Column arguments are
      // name, type, not-null flag, primary-key position (1 only for id) and default. For example,
      // if journal.data were NOT NULL on disk, the check would fail at journal and snapshot would
      // never be checked.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsCommandLog: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(3)
        _columnsCommandLog.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandLog.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandLog.put("data", TableInfo.Column("data", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCommandLog: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCommandLog: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCommandLog: TableInfo = TableInfo("command_log", _columnsCommandLog,
            _foreignKeysCommandLog, _indicesCommandLog)
        val _existingCommandLog: TableInfo = TableInfo.read(db, "command_log")
        if (!_infoCommandLog.equals(_existingCommandLog)) {
          // The message names the table and its entity class and shows the expected and found
          // shapes for diagnosis.
          return RoomOpenHelper.ValidationResult(false,
              "command_log(com.pelrano.selterix.ss3.data.database.entites.CommandLog).\n"
                  + " Expected:\n" + _infoCommandLog + "\n" + " Found:\n" + _existingCommandLog)
        }
        val _columnsJournal: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(3)
        _columnsJournal.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJournal.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJournal.put("data", TableInfo.Column("data", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysJournal: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesJournal: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoJournal: TableInfo = TableInfo("journal", _columnsJournal, _foreignKeysJournal,
            _indicesJournal)
        val _existingJournal: TableInfo = TableInfo.read(db, "journal")
        if (!_infoJournal.equals(_existingJournal)) {
          return RoomOpenHelper.ValidationResult(false,
              "journal(com.pelrano.selterix.ss3.data.database.entites.EventLog).\n"
                  + " Expected:\n" + _infoJournal + "\n" + " Found:\n" + _existingJournal)
        }
        val _columnsSnapshot: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        _columnsSnapshot.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSnapshot.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSnapshot.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSnapshot.put("snapshot", TableInfo.Column("snapshot", "BLOB", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSnapshot: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSnapshot: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSnapshot: TableInfo = TableInfo("snapshot", _columnsSnapshot,
            _foreignKeysSnapshot, _indicesSnapshot)
        val _existingSnapshot: TableInfo = TableInfo.read(db, "snapshot")
        if (!_infoSnapshot.equals(_existingSnapshot)) {
          return RoomOpenHelper.ValidationResult(false,
              "snapshot(com.pelrano.selterix.ss3.data.database.entites.Snapshot).\n"
                  + " Expected:\n" + _infoSnapshot + "\n" + " Found:\n" + _existingSnapshot)
        }
        // Reached only when all three tables match.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "cb9d7e4b50adbbecad4b9dcf1273d833", "936b19b0c3ecf3e2ee51ed3c9da96b3f")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * No shadow tables or views are mapped, so only writes to these three tables notify observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "command_log", "journal", "snapshot")
  }

  /**
   * Throws if called on the main thread. DELETE removes rows, but AUTOINCREMENT counters stay in
   * sqlite_sequence, so new ids continue above the old maximum rather than restarting at 1.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `command_log`")
      _db.execSQL("DELETE FROM `journal`")
      _db.execSQL("DELETE FROM `snapshot`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs in finally even if a DELETE threw, forcing the WAL content back into the main file
      // before VACUUM; the result cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite rejects VACUUM inside an open transaction, so it runs only in this finally block
      // and only when no transaction is open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its Room implementation requires.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(CommandLogDao::class.java, CommandLogRoomDao.getRequiredConverters())
    _typeConvertersMap.put(JournalDao::class.java, JournalRoomDao.getRequiredConverters())
    _typeConvertersMap.put(SnapshotDao::class.java, SnapshotRoomDao.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * An empty set and an empty list below mean no auto-migrations are registered.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    return _autoMigrations
  }

  /**
   * The command log DAO is exposed as getSensorDao and the journal DAO as getHistoryDao.
   */
  public override fun getSensorDao(): CommandLogDao = _commandLogDao.value

  public override fun getHistoryDao(): JournalDao = _journalDao.value
}
