/*
 * Builds the Room database under a fixed name and copies its files out for backup. The
 * SnapshotWriter fills the database both on first creation and on the 1 to 2 migration, while any
 * other missing migration recreates it destructively. copyDatabaseFiles reads the path of that
 * same name.
 */
package backup

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pelrano.selterix.ss3.data.database.ISelteRix3Database
import app.snapshot.SnapshotWriter
import java.io.File

class DatabaseBackup(
    private val context: Context,
    private val populateMigration: SnapshotWriter,
) {
    companion object {
        private const val DATABASE_NAME = "ss_three_database"
        private const val DATABASE_BACKUP_FILE_NAME = "database.sqlite"
    }

    /**
     * Built when the class is constructed, but Room opens the file lazily, so the callback and
     * migration run on first access.
     */
    val database =
        Room
            .databaseBuilder(
                context,
                ISelteRix3Database::class.java,
                DATABASE_NAME
            ).addCallback(
                object : RoomDatabase.Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        populateMigration.onCreate(db)
                    }
                }
            ).addMigrations(
                object : Migration(1, 2) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        populateMigration.onCreate(database)
                    }
                }
            ).fallbackToDestructiveMigration()
            .build()

    /**
     * Returns copies in the order main, -wal, -shm, skipping absent files; with no WAL present
     * only database.sqlite and database.sqlite-shm come back, overwriting existing targets.
     */
    fun copyDatabaseFiles(destinationDirectory: File): List<File> {
        val dbPath = context.getDatabasePath(DATABASE_NAME).path

        // main database file plus its write-ahead log and shared memory files
        return listOf("", "-wal", "-shm")
            .map { suffix -> suffix to File(dbPath + suffix) }
            .filter { (_, src) -> src.exists() }
            .map { (suffix, src) ->
                src.copyTo(
                    target = destinationDirectory.resolve("$DATABASE_BACKUP_FILE_NAME$suffix"),
                    overwrite = true,
                )
            }
    }
}
