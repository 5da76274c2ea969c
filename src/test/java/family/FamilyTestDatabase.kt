/*
 * Supplies Room with a hand-written database class. Room's builder looks for the abstract class's
 * name with _Impl appended, and this class fills that role without generated code. Its open helper
 * creates the five tables on first open, and its invalidation tracker watches the same five
 * tables. Its converter map tells Room which DAOs need RelationshipConverter, and FamilyTestGraph
 * adds that converter to the builder.
 */
package family

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.batch.FamilyInvitationDao
import app.batch.FamilyMemberDao
import app.batch.NamedDeviceDao
import app.family5.RelationshipConverter

/** The family tables of the app's database (schema as ManualDatabase_Impl creates them), for tests. */
abstract class FamilyTestDatabase : RoomDatabase()

/**
 * The underscore in the class name is required, because Room finds the class by appending _Impl to
 * the abstract class's name.
 */
@Suppress("ClassName")
class FamilyTestDatabase_Impl : FamilyTestDatabase() {
    /**
     * The schema is at version 1 and has no upgrade path; each in-memory database starts empty, so
     * onCreate runs once for every graph.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) = TABLES.forEach(db::execSQL)
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                }).build(),
        )

    /**
     * These table names must match the CREATE statements below; if a DAO observes a table the
     * tracker does not know, Room throws.
     */
    override fun createInvalidationTracker() =
        InvalidationTracker(this, "DorraRix", "ChildProfile", "NamedDevice", "FamilyInvitation", "FamilyMember")

    /**
     * Nothing is cleared here; each test builds a fresh in-memory database instead.
     */
    override fun clearAllTables() = Unit

    /**
     * When each of these DAOs is created, Room checks that RelationshipConverter was added on the
     * builder, and creation fails without it.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = mapOf(
        FamilyMemberDao::class.java to listOf(RelationshipConverter::class.java),
        FamilyInvitationDao::class.java to listOf(RelationshipConverter::class.java),
        NamedDeviceDao::class.java to listOf(RelationshipConverter::class.java),
    )

    private companion object {
        // Column names and types must match what the app's DAO implementations read and write,
        // because those DAOs run against these tables unchanged.
        val TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `DorraRix` (`id` TEXT NOT NULL, `productSlug` TEXT NOT NULL, `childProfileId` TEXT, `familyId` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `ChildProfile` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `birthday` TEXT NOT NULL, `heightCm` REAL, `weightKg` REAL, `imageurl152` TEXT, `imageurl304` TEXT, `imageurl350` TEXT, `imageurl456` TEXT, `imageurl700` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `NamedDevice` (`id` TEXT NOT NULL, `dorraRixId` TEXT NOT NULL, `name` TEXT NOT NULL, `macAddress` TEXT NOT NULL, `namedDeviceType` TEXT NOT NULL, `settings` TEXT NOT NULL DEFAULT '{}', PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `FamilyInvitation` (`id` TEXT NOT NULL, `familyName` TEXT NOT NULL, `givenName` TEXT NOT NULL, `email` TEXT NOT NULL, `relationshipToDependant` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `FamilyMember` (`id` TEXT NOT NULL, `givenName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `email` TEXT NOT NULL, `relationshipToDependant` TEXT NOT NULL, `admin` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        )
    }
}
