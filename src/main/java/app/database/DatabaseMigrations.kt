/*
 * Upgrades the app's Room database one schema version at a time, from version 2 to 31. Each
 * property is a Migration whose two constructor arguments are the versions it moves between, and
 * Room chains them in version order when it opens an older database. Each step can therefore
 * assume the tables left by the earlier steps: for example, the Seat rebuilds in 17To18 and 18To19
 * rely on columns added in 7To8 and 11To12. The steps from 3To4 through 15To16, and also 30To31,
 * wrap their statements in an explicit transaction. In those steps a thrown exception is recorded
 * with Crashlytics, is not rethrown, and the transaction ends without being marked successful. The
 * other steps run their statements directly. SQLite cannot change the constraints of an existing
 * column or drop one in place, so those changes rebuild the table: create a _new table, copy the
 * rows, drop the old table, then rename.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pelrano.selterix.data.model.db.CalraZo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONObject

/**
 * Room only runs the migrations that are handed to its database builder. Each property here must
 * be registered there, or that version gap has no upgrade path.
 */
object DatabaseMigrations {

    /**
     * SQLite only accepts an added NOT NULL column when it has a non-null default. DEFAULT 0 is
     * therefore required, and every existing SensorDevice row reads reconnectAt as 0.
     */
    val migration2To3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'SensorDevice' ADD COLUMN 'reconnectAt' INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Moves devices whose deviceType is 'CLIP' out of SensorDevice and into their own ClipDevice
     * table, keeping only their MAC address.
     */
    val migration3To4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The explicit transaction makes the create, copy and delete succeed or fail as a
            // unit, so a CLIP row cannot be deleted without first having been copied.
            database.beginTransaction()
            try {
                // IF NOT EXISTS lets this step run even if a ClipDevice table is already present;
                // in that case its existing rows are kept.
                database.execSQL("""CREATE TABLE IF NOT EXISTS 'ClipDevice' (
    `macAddress` TEXT NOT NULL, 
    PRIMARY KEY(`macAddress`)
)""".trimIndent())

                // The copy must run before the DELETE below, or the CLIP rows are gone before they
                // can be moved. macAddress is the primary key of ClipDevice, so CLIP rows that
                // share an address are copied only once.
                database.execSQL(
                    """INSERT INTO 'ClipDevice' (macAddress) 
SELECT DISTINCT macAddress 
FROM SensorDevice 
WHERE deviceType = 'CLIP';"""
                )

                // Runs only after the copy has succeeded. Afterwards SensorDevice holds no CLIP
                // rows at all.
                database.execSQL("DELETE FROM 'SensorDevice' WHERE deviceType = 'CLIP';")
                database.setTransactionSuccessful()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * Both columns are nullable TEXT with no default, so every existing Manual row reads them as
     * NULL until it is rewritten.
     */
    val migration4To5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()
            try {
                database.execSQL(
                    "ALTER TABLE 'Manual' ADD COLUMN 'productvideourl' TEXT;"
                )

                database.execSQL(
                    "ALTER TABLE 'Manual' ADD COLUMN 'productvideoversionHash' TEXT;"
                )

                database.setTransactionSuccessful()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * carType is nullable, so existing CarDetail rows get NULL and need no default value.
     */
    val migration5To6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()
            try {
                database.execSQL(
                    "ALTER TABLE 'CarDetail' ADD COLUMN 'carType' TEXT;"
                )

                database.setTransactionSuccessful()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * Only the schema changes here; no existing versionType value is computed per row.
     */
    val migration6To7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()
            try {
                // The default is read from the enum when this string is built, so existing
                // CalraZo rows get the SS2_0 value. Changing that enum value changes what this
                // migration writes.
                database.execSQL("""
                    ALTER TABLE 'CalraZo' 
                    ADD COLUMN 'versionType' INTEGER NOT NULL DEFAULT ${CalraZo.SeatTypeVersion.SS2_0.value};
                """.trimIndent())

                database.setTransactionSuccessful()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * vendorSlug is added as nullable. The later Seat rebuilds in 17To18 and 18To19 keep it
     * nullable and copy its values across.
     */
    val migration7To8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()
            try {
                database.execSQL("ALTER TABLE 'Seat' ADD COLUMN 'vendorSlug' TEXT;")

                database.setTransactionSuccessful()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * Empties Manual before adding the vendor columns, so after this step no old row carries NULL
     * vendor fields; any row in Manual from then on was written after the migration.
     */
    val migration8To9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()
            try {
                // apply makes execSQL refer to database, and each let hands its string to execSQL.
                // The three statements run in the order written, so the delete comes before the
                // ALTERs.
                database.apply {
                    "DELETE FROM 'Manual';".let { execSQL(it) }
                    "ALTER TABLE 'Manual' ADD COLUMN 'productvendorname' TEXT;".let { execSQL(it) }
                    "ALTER TABLE 'Manual' ADD COLUMN 'productvendorslug' TEXT;".let { execSQL(it) }
                }
                database.setTransactionSuccessful()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * The added column is NOT NULL, so the empty-string default is what SQLite needs to accept it.
     * Manual is cleared first, so no existing row keeps that default value.
     */
    val migration9To10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()
            try {
                database.apply {
                    "DELETE FROM 'Manual';".let { execSQL(it) }
                    "ALTER TABLE 'Manual' ADD COLUMN 'productavailableInCountryCodes' TEXT NOT NULL DEFAULT '';".let { execSQL(it) }
                }
                database.setTransactionSuccessful()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * Changes no schema; it only empties Manual, so every manual must be stored again after the
     * upgrade.
     */
    val migration10To11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()

            try {
                database.apply {
                    execSQL("DELETE FROM 'Manual';")
                }
                database.setTransactionSuccessful()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * Links Seat to a new DorraRix table through a nullable dorraRixId. Seats that existed before
     * this step have no link.
     */
    val migration11To12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()
            try {
                // Add dorraRixId DEFAULT NULL to Seat
                database.execSQL(
                    """
                    ALTER TABLE 'Seat' ADD COLUMN 'dorraRixId' TEXT DEFAULT NULL;
                    """.trimIndent()
                )
                // productInfo holds a single text value per row. 27To28 later parses it as JSON to
                // fill productSlug and the Product table.
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS 'DorraRix' (
                        `id` TEXT NOT NULL, 
                        `productInfo` TEXT NOT NULL, 
                        `childProfileId` TEXT, 
                        `familyId` TEXT NOT NULL, 
                        PRIMARY KEY(`id`)
                    );
                    """.trimIndent()
                )

                database.setTransactionSuccessful()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * Only id, name and birthday are NOT NULL. Height, weight and the five image URL sizes may be
     * absent on any row.
     */
    val migration12To13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()
            try {
                database.apply {
                    "CREATE TABLE `ChildProfile` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `birthday` TEXT NOT NULL, `heightCm` REAL, `weightKg` REAL, `imageurl152` TEXT, `imageurl304` TEXT, `imageurl350` TEXT, `imageurl456` TEXT, `imageurl700` TEXT, PRIMARY KEY(`id`))"
                        .let { execSQL(it) }
                }
                database.setTransactionSuccessful()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * EvreRoSceneState has one row per type, and scenes is a single TEXT value for that type.
     * EvreRoScene requires icon, preset and typetype, and defaults typecustomName to ''.
     */
    val migration13To14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()
            try {
                database.apply {
                    "CREATE TABLE `EvreRoScene` (`id` TEXT NOT NULL, `icon` TEXT NOT NULL, `preset` TEXT NOT NULL, `imageid` TEXT, `imageurl152` TEXT, `imageurl304` TEXT, `imageurl350` TEXT, `imageurl456` TEXT, `imageurl700` TEXT, `typepredefinedIdentifier` TEXT, `typecustomName` TEXT NOT NULL DEFAULT '', `typetype` TEXT NOT NULL, PRIMARY KEY(`id`))".let { execSQL(it) }
                    "CREATE TABLE `EvreRoSceneState` (`type` TEXT NOT NULL, `scenes` TEXT NOT NULL, PRIMARY KEY(`type`))".let { execSQL(it) }
                }
                database.setTransactionSuccessful()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * Creates NamedDevice with a unique index on macAddress. Once that index exists, inserting a
     * second row with an address already in the table fails.
     */
    val migration14To15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()
            try {
                // Create the table
                database.execSQL("""
            CREATE TABLE `NamedDevice` (
                `id` TEXT NOT NULL, 
                `dorraRixId` TEXT NOT NULL, 
                `name` TEXT NOT NULL, 
                `macAddress` TEXT NOT NULL, 
                `namedDeviceType` TEXT NOT NULL, 
                PRIMARY KEY(`id`)
            )
        """.trimIndent())

                // Create the unique index on macAddress
                database.execSQL("""
            CREATE UNIQUE INDEX IF NOT EXISTS `index_NamedDevice_macAddress` ON `NamedDevice` (`macAddress`)
            """.trimIndent()
                )
                database.setTransactionSuccessful()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * The index is not unique, so many CalraZo rows may share one deviceMac; it only speeds up
     * lookups and filters on that column.
     */
    val migration15To16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.beginTransaction()
            try {

                // Create the index on deviceMac in CalraZo table
                database.execSQL("""
            CREATE INDEX IF NOT EXISTS `index_CalraZo_deviceMac` ON `CalraZo` (`deviceMac`)
            """.trimIndent()
                )
                database.setTransactionSuccessful()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * Runs without its own transaction. The nullable lastSyncedAt added here is carried into the
     * 27To28 rebuild of DorraRix and is removed again in 30To31.
     */
    val migration16To17 = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """
                    ALTER TABLE DorraRix 
                    ADD COLUMN lastSyncedAt TEXT DEFAULT NULL
                """.trimIndent()
            )
        }
    }

    val migration17To18 = object : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Seat is rebuilt below with dorraRixId NOT NULL. NULLs must become '' first, or
            // the copy into Seat_new fails on the constraint.
            database.execSQL("UPDATE Seat SET dorraRixId = '' WHERE dorraRixId IS NULL")
            // Same column set as the current Seat, but with dorraRixId declared NOT NULL.
            // calraZoMac stays the primary key, so the copy below cannot bring in duplicate
            // addresses.
            database.execSQL(
                """
                    CREATE TABLE Seat_new (
                    calraZoMac TEXT NOT NULL PRIMARY KEY,
                    name TEXT NOT NULL,
                    defaultName TEXT NOT NULL,
                    slug TEXT NOT NULL,
                    seatCustomIcon TEXT,
                    seatIconUrl TEXT NOT NULL,
                    vendorIcon TEXT NOT NULL,
                    vendorSlug TEXT,
                    dorraRixId TEXT NOT NULL
                    )
                """.trimIndent()
            )
            // Columns are named on both sides, so the copy does not depend on the column order of
            // the old Seat table.
            database.execSQL(
                """
                    INSERT INTO Seat_new (calraZoMac, name, defaultName, slug, seatCustomIcon, seatIconUrl, vendorIcon, vendorSlug, dorraRixId)
                    SELECT calraZoMac, name, defaultName, slug, seatCustomIcon, seatIconUrl, vendorIcon, vendorSlug, dorraRixId
                    FROM Seat
                """.trimIndent()
            )
            // The drop has to come before the rename, because Seat_new cannot take the name Seat
            // while the old table still holds it.
            database.execSQL("DROP TABLE Seat")
            database.execSQL("ALTER TABLE Seat_new RENAME TO Seat")
        }
    }

    /**
     * Rebuilds Seat without seatCustomIcon, which is the only column dropped here. Every stored
     * custom icon value is lost; all other columns are copied as they are.
     */
    val migration18To19 = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """
                    CREATE TABLE Seat_new (
                    calraZoMac TEXT NOT NULL PRIMARY KEY,
                    name TEXT NOT NULL,
                    defaultName TEXT NOT NULL,
                    slug TEXT NOT NULL,
                    seatIconUrl TEXT NOT NULL,
                    vendorIcon TEXT NOT NULL,
                    vendorSlug TEXT,
                    dorraRixId TEXT NOT NULL
                    )
                """.trimIndent()
            )
            database.execSQL(
                """
                    INSERT INTO Seat_new (calraZoMac, name, defaultName, slug, seatIconUrl, vendorIcon, vendorSlug, dorraRixId)
                    SELECT calraZoMac, name, defaultName, slug, seatIconUrl, vendorIcon, vendorSlug, dorraRixId
                    FROM Seat
                """.trimIndent()
            )
            database.execSQL("DROP TABLE Seat")
            database.execSQL("ALTER TABLE Seat_new RENAME TO Seat")
        }
    }

    /**
     * Prunes devices that no longer have a Seat. Both deletes depend on Seat, so this step must
     * run before 25To26 drops that table.
     */
    val migration19To20 = object : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // calraZoMac is a NOT NULL primary key, so the NOT IN subquery never meets a NULL.
            // Every CalraZo whose ownMac has no Seat is removed.
            database.execSQL(
                """
                    DELETE FROM CalraZo WHERE ownMac NOT IN (SELECT s.calraZoMac FROM Seat s) 
                """.trimIndent()
            )
            // SQLite matches table names without regard to case, so clipdevice refers to the
            // ClipDevice table created in 3To4. Any clip whose address has no Seat is deleted.
            database.execSQL(
                """
                    DELETE FROM clipdevice WHERE macAddress NOT IN (SELECT s.calraZoMac FROM Seat s) 
                """.trimIndent()
            )
        }
    }

    /**
     * Both tables use a text id as primary key and have no defaults. admin is INTEGER NOT NULL, so
     * every inserted FamilyMember row must supply it.
     */
    val migration20To21 = object : Migration(20, 21) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                """
                CREATE TABLE FamilyInvitation (
                    id TEXT NOT NULL PRIMARY KEY, 
                    familyName TEXT NOT NULL, 
                    givenName TEXT NOT NULL, 
                    email TEXT NOT NULL, 
                    relationshipToDependant TEXT NOT NULL
                )
                """.trimIndent()
            )
            db.execSQL(
                """
                CREATE TABLE FamilyMember (
                    id TEXT NOT NULL PRIMARY KEY,                     
                    givenName TEXT NOT NULL, 
                    familyName TEXT NOT NULL, 
                    email TEXT NOT NULL, 
                    relationshipToDependant TEXT NOT NULL,
                    admin INTEGER NOT NULL
                )
                """.trimIndent()
            )
        }
    }

    /**
     * The UPDATE must come after the ALTER, because it writes to the column the ALTER creates.
     * Example: a row with deviceType 'OBD_US' ends with physicalDeviceType 'OBD_US', while any
     * other row, such as one with deviceType 'CLIP', keeps 'OBD_EU'.
     */
    val migration21To22 = object : Migration(21, 22) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Add new physicalDeviceType column with default EU
            database.execSQL("""
                ALTER TABLE SensorDevice 
                ADD COLUMN physicalDeviceType TEXT NOT NULL DEFAULT 'OBD_EU'
            """.trimIndent())

            // Update US devices
            database.execSQL("""
                UPDATE SensorDevice 
                SET physicalDeviceType = 'OBD_US' 
                WHERE deviceType = 'OBD_US'
            """.trimIndent())
        }
    }

    /**
     * Neither statement uses IF EXISTS, so both tables must exist at version 22. Their rows are
     * discarded along with the tables.
     */
    val migration22To23 = object : Migration(22, 23) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE Vehicle")
            database.execSQL("DROP TABLE MyVehicle")
        }
    }

    /**
     * Both columns are nullable with a NULL default, so every existing scene and scene state
     * starts with no sync time.
     */
    val migration23To24 = object : Migration(23, 24) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                """
                    ALTER TABLE EvreRoScene
                    ADD COLUMN lastSyncAt TEXT DEFAULT NULL
                """.trimIndent()
            )
            db.execSQL(
                """
                    ALTER TABLE EvreRoSceneState
                    ADD COLUMN lastSyncAt TEXT DEFAULT NULL
                """.trimIndent()
            )
        }
    }

    /**
     * Gives NamedDevice a settings column and a sync time, then splits 'chest_clip' into two types
     * depending on whether a Seat row shares the device's MAC address.
     */
    val migration24To25 = object : Migration(24, 25) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Add new columns with default empty JSON settings
            db.execSQL(
                """
            ALTER TABLE NamedDevice 
            ADD COLUMN settings TEXT NOT NULL DEFAULT '{}'
            """.trimIndent()
            )
            // The two updates below depend on their order. The Seat-based update runs first; the
            // unconditional one then turns every remaining 'chest_clip' into 'chest_clip_3'.
            // Example: a device whose macAddress matches a Seat.calraZoMac becomes 'chest_clip_2',
            // and one with no matching Seat becomes 'chest_clip_3'.
            db.execSQL(
                """
            ALTER TABLE NamedDevice 
            ADD COLUMN lastSyncedAt TEXT DEFAULT NULL
            """.trimIndent()
            )

            // Migrate existing CalraZo devices that have a Seat assigned
            db.execSQL(
                """
                UPDATE NamedDevice
                SET namedDeviceType = 'chest_clip_2'
                WHERE namedDeviceType = 'chest_clip'
                AND EXISTS (
                    SELECT 1 FROM Seat
                    WHERE Seat.calraZoMac = NamedDevice.macAddress
                )
            """.trimIndent()
            )

            // Migrate all other CalraZo devices (no Seat assigned) to version 3
            db.execSQL(
                """
                UPDATE NamedDevice
                SET namedDeviceType = 'chest_clip_3'
                WHERE namedDeviceType = 'chest_clip'             
                """.trimIndent()
            )
        }
    }

    /**
     * Must run after 24To25, which still reads Seat. Once the tables are dropped, their rows are
     * gone and no later step reads from them.
     */
    val migration25To26 = object : Migration(25, 26) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE ClipDevice")
            db.execSQL("DROP TABLE Seat")
        }
    }

    /**
     * Creates Product, keyed by slug, plus two child tables with composite primary keys, so each
     * product/country pair and each product/category pair is stored at most once. ON DELETE
     * CASCADE removes child rows along with their product only while SQLite foreign key
     * enforcement is on.
     */
    val migration26To27 = object : Migration(26, 27) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                """
                CREATE TABLE `Product` (
                    `slug` TEXT NOT NULL PRIMARY KEY,
                    `name` TEXT NOT NULL,
                    `main_image_url152` TEXT,
                    `main_image_url304` TEXT,
                    `main_image_url350` TEXT,
                    `main_image_url456` TEXT,
                    `main_image_url700` TEXT,
                    `vendor_name` TEXT NOT NULL,
                    `vendor_slug` TEXT NOT NULL,
                    `manual_url` TEXT,
                    `manual_versionHash` TEXT,
                    `faq_url` TEXT,
                    `faq_versionHash` TEXT,
                    `video_url` TEXT,
                    `video_versionHash` TEXT,
                    `productLine` TEXT,
                    `isSelteRixCompatible` INTEGER NOT NULL DEFAULT 0,
                    `eshopUrl` TEXT
                )
            """.trimIndent()
            )

            db.execSQL(
                """
                CREATE TABLE `ProductCountryCode` (
                    `productSlug` TEXT NOT NULL,
                    `countryCode` TEXT NOT NULL,
                    PRIMARY KEY(`productSlug`,`countryCode`),
                    FOREIGN KEY(`productSlug`)
                    REFERENCES `Product`(`slug`)
                    ON DELETE CASCADE
                )
            """.trimIndent()
            )

            db.execSQL(
                """
                CREATE TABLE `ProductCategory` (
                    `productSlug` TEXT NOT NULL,
                    `slug` TEXT NOT NULL,
                    PRIMARY KEY(`productSlug`,`slug`),
                    FOREIGN KEY(`productSlug`)
                    REFERENCES `Product`(`slug`)
                    ON DELETE CASCADE
                )
            """.trimIndent()
            )

            // The primary key already orders rows by productSlug first. This index leads with
            // countryCode, so queries that filter by country can use it.
            db.execSQL(
                """
                CREATE INDEX IF NOT EXISTS index_ProductCountryCode_countryCode_productSlug
                ON ProductCountryCode(countryCode, productSlug)
            """.trimIndent()
            )

            // Leads with the category slug, for the same reason as the country index above.
            db.execSQL(
                """
                CREATE INDEX IF NOT EXISTS index_ProductCategory_slug_productSlug
                ON ProductCategory(slug, productSlug)
            """.trimIndent()
            )
        }
    }

    /**
     * Moves product data out of the productInfo JSON in DorraRix into a productSlug column and
     * into the Product table from 26To27, then rebuilds DorraRix without productInfo and with
     * productSlug NOT NULL.
     */
    val migration27To28 = object : Migration(27, 28) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // 1. Add productSlug column
            db.execSQL("ALTER TABLE DorraRix\nADD COLUMN productSlug TEXT")

            // 2. Migrate data from productInfo JSON to productSlug
            val cursor = db.query("SELECT id, productInfo FROM DorraRix")
            // use closes the cursor when the block ends, including when the column check below
            // throws.
            cursor.use {
                val idIdx = it.getColumnIndex("id")
                val productInfoIdx = it.getColumnIndex("productInfo")
                // getColumnIndex returns -1 for a column the cursor lacks. No outer catch exists
                // in this method, so this throw ends the migration.
                if (idIdx == -1 || productInfoIdx == -1) {
                    throw IllegalStateException("DorraRix columns missing during migration 27_28")
                }
                // Each row is handled on its own: its slug is written back to DorraRix and, if it
                // carries enough data, a Product row is created.
                while (it.moveToNext()) {
                    val id = it.getString(idIdx)
                    val productInfoJson = it.getString(productInfoIdx)
                    // An empty or null productInfo leaves productSlug null, so that DorraRix
                    // row does not reach the new table.
                    if (productInfoJson.isNullOrEmpty()) {
                        continue
                    }
                    // A row whose JSON fails to parse is recorded and skipped while the loop
                    // continues. Its productSlug stays NULL, so step 4 leaves it out of the new
                    // table.
                    try {
                        val json = JSONObject(productInfoJson)
                        // A missing or blank value becomes null. Example: with {"slug":"  "}
                        // productSlug is null, so this DorraRix row gets no slug and is dropped in
                        // step 4.
                        val productSlug = json.optString("slug", "").let { s -> if (s.isBlank()) null else s }
                        val name = json.optString("name", "").let { s -> if (s.isBlank()) null else s }
                        // When mainImage is absent, all five image values are null and are stored
                        // as NULL in Product.
                        val mainImage = json.optJSONObject("mainImage")
                        val image152 = mainImage?.optString("url152", "")?.let { s -> if (s.isBlank()) null else s }
                        val image304 = mainImage?.optString("url304", "")?.let { s -> if (s.isBlank()) null else s }
                        val image350 = mainImage?.optString("url350", "")?.let { s -> if (s.isBlank()) null else s }
                        val image456 = mainImage?.optString("url456", "")?.let { s -> if (s.isBlank()) null else s }
                        val image700 = mainImage?.optString("url700", "")?.let { s -> if (s.isBlank()) null else s }
                        // Only the vendor's slug is read; vendor_name is not taken from the JSON.
                        val vendor = json.optJSONObject("vendor")
                        val vendorSlug = vendor?.optString("slug", "")?.let { s -> if (s.isBlank()) null else s }
                        if (!productSlug.isNullOrEmpty()) {
                            // Bound arguments pass the slug and id as values, so quotes inside
                            // them cannot change the statement.
                            db.execSQL("UPDATE DorraRix SET productSlug = ? WHERE id = ?", arrayOf(productSlug, id))
                            // Insert into Product table with available info, set defaults for missing
                            if (!name.isNullOrEmpty() && !vendorSlug.isNullOrEmpty()) {
                                // Inserts only when name and vendor slug are both present.
                                // Example: {"slug":"a","name":"B","vendor":{"slug":"v"}} gives
                                // DorraRix productSlug 'a' and a Product row ('a', 'B', no images,
                                // vendor_name '', vendor_slug 'v'). INSERT OR IGNORE keeps the
                                // first row when several DorraRix rows share a slug.
                                db.execSQL(
                                    """
                                    INSERT OR IGNORE INTO Product (
                                        slug, name,
                                        main_image_url152, main_image_url304, main_image_url350, main_image_url456, main_image_url700,
                                        vendor_name, vendor_slug,
                                        manual_url, manual_versionHash,
                                        faq_url, faq_versionHash,
                                        video_url, video_versionHash,
                                        productLine, isSelteRixCompatible,
                                        eshopUrl
                                    ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 0, NULL)
                                    """.trimIndent(),
                                    arrayOf(productSlug, name, image152, image304, image350, image456, image700, "", vendorSlug),
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // The nested try means that a failure inside the Crashlytics call cannot
                        // end the loop over the remaining rows.
                        try {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }

            // 3. Create new table without productInfo
            db.execSQL(
                """
                CREATE TABLE DorraRix_new (
                    id TEXT NOT NULL PRIMARY KEY,
                    productSlug TEXT NOT NULL,
                    childProfileId TEXT,
                    familyId TEXT NOT NULL,
                    lastSyncedAt TEXT
                )
                """.trimIndent()
            )

            // 4. Copy data to new table (skip rows without valid productSlug)
            db.execSQL(
                """
                INSERT INTO DorraRix_new (id, productSlug, childProfileId, familyId, lastSyncedAt)
                SELECT id, productSlug, childProfileId, familyId, lastSyncedAt
                FROM DorraRix
                WHERE productSlug IS NOT NULL;
                """.trimIndent()
            )

            // 5. Drop old table
            db.execSQL("DROP TABLE DorraRix")

            // 6. Rename new table to old name
            db.execSQL("ALTER TABLE DorraRix_new RENAME TO DorraRix")
        }
    }

    /**
     * Rebuilds Product to add productClass and drop isSelteRixCompatible. Every existing product
     * gets productClass 'seat', and the compatibility flag is discarded.
     */
    val migration28To29 = object : Migration(28, 29) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Step 1: Create new table with productClass and without isSelteRixCompatible
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS `Product_new` (
                    `slug` TEXT NOT NULL,
                    `name` TEXT NOT NULL,
                    `productLine` TEXT,
                    `productClass` TEXT,
                    `eshopUrl` TEXT,
                    `main_image_url152` TEXT,
                    `main_image_url304` TEXT,
                    `main_image_url350` TEXT,
                    `main_image_url456` TEXT,
                    `main_image_url700` TEXT,
                    `vendor_slug` TEXT NOT NULL,
                    `vendor_name` TEXT NOT NULL,
                    `manual_url` TEXT,
                    `manual_versionHash` TEXT,
                    `faq_url` TEXT,
                    `faq_versionHash` TEXT,
                    `video_url` TEXT,
                    `video_versionHash` TEXT, 
                    PRIMARY KEY(`slug`)
                )
                """.trimIndent()
            )

            // Step 2: Copy data from old table to new table
            db.execSQL(
                """
                INSERT INTO Product_new (
                    slug, name, productLine, productClass, eshopUrl,
                    main_image_url152, main_image_url304, main_image_url350, main_image_url456, main_image_url700,
                    vendor_slug, vendor_name, manual_url, manual_versionHash, faq_url, faq_versionHash,
                    video_url, video_versionHash
                )
                SELECT slug, name, productLine, 'seat' AS productClass, eshopUrl,
                    main_image_url152, main_image_url304, main_image_url350, main_image_url456, main_image_url700,
                    vendor_slug, vendor_name, manual_url, manual_versionHash, faq_url, faq_versionHash,
                    video_url, video_versionHash
                FROM Product;
                """.trimIndent()
            )

            // Step 3: Drop old table
            db.execSQL("DROP TABLE Product")

            // Step 4: Rename new table to old name
            db.execSQL("ALTER TABLE Product_new RENAME TO Product")
        }
    }

    /**
     * IF EXISTS lets this step succeed whether or not Manual is still present.
     */
    val migration29To30 = object : Migration(29, 30) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS `Manual`")
        }
    }

    /**
     * Removes lastSyncedAt from both DorraRix and NamedDevice by rebuilding each table in turn.
     */
    val migration30To31 = object : Migration(30, 31) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // On failure the exception is recorded and not rethrown, and endTransaction in finally
            // runs without the transaction having been marked successful.
            try {
                db.beginTransaction()

                // Migrate DorraRix table - drop the lastSyncedAt column
                db.execSQL("""
                    CREATE TABLE DorraRix_new (
                        id TEXT NOT NULL,
                        productSlug TEXT NOT NULL,
                        childProfileId TEXT,
                        familyId TEXT NOT NULL,
                        PRIMARY KEY(`id`)
                    )
                """.trimIndent())

                // Columns are listed by name, so lastSyncedAt is simply left out of the copy.
                db.execSQL("""
                    INSERT INTO DorraRix_new (id, productSlug, childProfileId, familyId)
                    SELECT id, productSlug, childProfileId, familyId
                    FROM DorraRix;
                """.trimIndent())

                // The drop has to come before the rename so that the new table can take the name
                // DorraRix.
                db.execSQL("DROP TABLE DorraRix")
                db.execSQL("ALTER TABLE DorraRix_new RENAME TO DorraRix")

                // Migrate NamedDevice table - drop the lastSyncedAt column
                db.execSQL("""
                    CREATE TABLE `NamedDevice_new` (
                        `id` TEXT NOT NULL,
                        `dorraRixId` TEXT NOT NULL,
                        `name` TEXT NOT NULL,
                        `macAddress` TEXT NOT NULL,
                        `namedDeviceType` TEXT NOT NULL,
                        `settings` TEXT NOT NULL DEFAULT '{}',
                        PRIMARY KEY(`id`)
                    )
                """.trimIndent())

                // settings is copied as stored, so the '{}' default applies only to rows inserted
                // later without a value.
                db.execSQL("""
                    INSERT INTO NamedDevice_new (id, dorraRixId, name, macAddress, namedDeviceType, settings)
                    SELECT id, dorraRixId, name, macAddress, namedDeviceType, settings
                    FROM NamedDevice;
                """.trimIndent())

                // Dropping NamedDevice also drops index_NamedDevice_macAddress, which is why the
                // unique index is created again after the rename.
                db.execSQL("DROP TABLE NamedDevice")
                db.execSQL("ALTER TABLE NamedDevice_new RENAME TO NamedDevice")

                // Recreate unique index on macAddress
                db.execSQL("CREATE UNIQUE INDEX `index_NamedDevice_macAddress` ON `NamedDevice` (`macAddress`)")

                // This is reached only when every statement above has succeeded; only then is the
                // transaction marked successful.
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                db.endTransaction()
            }
        }
    }
}
