package app.database

import android.content.Context
import androidx.room.Room
import app.family5.RelationshipConverter
import app.evrero.PresetJsonMapper
import com.pelrano.selterix.data.database.ManualDatabase

/**
 * Builds one Room database when the holder is constructed. Every getDatabase call returns that
 * same instance.
 */
class DatabaseHolder(
    private val context: Context,
    private val evreRoDbConverters: PresetJsonMapper,
    private val familyDbConverters: RelationshipConverter
) {

    /**
     * Migrations cover each single step from version 2 to 31, and Room chains them to upgrade an
     * older file. A new schema version needs one more step added here.
     */
    private var database: ManualDatabase =
        Room.databaseBuilder(context, ManualDatabase::class.java, "manual_database")
            .addMigrations(MIGRATION_2_3)
            .addMigrations(MIGRATION_3_4)
            .addMigrations(MIGRATION_4_5)
            .addMigrations(MIGRATION_5_6)
            .addMigrations(MIGRATION_6_7)
            .addMigrations(MIGRATION_7_8)
            .addMigrations(MIGRATION_8_9)
            .addMigrations(MIGRATION_9_10)
            .addMigrations(MIGRATION_10_11)
            .addMigrations(MIGRATION_11_12)
            .addMigrations(MIGRATION_12_13)
            .addMigrations(MIGRATION_13_14)
            .addMigrations(MIGRATION_14_15)
            .addMigrations(MIGRATION_15_16)
            .addMigrations(MIGRATION_16_17)
            .addMigrations(MIGRATION_17_18)
            .addMigrations(MIGRATION_18_19)
            .addMigrations(MIGRATION_19_20)
            .addMigrations(MIGRATION_20_21)
            .addMigrations(MIGRATION_21_22)
            .addMigrations(MIGRATION_22_23)
            .addMigrations(MIGRATION_23_24)
            .addMigrations(MIGRATION_24_25)
            .addMigrations(MIGRATION_25_26)
            .addMigrations(MIGRATION_26_27)
            .addMigrations(MIGRATION_27_28)
            .addMigrations(MIGRATION_28_29)
            .addMigrations(MIGRATION_29_30)
            .addMigrations(MIGRATION_30_31)
            .g()
            .f()
            .addTypeConverter(evreRoDbConverters)
            .addTypeConverter(familyDbConverters)
            .f()
            .build()

    fun getDatabase(): ManualDatabase = database

    companion object
}
