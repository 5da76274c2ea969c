/*
 * Builds and holds one Room database instance for the file named manual_database, and creates it
 * as soon as the holder is constructed. The two converter instances from the constructor are
 * handed to Room, which then uses these objects rather than building its own. The registered
 * migrations upgrade an older on-disk schema one step at a time. Callers get the same instance
 * through either the database property or getDatabase().
 */
package app.database

import android.content.Context
import androidx.room.Room
import app.family5.RelationshipConverter
import app.evrero.PresetJsonMapper
import com.pelrano.selterix.data.database.ManualDatabase

class DatabaseHolder(
    private val context: Context,
    private val evreRoDbConverters: PresetJsonMapper,
    private val familyDbConverters: RelationshipConverter
) {

    /**
     * Migrations run when the database is first opened, not here. A file at version 5 is upgraded
     * by chaining 5To6, 6To7 and so on, up to the version ManualDatabase declares. If no chain
     * reaches that version, as for a file at version 1, fallbackToDestructiveMigration drops and
     * recreates the tables and all stored data is lost. Multi-instance invalidation lets writes
     * made through another instance of this file, in another process, refresh observed queries.
     */
    val database: ManualDatabase =
        Room.databaseBuilder(context, ManualDatabase::class.java, "manual_database")
            .addMigrations(DatabaseMigrations.migration2To3)
            .addMigrations(DatabaseMigrations.migration3To4)
            .addMigrations(DatabaseMigrations.migration4To5)
            .addMigrations(DatabaseMigrations.migration5To6)
            .addMigrations(DatabaseMigrations.migration6To7)
            .addMigrations(DatabaseMigrations.migration7To8)
            .addMigrations(DatabaseMigrations.migration8To9)
            .addMigrations(DatabaseMigrations.migration9To10)
            .addMigrations(DatabaseMigrations.migration10To11)
            .addMigrations(DatabaseMigrations.migration11To12)
            .addMigrations(DatabaseMigrations.migration12To13)
            .addMigrations(DatabaseMigrations.migration13To14)
            .addMigrations(DatabaseMigrations.migration14To15)
            .addMigrations(DatabaseMigrations.migration15To16)
            .addMigrations(DatabaseMigrations.migration16To17)
            .addMigrations(DatabaseMigrations.migration17To18)
            .addMigrations(DatabaseMigrations.migration18To19)
            .addMigrations(DatabaseMigrations.migration19To20)
            .addMigrations(DatabaseMigrations.migration20To21)
            .addMigrations(DatabaseMigrations.migration21To22)
            .addMigrations(DatabaseMigrations.migration22To23)
            .addMigrations(DatabaseMigrations.migration23To24)
            .addMigrations(DatabaseMigrations.migration24To25)
            .addMigrations(DatabaseMigrations.migration25To26)
            .addMigrations(DatabaseMigrations.migration26To27)
            .addMigrations(DatabaseMigrations.migration27To28)
            .addMigrations(DatabaseMigrations.migration28To29)
            .addMigrations(DatabaseMigrations.migration29To30)
            .addMigrations(DatabaseMigrations.migration30To31)
            .fallbackToDestructiveMigration()
            .enableMultiInstanceInvalidation()
            .addTypeConverter(evreRoDbConverters)
            .addTypeConverter(familyDbConverters)
            .enableMultiInstanceInvalidation()
            .build()

    /**
     * JvmName avoids a JVM signature clash with the getDatabase getter that the property
     * generates. Both return the same object.
     */
    @JvmName("database")
    fun getDatabase(): ManualDatabase = database

    companion object
}
