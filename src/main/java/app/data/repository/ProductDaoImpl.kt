/*
 * Reads and writes products in a Room database, together with their category and country-code
 * rows, across the tables Product, ProductCategory and ProductCountryCode. Writes to a single
 * table go through an insertion or upsert adapter, or a shared compiled DELETE, inside an explicit
 * begin/setTransactionSuccessful/endTransaction block. Multi-step writes instead run the
 * ProductDataStore default bodies inside withTransaction. Every read first walks the Product
 * cursor to collect slugs, then loads category and country-code rows with one batched IN query per
 * table, then walks the cursor again to build ProductEntityWithRelations objects. Flow variants
 * repeat that read whenever a watched table changes, and suspend variants run it once. The classes
 * after ProductDaoImpl bind entity fields to positional parameters, delete products outside a
 * given slug list, and hold fixed DELETE statements.
 */
package app.data.repository

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.image.ProductImage
import app.soothing.mode.ProductClass
import app.soothing.mode.ProductSlug
import com.pelrano.selterix.data.model.db.converter.ProductClassTypeConverter
import com.pelrano.selterix.data.model.db.product.ProductCategoryEntity
import com.pelrano.selterix.data.model.db.product.ProductCountryCodeEntity
import com.pelrano.selterix.data.model.db.product.ProductDocumentEntity
import com.pelrano.selterix.data.model.db.product.ProductEntity
import com.pelrano.selterix.data.model.db.product.ProductEntityWithRelations
import com.pelrano.selterix.data.model.db.product.ProductVendorEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Every public member overrides ProductDataStore. The delegating members pass the database to
 * withTransaction and call the interface's own body through super, so whatever those bodies write
 * shares one transaction. The remaining members are the single-statement writes and the queries.
 * The class needs only the RoomDatabase, from which it builds every adapter and shared statement
 * when it is constructed.
 */
internal class ProductDaoImpl(
    __db: RoomDatabase,
) : ProductDataStore {
    /**
     * Property that shadows the constructor parameter of the same name. It stays internal so that
     * DeleteStaleProductsCallable can compile its statement and open its transaction through
     * dao.__db. The initializers below read the constructor parameter, which is the same database
     * object, so every statement and transaction in this class targets one database.
     */
    internal val __db: RoomDatabase = __db

    /**
     * One converter instance serves both directions. Every query uses toEnum on the productClass
     * column, and ProductInsertAdapter and ProductUpdateAdapter use fromEnum through their dao
     * reference. The text written and the ProductClass read back therefore pass through the same
     * object.
     */
    internal val __productClassTypeConverter = ProductClassTypeConverter()

    /**
     * Insertion adapter for ProductCountryCode rows. Its SQL is INSERT OR IGNORE, so a row that
     * violates a constraint on that table is skipped instead of failing the whole batch. Within
     * this class only insertCountryCodes uses it.
     */
    private val __insertAdapterOfProductCountryCodeInsertAdapter: EntityInsertionAdapter<ProductCountryCodeEntity> =
        ProductCountryCodeInsertAdapter(__db)
    /**
     * Insertion adapter for ProductCategory rows with the same INSERT OR IGNORE rule. Within this
     * class only insertCategories uses it.
     */
    private val __insertAdapterOfProductCategoryInsertAdapter: EntityInsertionAdapter<ProductCategoryEntity> =
        ProductCategoryInsertAdapter(__db)

    /**
     * A parameterless DELETE compiled once and shared. acquire hands out the cached statement
     * while it is free, and release returns it. Every use must therefore release in a finally, as
     * deleteAllCountryCodes does; while the statement is still held, other callers are given a
     * newly compiled copy instead of the shared one.
     */
    private val __preparedStmtOfDeleteAllProductCountryCodes: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM ProductCountryCode"
        }

    /**
     * The same shared pattern for ProductCategory. It wipes every category row of every product,
     * leaves Product rows in place, and is used by deleteAllCategories.
     */
    private val __preparedStmtOfDeleteAllProductCategories: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM ProductCategory"
        }

    /**
     * Deletes the country-code rows of one product. The single placeholder at index 1 takes the
     * product slug, which clearCountryCodes binds after acquire and before executing.
     */
    private val __preparedStmtOfDeleteProductCountryCodes: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM ProductCountryCode WHERE productSlug = ?"
        }

    /**
     * Counterpart of the statement above for ProductCategory. It filters on the same productSlug
     * column and is used by clearCategories.
     */
    private val __preparedStmtOfDeleteProductCategories: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM ProductCategory WHERE productSlug = ?"
        }

    /**
     * Combines ProductInsertAdapter and ProductUpdateAdapter. For each entity Room runs the insert
     * first, and it runs the update keyed on slug only when the insert fails with a
     * unique-constraint error. Example: with product a already stored, upserting [a, b] rewrites
     * a's eighteen columns in place and inserts b. Both adapters receive this dao so they can
     * reach __productClassTypeConverter when binding. That field is declared earlier, so it is set
     * before any bind can run.
     */
    private val __upsertAdapterOfProductEntity: EntityUpsertionAdapter<ProductEntity> = EntityUpsertionAdapter(
        ProductInsertAdapter(__db, this),
        ProductUpdateAdapter(__db, this),
    )

    /**
     * Stores each product through the upsert adapter. An existing slug has its columns replaced
     * rather than being skipped or failing. ProductCategory and ProductCountryCode rows are not
     * touched here. An empty list runs and commits an empty transaction.
     */
    public override suspend fun insertProducts(products: List<ProductEntity>): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        // The transaction covers the whole list. If the upsert throws on any entity,
        // endTransaction runs without setTransactionSuccessful, and every product written earlier
        // in the same call is rolled back.
        __db.beginTransaction()
        try {
            __upsertAdapterOfProductEntity.upsert(products)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * Runs the ProductDataStore body of updateProducts inside Room's suspending withTransaction.
     * Every statement that body issues through this dao commits together, or rolls back together
     * if it throws.
     */
    public override suspend fun updateProducts(products: List<ProductEntityWithRelations>): Unit = __db.withTransaction {
        super@ProductDaoImpl.updateProducts(products)
    }

    /**
     * The same transactional wrapping for insertProductsOnly. The parameter named slugs carries
     * full ProductEntity objects, and whatever the interface body does with them shares one
     * transaction.
     */
    public override suspend fun insertProductsOnly(slugs: List<ProductEntity>): Unit = __db.withTransaction {
        super@ProductDaoImpl.insertProductsOnly(slugs)
    }

    /**
     * Deletes every ProductCountryCode row of one product and leaves the Product row and its
     * categories in place. Matching zero rows is not an error: executeUpdateDelete returns a count
     * of 0, which is discarded.
     */
    public override suspend fun clearCountryCodes(slug: ProductSlug): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteProductCountryCodes.acquire()
        var _argIndex: Int = 1
        val _data: String? = slug.value
        // ProductSlug exposes a nullable value. A null is refused here with IllegalStateException
        // before the DELETE runs, because productSlug is bound as a NOT NULL column.
        if (_data == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'ProductSlug' to a NOT NULL column.")
        }
        // SQLite parameters are numbered from 1, so the slug fills the only placeholder, the one
        // in the WHERE clause.
        _stmt.bindString(_argIndex, _data)
        try {
            // The transaction sits inside the outer try. The shared statement is therefore
            // released even when beginTransaction, the DELETE or the commit throws.
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            // Returns the statement to its shared slot, so the next clearCountryCodes call reuses
            // the same compiled DELETE.
            __preparedStmtOfDeleteProductCountryCodes.release(_stmt)
        }
    })

    /**
     * Deletes the ProductCategory rows of one product and nothing else. Other products keep their
     * categories. A slug with no category rows leaves the table unchanged.
     */
    public override suspend fun clearCategories(slug: ProductSlug): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteProductCategories.acquire()
        var _argIndex: Int = 1
        val _data: String? = slug.value
        // The same null guard as in clearCountryCodes: a ProductSlug holding null throws before
        // the statement is bound or executed.
        if (_data == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'ProductSlug' to a NOT NULL column.")
        }
        _stmt.bindString(_argIndex, _data)
        try {
            __db.beginTransaction()
            try {
                // Returns the number of deleted rows, which this method discards, so callers
                // cannot tell from here whether any category existed.
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteProductCategories.release(_stmt)
        }
    })

    /**
     * Adds country-code rows from the list. The parameter is named categories but holds
     * ProductCountryCodeEntity objects. Because the adapter uses INSERT OR IGNORE, rows that
     * conflict with a constraint are dropped silently, so repeating the call with the same rows
     * does not fail on such conflicts.
     */
    public override suspend fun insertCountryCodes(categories: List<ProductCountryCodeEntity>): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        __db.beginTransaction()
        try {
            // insert with a list binds and executes the adapter's statement once per entity, all
            // inside the transaction opened above.
            __insertAdapterOfProductCountryCodeInsertAdapter.insert(categories)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * Adds ProductCategory rows with the same skip-on-conflict rule. An empty list commits an
     * empty transaction.
     */
    public override suspend fun insertCategories(categories: List<ProductCategoryEntity>): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        __db.beginTransaction()
        try {
            // If a ProductCategoryEntity holds a null productSlug value, bind throws. That aborts
            // the loop, and endTransaction then rolls back the rows this call inserted before it.
            __insertAdapterOfProductCategoryInsertAdapter.insert(categories)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * Wraps the interface body of insertCountryCodeMap in withTransaction, so the writes it makes
     * for all keys of the map commit or roll back as one unit.
     */
    public override suspend fun insertCountryCodeMap(countryCodes: Map<String, List<ProductCountryCodeEntity>>): Unit = __db.withTransaction {
        super@ProductDaoImpl.insertCountryCodeMap(countryCodes)
    }

    /**
     * The same transactional wrapping for insertCategoryMap; the map is passed to the interface
     * body unchanged.
     */
    public override suspend fun insertCategoryMap(categories: Map<String, List<ProductCategoryEntity>>): Unit = __db.withTransaction {
        super@ProductDaoImpl.insertCategoryMap(categories)
    }

    /**
     * Clears the whole ProductCountryCode table in one statement, while Product and
     * ProductCategory rows remain. Every Flow below watches ProductCountryCode, so each one
     * re-queries after this commits.
     */
    public override suspend fun deleteAllCountryCodes(): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllProductCountryCodes.acquire()
        try {
            __db.beginTransaction()
            try {
                // The DELETE has no parameters, so it runs right after acquire with nothing to
                // bind.
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteAllProductCountryCodes.release(_stmt)
        }
    })

    /**
     * Takes the product slug as a plain String rather than a ProductSlug. The interface body runs
     * under withTransaction, so the Flows are invalidated only after everything it writes has
     * committed.
     */
    public override suspend fun replaceCountryCodes(
        slug: String,
        countryCodes: List<String>,
    ): Unit = __db.withTransaction {
        super@ProductDaoImpl.replaceCountryCodes(slug, countryCodes)
    }

    /**
     * Clears the whole ProductCategory table with the shared parameterless statement. It uses the
     * same acquire, transaction and release order as deleteAllCountryCodes.
     */
    public override suspend fun deleteAllCategories(): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllProductCategories.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteAllProductCategories.release(_stmt)
        }
    })

    /**
     * Transactional wrapper for replaceCategoriesFor. The product slug and the list of category
     * slugs reach the interface body unchanged.
     */
    public override suspend fun replaceCategoriesFor(slug: String, categorySlugs: List<String>): Unit = __db.withTransaction {
        super@ProductDaoImpl.replaceCategoriesFor(slug, categorySlugs)
    }

    /**
     * Transactional wrapper for deleteAndSaveProducts. An exception anywhere in the interface body
     * rolls back all of its writes, so readers never see a partly applied batch.
     */
    public override suspend fun deleteAndSaveProducts(products: List<ProductEntityWithRelations>): Unit = __db.withTransaction {
        super@ProductDaoImpl.deleteAndSaveProducts(products)
    }

    /**
     * Emits every product with its categories and country codes, first when the Flow is collected
     * and again each time one of the three watched tables changes. Each emission is a newly built
     * list from a fresh run of the query.
     */
    public override fun observeAll(): Flow<List<ProductEntityWithRelations>> {
        // SELECT * ties the result to the Product columns. Every name looked up below with
        // getColumnIndexOrThrow must exist in that table, or the run throws instead of emitting.
        val _sql: String = "SELECT * FROM Product"
        // Acquired once for the Flow's lifetime, with zero arguments. It is not released after
        // each run, because call executes it again on every invalidation.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // All three tables are watched even though the SQL reads only Product, because the emitted
        // objects also carry rows from the two relation tables. A change to any of them re-runs
        // call and emits a fresh list.
        return CoroutinesRoom.createFlow(__db, true, arrayOf(
            "ProductCategory",
            "ProductCountryCode",
            "Product",
        ), object : Callable<List<ProductEntityWithRelations>> {
            // Runs once per emission. It reads the rows, collects the slugs, fetches the relations
            // and assembles the list, all inside one transaction.
            public override fun call(): List<ProductEntityWithRelations> {
                // The transaction makes the Product query and the two relation queries issued by
                // populateCategories and populateCountryCodes read the same database state. A
                // write landing between them therefore cannot pair a product with stale or missing
                // relation rows.
                __db.beginTransaction()
                try {
                    // This one cursor is walked twice below: once to collect keys and once to
                    // build items.
                    val _cursor: Cursor = query(__db, _statement, true, null)
                    try {
                        // Column positions are resolved by name once per run. The physical column
                        // order of Product does not matter, only the names do.
                        val _cursorIndexOfSlug: Int = getColumnIndexOrThrow(_cursor, "slug")
                        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfProductLine: Int = getColumnIndexOrThrow(_cursor, "productLine")
                        val _cursorIndexOfProductClass: Int = getColumnIndexOrThrow(_cursor, "productClass")
                        val _cursorIndexOfEshopUrl: Int = getColumnIndexOrThrow(_cursor, "eshopUrl")
                        // The main image is stored flat as five columns, one per size suffix. They
                        // are read back into a single ProductImage further down.
                        val _cursorIndexOfMainImageUrl152: Int = getColumnIndexOrThrow(_cursor, "main_image_url152")
                        val _cursorIndexOfMainImageUrl304: Int = getColumnIndexOrThrow(_cursor, "main_image_url304")
                        val _cursorIndexOfMainImageUrl350: Int = getColumnIndexOrThrow(_cursor, "main_image_url350")
                        val _cursorIndexOfMainImageUrl456: Int = getColumnIndexOrThrow(_cursor, "main_image_url456")
                        val _cursorIndexOfMainImageUrl700: Int = getColumnIndexOrThrow(_cursor, "main_image_url700")
                        // The vendor and the three documents are flattened the same way into
                        // columns with the prefixes vendor_, manual_, faq_ and video_.
                        val _cursorIndexOfVendorSlug: Int = getColumnIndexOrThrow(_cursor, "vendor_slug")
                        val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(_cursor, "vendor_name")
                        val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "manual_url")
                        val _cursorIndexOfVersionHash: Int = getColumnIndexOrThrow(_cursor, "manual_versionHash")
                        val _cursorIndexOfUrl_1: Int = getColumnIndexOrThrow(_cursor, "faq_url")
                        val _cursorIndexOfVersionHash_1: Int = getColumnIndexOrThrow(_cursor, "faq_versionHash")
                        val _cursorIndexOfUrl_2: Int = getColumnIndexOrThrow(_cursor, "video_url")
                        val _cursorIndexOfVersionHash_2: Int = getColumnIndexOrThrow(_cursor, "video_versionHash")
                        // Maps each product slug to the list that populateCategories will fill;
                        // the second map does the same for country codes. Every key starts with an
                        // empty list, so a product with no relation rows ends up with an empty
                        // list rather than a failed lookup.
                        val _collectionCount: ArrayMap<String, ArrayList<ProductCategoryEntity>> =
                            ArrayMap()
                        val _collectionCount_1: ArrayMap<String, ArrayList<ProductCountryCodeEntity>> =
                            ArrayMap()
                        // The first pass only collects slugs. Nothing is built yet, because
                        // relation rows are fetched for all slugs at once before any product is
                        // assembled.
                        while (_cursor.moveToNext()) {
                            val _key: String = _cursor.getString(_cursorIndexOfSlug)
                            // The containsKey check keeps exactly one list per slug; a slug seen
                            // again gets no second list.
                            if (!_collectionCount.containsKey(_key)) {
                                _collectionCount.put(_key, ArrayList())
                            }
                            val _key_1: String = _cursor.getString(_cursorIndexOfSlug)
                            if (!_collectionCount_1.containsKey(_key_1)) {
                                _collectionCount_1.put(_key_1, ArrayList())
                            }
                        }
                        // Rewinds to before the first row, so the second while(moveToNext) loop
                        // starts again at row 0. Without it that loop would see no rows and every
                        // emission would be an empty list.
                        _cursor.moveToPosition(-1)
                        // Fills the empty lists with one IN query per table instead of one query
                        // per product. Example: rows with slugs a and b give the map {a:[], b:[]}.
                        // A ProductCategory row (a, x) appends a category to a's list, and b's
                        // list stays empty.
                        populateCategories(_collectionCount)
                        populateCountryCodes(_collectionCount_1)
                        // The capacity is the cursor's row count, one result item per Product row.
                        val _result: ArrayList<ProductEntityWithRelations> = ArrayList(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: ProductEntityWithRelations
                            val _tmpSlug: ProductSlug
                            // Wraps the slug string in ProductSlug for the entity. The same raw
                            // string is used again below as the key into both relation maps.
                            _tmpSlug = ProductSlug(_cursor.getString(_cursorIndexOfSlug))
                            val _tmpName: String
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                            val _tmpProductLine: String?
                            if (_cursor.isNull(_cursorIndexOfProductLine)) {
                                _tmpProductLine = null
                            } else {
                                _tmpProductLine = _cursor.getString(_cursorIndexOfProductLine)
                            }
                            // Raw productClass text, or null when the column is null. The
                            // converter turns it into a ProductClass?, and whatever it returns,
                            // including null, goes into the entity.
                            val _tmp: String?
                            if (_cursor.isNull(_cursorIndexOfProductClass)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfProductClass)
                            }
                            val _tmpProductClass: ProductClass?
                            _tmpProductClass = __productClassTypeConverter.toEnum(_tmp)
                            val _tmpEshopUrl: String?
                            if (_cursor.isNull(_cursorIndexOfEshopUrl)) {
                                _tmpEshopUrl = null
                            } else {
                                _tmpEshopUrl = _cursor.getString(_cursorIndexOfEshopUrl)
                            }
                            // Each of the five image URLs can be null on its own, so an image may
                            // have some sizes and not others. ProductImage is always created, even
                            // when all five are null.
                            val _tmpMainImage: ProductImage
                            val _tmpL152: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl152)) {
                                _tmpL152 = null
                            } else {
                                _tmpL152 = _cursor.getString(_cursorIndexOfMainImageUrl152)
                            }
                            val _tmpL304: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl304)) {
                                _tmpL304 = null
                            } else {
                                _tmpL304 = _cursor.getString(_cursorIndexOfMainImageUrl304)
                            }
                            val _tmpL350: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl350)) {
                                _tmpL350 = null
                            } else {
                                _tmpL350 = _cursor.getString(_cursorIndexOfMainImageUrl350)
                            }
                            val _tmpL456: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl456)) {
                                _tmpL456 = null
                            } else {
                                _tmpL456 = _cursor.getString(_cursorIndexOfMainImageUrl456)
                            }
                            val _tmpL700: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl700)) {
                                _tmpL700 = null
                            } else {
                                _tmpL700 = _cursor.getString(_cursorIndexOfMainImageUrl700)
                            }
                            _tmpMainImage = ProductImage(_tmpL152, _tmpL304, _tmpL350, _tmpL456, _tmpL700)
                            // vendor_slug and vendor_name are read into non-null Strings without a
                            // null check. Both Product adapters always bind these two columns with
                            // bindString.
                            val _tmpVendor: ProductVendorEntity
                            val _tmpSlug_1: String
                            _tmpSlug_1 = _cursor.getString(_cursorIndexOfVendorSlug)
                            val _tmpName_1: String
                            _tmpName_1 = _cursor.getString(_cursorIndexOfVendorName)
                            _tmpVendor = ProductVendorEntity(_tmpSlug_1, _tmpName_1)
                            // A document is null only when both its url and versionHash columns
                            // are null; otherwise both are read and paired. The adapters write
                            // NULL to both for an absent document and two strings otherwise, so a
                            // write followed by a read gives back the same shape.
                            val _tmpManual: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfVersionHash)) {
                                _tmpManual = null
                            } else {
                                val _tmpUrl: String
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                                val _tmpVersionHash: String
                                _tmpVersionHash = _cursor.getString(_cursorIndexOfVersionHash)
                                _tmpManual = ProductDocumentEntity(_tmpUrl, _tmpVersionHash)
                            }
                            val _tmpFaq: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfVersionHash_1)) {
                                _tmpFaq = null
                            } else {
                                val _tmpUrl_1: String
                                _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1)
                                val _tmpVersionHash_1: String
                                _tmpVersionHash_1 = _cursor.getString(_cursorIndexOfVersionHash_1)
                                _tmpFaq = ProductDocumentEntity(_tmpUrl_1, _tmpVersionHash_1)
                            }
                            val _tmpVideo: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_2) && _cursor.isNull(_cursorIndexOfVersionHash_2)) {
                                _tmpVideo = null
                            } else {
                                val _tmpUrl_2: String
                                _tmpUrl_2 = _cursor.getString(_cursorIndexOfUrl_2)
                                val _tmpVersionHash_2: String
                                _tmpVersionHash_2 = _cursor.getString(_cursorIndexOfVersionHash_2)
                                _tmpVideo = ProductDocumentEntity(_tmpUrl_2, _tmpVersionHash_2)
                            }
                            val _tmpProduct: ProductEntity
                            // Named arguments map each decoded value to its ProductEntity
                            // property, so their order here does not need to follow the column
                            // order the adapters bind by position.
                            _tmpProduct = ProductEntity(
                                slug = _tmpSlug,
                                name = _tmpName,
                                mainImage = _tmpMainImage,
                                vendor = _tmpVendor,
                                manual = _tmpManual,
                                faq = _tmpFaq,
                                video = _tmpVideo,
                                productLine = _tmpProductLine,
                                productClass = _tmpProductClass,
                                eshopUrl = _tmpEshopUrl,
                            )
                            val _tmpCategoriesBySlug: ArrayList<ProductCategoryEntity>
                            val _tmpKey_2: String
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfSlug)
                            // getValue throws when a key is missing, but the first pass added
                            // every slug in this cursor, so the lookup always finds a list.
                            _tmpCategoriesBySlug = _collectionCount.getValue(_tmpKey_2)
                            val _tmpCountryCodesBySlug: ArrayList<ProductCountryCodeEntity>
                            val _tmpKey_3: String
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfSlug)
                            _tmpCountryCodesBySlug = _collectionCount_1.getValue(_tmpKey_3)
                            _item = ProductEntityWithRelations(
                                product = _tmpProduct,
                                categories = _tmpCategoriesBySlug,
                                countryCodes = _tmpCountryCodesBySlug,
                            )
                            // Items are added in cursor order, so the list follows the order in
                            // which the query returned Product rows.
                            _result.add(_item)
                        }
                        // Marks the read transaction successful so that endTransaction commits
                        // rather than rolls back. If an exception occurs before this line, the
                        // finally still ends the transaction.
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        // Only the cursor is closed per run; the bound statement stays alive for
                        // the next run.
                        _cursor.close()
                    }
                } finally {
                    __db.endTransaction()
                }
            }

            // The statement stays checked out for as long as this callable exists. It returns to
            // Room's pool only when the callable is garbage collected, since the Flow may call it
            // any number of times.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits the one product with this slug, or null while no such row exists, and emits again on
     * any change to the three tables. A later insert of that slug therefore turns a null emission
     * into a product.
     */
    public override fun observeProduct(slug: String): Flow<ProductEntityWithRelations?> {
        // LIMIT 1 caps the cursor at one row, so the result is either that row's product or null.
        val _sql: String = "SELECT * FROM Product WHERE slug = ? LIMIT 1"
        // One argument, the slug, is bound once here and reused on every run of call.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // The parameter is a plain non-null String, so it is bound directly without the
        // ProductSlug null guard.
        _statement.bindString(_argIndex, slug)
        // The relation tables are watched too, so adding a category or country code to this
        // product emits it again even though its Product row is unchanged.
        return CoroutinesRoom.createFlow(__db, true, arrayOf(
            "ProductCategory",
            "ProductCountryCode",
            "Product",
        ), object : Callable<ProductEntityWithRelations?> {
            public override fun call(): ProductEntityWithRelations? {
                // As in observeAll, the product row and its relation rows are read within one
                // transaction, so they match each other.
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, true, null)
                    try {
                        val _cursorIndexOfSlug: Int = getColumnIndexOrThrow(_cursor, "slug")
                        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfProductLine: Int = getColumnIndexOrThrow(_cursor, "productLine")
                        val _cursorIndexOfProductClass: Int = getColumnIndexOrThrow(_cursor, "productClass")
                        val _cursorIndexOfEshopUrl: Int = getColumnIndexOrThrow(_cursor, "eshopUrl")
                        val _cursorIndexOfMainImageUrl152: Int = getColumnIndexOrThrow(_cursor, "main_image_url152")
                        val _cursorIndexOfMainImageUrl304: Int = getColumnIndexOrThrow(_cursor, "main_image_url304")
                        val _cursorIndexOfMainImageUrl350: Int = getColumnIndexOrThrow(_cursor, "main_image_url350")
                        val _cursorIndexOfMainImageUrl456: Int = getColumnIndexOrThrow(_cursor, "main_image_url456")
                        val _cursorIndexOfMainImageUrl700: Int = getColumnIndexOrThrow(_cursor, "main_image_url700")
                        val _cursorIndexOfVendorSlug: Int = getColumnIndexOrThrow(_cursor, "vendor_slug")
                        val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(_cursor, "vendor_name")
                        val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "manual_url")
                        val _cursorIndexOfVersionHash: Int = getColumnIndexOrThrow(_cursor, "manual_versionHash")
                        val _cursorIndexOfUrl_1: Int = getColumnIndexOrThrow(_cursor, "faq_url")
                        val _cursorIndexOfVersionHash_1: Int = getColumnIndexOrThrow(_cursor, "faq_versionHash")
                        val _cursorIndexOfUrl_2: Int = getColumnIndexOrThrow(_cursor, "video_url")
                        val _cursorIndexOfVersionHash_2: Int = getColumnIndexOrThrow(_cursor, "video_versionHash")
                        val _collectionCount: ArrayMap<String, ArrayList<ProductCategoryEntity>> =
                            ArrayMap()
                        val _collectionCount_1: ArrayMap<String, ArrayList<ProductCountryCodeEntity>> =
                            ArrayMap()
                        // With LIMIT 1 this pass sees zero or one row, so each map ends up with at
                        // most one key. With zero rows both maps stay empty and the populate calls
                        // return at once.
                        while (_cursor.moveToNext()) {
                            val _key: String = _cursor.getString(_cursorIndexOfSlug)
                            if (!_collectionCount.containsKey(_key)) {
                                _collectionCount.put(_key, ArrayList())
                            }
                            val _key_1: String = _cursor.getString(_cursorIndexOfSlug)
                            if (!_collectionCount_1.containsKey(_key_1)) {
                                _collectionCount_1.put(_key_1, ArrayList())
                            }
                        }
                        _cursor.moveToPosition(-1)
                        populateCategories(_collectionCount)
                        populateCountryCodes(_collectionCount_1)
                        // Holds null when the cursor has no row, and otherwise the single product.
                        val _result: ProductEntityWithRelations?
                        if (_cursor.moveToFirst()) {
                            val _tmpProduct: ProductEntity
                            val _tmpSlug: ProductSlug
                            _tmpSlug = ProductSlug(_cursor.getString(_cursorIndexOfSlug))
                            val _tmpName: String
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                            val _tmpProductLine: String?
                            if (_cursor.isNull(_cursorIndexOfProductLine)) {
                                _tmpProductLine = null
                            } else {
                                _tmpProductLine = _cursor.getString(_cursorIndexOfProductLine)
                            }
                            val _tmp: String?
                            if (_cursor.isNull(_cursorIndexOfProductClass)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfProductClass)
                            }
                            val _tmpProductClass: ProductClass?
                            _tmpProductClass = __productClassTypeConverter.toEnum(_tmp)
                            val _tmpEshopUrl: String?
                            if (_cursor.isNull(_cursorIndexOfEshopUrl)) {
                                _tmpEshopUrl = null
                            } else {
                                _tmpEshopUrl = _cursor.getString(_cursorIndexOfEshopUrl)
                            }
                            val _tmpMainImage: ProductImage
                            val _tmpL152: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl152)) {
                                _tmpL152 = null
                            } else {
                                _tmpL152 = _cursor.getString(_cursorIndexOfMainImageUrl152)
                            }
                            val _tmpL304: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl304)) {
                                _tmpL304 = null
                            } else {
                                _tmpL304 = _cursor.getString(_cursorIndexOfMainImageUrl304)
                            }
                            val _tmpL350: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl350)) {
                                _tmpL350 = null
                            } else {
                                _tmpL350 = _cursor.getString(_cursorIndexOfMainImageUrl350)
                            }
                            val _tmpL456: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl456)) {
                                _tmpL456 = null
                            } else {
                                _tmpL456 = _cursor.getString(_cursorIndexOfMainImageUrl456)
                            }
                            val _tmpL700: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl700)) {
                                _tmpL700 = null
                            } else {
                                _tmpL700 = _cursor.getString(_cursorIndexOfMainImageUrl700)
                            }
                            // The five sizes are passed in positional order, 152, 304, 350, 456
                            // and 700, matching the ProductImage constructor call used by every
                            // query here.
                            _tmpMainImage = ProductImage(_tmpL152, _tmpL304, _tmpL350, _tmpL456, _tmpL700)
                            val _tmpVendor: ProductVendorEntity
                            val _tmpSlug_1: String
                            _tmpSlug_1 = _cursor.getString(_cursorIndexOfVendorSlug)
                            val _tmpName_1: String
                            _tmpName_1 = _cursor.getString(_cursorIndexOfVendorName)
                            // The vendor is always present: it is built from two required strings
                            // on every row.
                            _tmpVendor = ProductVendorEntity(_tmpSlug_1, _tmpName_1)
                            val _tmpManual: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfVersionHash)) {
                                _tmpManual = null
                            } else {
                                val _tmpUrl: String
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                                val _tmpVersionHash: String
                                _tmpVersionHash = _cursor.getString(_cursorIndexOfVersionHash)
                                // The manual is built from manual_url and manual_versionHash
                                // whenever at least one of them is non-null.
                                _tmpManual = ProductDocumentEntity(_tmpUrl, _tmpVersionHash)
                            }
                            val _tmpFaq: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfVersionHash_1)) {
                                _tmpFaq = null
                            } else {
                                val _tmpUrl_1: String
                                _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1)
                                val _tmpVersionHash_1: String
                                _tmpVersionHash_1 = _cursor.getString(_cursorIndexOfVersionHash_1)
                                _tmpFaq = ProductDocumentEntity(_tmpUrl_1, _tmpVersionHash_1)
                            }
                            val _tmpVideo: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_2) && _cursor.isNull(_cursorIndexOfVersionHash_2)) {
                                _tmpVideo = null
                            } else {
                                val _tmpUrl_2: String
                                _tmpUrl_2 = _cursor.getString(_cursorIndexOfUrl_2)
                                val _tmpVersionHash_2: String
                                _tmpVersionHash_2 = _cursor.getString(_cursorIndexOfVersionHash_2)
                                _tmpVideo = ProductDocumentEntity(_tmpUrl_2, _tmpVersionHash_2)
                            }
                            _tmpProduct = ProductEntity(
                                slug = _tmpSlug,
                                name = _tmpName,
                                mainImage = _tmpMainImage,
                                vendor = _tmpVendor,
                                manual = _tmpManual,
                                faq = _tmpFaq,
                                video = _tmpVideo,
                                productLine = _tmpProductLine,
                                productClass = _tmpProductClass,
                                eshopUrl = _tmpEshopUrl,
                            )
                            val _tmpCategoriesBySlug: ArrayList<ProductCategoryEntity>
                            val _tmpKey_2: String
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfSlug)
                            // Looks up the same slug string the first pass inserted, so the lookup
                            // cannot miss.
                            _tmpCategoriesBySlug = _collectionCount.getValue(_tmpKey_2)
                            val _tmpCountryCodesBySlug: ArrayList<ProductCountryCodeEntity>
                            val _tmpKey_3: String
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfSlug)
                            _tmpCountryCodesBySlug = _collectionCount_1.getValue(_tmpKey_3)
                            _result = ProductEntityWithRelations(
                                product = _tmpProduct,
                                categories = _tmpCategoriesBySlug,
                                countryCodes = _tmpCountryCodesBySlug,
                            )
                        } else {
                            // No row matched the slug, so the result is null rather than an
                            // exception.
                            _result = null
                        }
                        // The transaction is committed on the null path too, so it closes the same
                        // way whether or not a product was found.
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                    }
                } finally {
                    __db.endTransaction()
                }
            }

            // The statement, still holding the bound slug, returns to the pool only when this
            // Flow's callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits every product that has a ProductCountryCode row with exactly this code, refreshed on
     * changes to any of the three tables. Each product still carries all of its country codes, not
     * only the matching one.
     */
    public override fun observeCountryCodes(countryCode: String):
            Flow<List<ProductEntityWithRelations>> {
        // An inner JOIN with the code test in the ON clause. A product appears once per matching
        // ProductCountryCode row, and products without such a row are dropped. SELECT p.* keeps
        // only Product columns, so the same column names apply as in observeAll.
        val _sql: String = "\n            SELECT p.*\n            FROM Product AS p\n            JOIN ProductCountryCode AS pcc ON p.slug = pcc.productSlug\n              AND pcc.countryCode = ?\n        "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // Binds the country code to the single placeholder once, for the Flow's lifetime.
        _statement.bindString(_argIndex, countryCode)
        return CoroutinesRoom.createFlow(__db, true, arrayOf(
            "ProductCategory",
            "ProductCountryCode",
            "Product",
        ), object : Callable<List<ProductEntityWithRelations>> {
            public override fun call(): List<ProductEntityWithRelations> {
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, true, null)
                    try {
                        val _cursorIndexOfSlug: Int = getColumnIndexOrThrow(_cursor, "slug")
                        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfProductLine: Int = getColumnIndexOrThrow(_cursor, "productLine")
                        val _cursorIndexOfProductClass: Int = getColumnIndexOrThrow(_cursor, "productClass")
                        val _cursorIndexOfEshopUrl: Int = getColumnIndexOrThrow(_cursor, "eshopUrl")
                        val _cursorIndexOfMainImageUrl152: Int = getColumnIndexOrThrow(_cursor, "main_image_url152")
                        val _cursorIndexOfMainImageUrl304: Int = getColumnIndexOrThrow(_cursor, "main_image_url304")
                        val _cursorIndexOfMainImageUrl350: Int = getColumnIndexOrThrow(_cursor, "main_image_url350")
                        val _cursorIndexOfMainImageUrl456: Int = getColumnIndexOrThrow(_cursor, "main_image_url456")
                        val _cursorIndexOfMainImageUrl700: Int = getColumnIndexOrThrow(_cursor, "main_image_url700")
                        val _cursorIndexOfVendorSlug: Int = getColumnIndexOrThrow(_cursor, "vendor_slug")
                        val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(_cursor, "vendor_name")
                        val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "manual_url")
                        val _cursorIndexOfVersionHash: Int = getColumnIndexOrThrow(_cursor, "manual_versionHash")
                        val _cursorIndexOfUrl_1: Int = getColumnIndexOrThrow(_cursor, "faq_url")
                        val _cursorIndexOfVersionHash_1: Int = getColumnIndexOrThrow(_cursor, "faq_versionHash")
                        val _cursorIndexOfUrl_2: Int = getColumnIndexOrThrow(_cursor, "video_url")
                        val _cursorIndexOfVersionHash_2: Int = getColumnIndexOrThrow(_cursor, "video_versionHash")
                        val _collectionCount: ArrayMap<String, ArrayList<ProductCategoryEntity>> =
                            ArrayMap()
                        val _collectionCount_1: ArrayMap<String, ArrayList<ProductCountryCodeEntity>> =
                            ArrayMap()
                        // If the join returns the same slug on two rows, the map still gets one
                        // entry. Both result items for that slug then share the same two list
                        // objects.
                        while (_cursor.moveToNext()) {
                            val _key: String = _cursor.getString(_cursorIndexOfSlug)
                            if (!_collectionCount.containsKey(_key)) {
                                _collectionCount.put(_key, ArrayList())
                            }
                            val _key_1: String = _cursor.getString(_cursorIndexOfSlug)
                            if (!_collectionCount_1.containsKey(_key_1)) {
                                _collectionCount_1.put(_key_1, ArrayList())
                            }
                        }
                        _cursor.moveToPosition(-1)
                        populateCategories(_collectionCount)
                        populateCountryCodes(_collectionCount_1)
                        // Sized by the number of joined rows, which equals the number of items
                        // produced.
                        val _result: ArrayList<ProductEntityWithRelations> = ArrayList(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: ProductEntityWithRelations
                            val _tmpSlug: ProductSlug
                            _tmpSlug = ProductSlug(_cursor.getString(_cursorIndexOfSlug))
                            val _tmpName: String
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                            val _tmpProductLine: String?
                            if (_cursor.isNull(_cursorIndexOfProductLine)) {
                                _tmpProductLine = null
                            } else {
                                _tmpProductLine = _cursor.getString(_cursorIndexOfProductLine)
                            }
                            val _tmp: String?
                            if (_cursor.isNull(_cursorIndexOfProductClass)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfProductClass)
                            }
                            val _tmpProductClass: ProductClass?
                            _tmpProductClass = __productClassTypeConverter.toEnum(_tmp)
                            val _tmpEshopUrl: String?
                            if (_cursor.isNull(_cursorIndexOfEshopUrl)) {
                                _tmpEshopUrl = null
                            } else {
                                _tmpEshopUrl = _cursor.getString(_cursorIndexOfEshopUrl)
                            }
                            val _tmpMainImage: ProductImage
                            val _tmpL152: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl152)) {
                                _tmpL152 = null
                            } else {
                                _tmpL152 = _cursor.getString(_cursorIndexOfMainImageUrl152)
                            }
                            val _tmpL304: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl304)) {
                                _tmpL304 = null
                            } else {
                                _tmpL304 = _cursor.getString(_cursorIndexOfMainImageUrl304)
                            }
                            val _tmpL350: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl350)) {
                                _tmpL350 = null
                            } else {
                                _tmpL350 = _cursor.getString(_cursorIndexOfMainImageUrl350)
                            }
                            val _tmpL456: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl456)) {
                                _tmpL456 = null
                            } else {
                                _tmpL456 = _cursor.getString(_cursorIndexOfMainImageUrl456)
                            }
                            val _tmpL700: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl700)) {
                                _tmpL700 = null
                            } else {
                                _tmpL700 = _cursor.getString(_cursorIndexOfMainImageUrl700)
                            }
                            // ProductImage is built from the five size columns and, unlike the
                            // documents, it is never null.
                            _tmpMainImage = ProductImage(_tmpL152, _tmpL304, _tmpL350, _tmpL456, _tmpL700)
                            val _tmpVendor: ProductVendorEntity
                            val _tmpSlug_1: String
                            _tmpSlug_1 = _cursor.getString(_cursorIndexOfVendorSlug)
                            val _tmpName_1: String
                            _tmpName_1 = _cursor.getString(_cursorIndexOfVendorName)
                            // The vendor is required: both strings are read without checks.
                            _tmpVendor = ProductVendorEntity(_tmpSlug_1, _tmpName_1)
                            val _tmpManual: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfVersionHash)) {
                                _tmpManual = null
                            } else {
                                val _tmpUrl: String
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                                val _tmpVersionHash: String
                                _tmpVersionHash = _cursor.getString(_cursorIndexOfVersionHash)
                                _tmpManual = ProductDocumentEntity(_tmpUrl, _tmpVersionHash)
                            }
                            val _tmpFaq: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfVersionHash_1)) {
                                _tmpFaq = null
                            } else {
                                val _tmpUrl_1: String
                                _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1)
                                val _tmpVersionHash_1: String
                                _tmpVersionHash_1 = _cursor.getString(_cursorIndexOfVersionHash_1)
                                _tmpFaq = ProductDocumentEntity(_tmpUrl_1, _tmpVersionHash_1)
                            }
                            val _tmpVideo: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_2) && _cursor.isNull(_cursorIndexOfVersionHash_2)) {
                                _tmpVideo = null
                            } else {
                                val _tmpUrl_2: String
                                _tmpUrl_2 = _cursor.getString(_cursorIndexOfUrl_2)
                                val _tmpVersionHash_2: String
                                _tmpVersionHash_2 = _cursor.getString(_cursorIndexOfVersionHash_2)
                                _tmpVideo = ProductDocumentEntity(_tmpUrl_2, _tmpVersionHash_2)
                            }
                            val _tmpProduct: ProductEntity
                            // The entity is assembled only from Product columns. The relation
                            // lists come from the maps below, not from this cursor.
                            _tmpProduct = ProductEntity(
                                slug = _tmpSlug,
                                name = _tmpName,
                                mainImage = _tmpMainImage,
                                vendor = _tmpVendor,
                                manual = _tmpManual,
                                faq = _tmpFaq,
                                video = _tmpVideo,
                                productLine = _tmpProductLine,
                                productClass = _tmpProductClass,
                                eshopUrl = _tmpEshopUrl,
                            )
                            val _tmpCategoriesBySlug: ArrayList<ProductCategoryEntity>
                            val _tmpKey_2: String
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfSlug)
                            _tmpCategoriesBySlug = _collectionCount.getValue(_tmpKey_2)
                            val _tmpCountryCodesBySlug: ArrayList<ProductCountryCodeEntity>
                            val _tmpKey_3: String
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfSlug)
                            // The country codes attached here are all the codes the product has,
                            // as fetched by populateCountryCodes. They do not depend on the code
                            // used in the join filter.
                            _tmpCountryCodesBySlug = _collectionCount_1.getValue(_tmpKey_3)
                            _item = ProductEntityWithRelations(
                                product = _tmpProduct,
                                categories = _tmpCategoriesBySlug,
                                countryCodes = _tmpCountryCodesBySlug,
                            )
                            _result.add(_item)
                        }
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                    }
                } finally {
                    __db.endTransaction()
                }
            }

            // The same deferred release as in the other Flows: the bound country code stays in the
            // statement until this callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * A one-shot suspend read of all products with their relations. Unlike observeAll, it returns
     * a single list and does not react to later changes.
     */
    public override suspend fun loadAll(): List<ProductEntityWithRelations> {
        val _sql: String = "SELECT * FROM Product"
        // Acquired per call and released in the finally after the only run, so the pooled
        // statement is not held beyond this call.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Runs the callable once through CoroutinesRoom.execute with inTransaction set to true,
        // and returns its list to the suspended caller.
        return CoroutinesRoom.execute(__db, true, createCancellationSignal(), object : Callable<List<ProductEntityWithRelations>> {
            public override fun call(): List<ProductEntityWithRelations> {
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, true, null)
                    try {
                        val _cursorIndexOfSlug: Int = getColumnIndexOrThrow(_cursor, "slug")
                        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfProductLine: Int = getColumnIndexOrThrow(_cursor, "productLine")
                        val _cursorIndexOfProductClass: Int = getColumnIndexOrThrow(_cursor, "productClass")
                        val _cursorIndexOfEshopUrl: Int = getColumnIndexOrThrow(_cursor, "eshopUrl")
                        val _cursorIndexOfMainImageUrl152: Int = getColumnIndexOrThrow(_cursor, "main_image_url152")
                        val _cursorIndexOfMainImageUrl304: Int = getColumnIndexOrThrow(_cursor, "main_image_url304")
                        val _cursorIndexOfMainImageUrl350: Int = getColumnIndexOrThrow(_cursor, "main_image_url350")
                        val _cursorIndexOfMainImageUrl456: Int = getColumnIndexOrThrow(_cursor, "main_image_url456")
                        val _cursorIndexOfMainImageUrl700: Int = getColumnIndexOrThrow(_cursor, "main_image_url700")
                        val _cursorIndexOfVendorSlug: Int = getColumnIndexOrThrow(_cursor, "vendor_slug")
                        val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(_cursor, "vendor_name")
                        val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "manual_url")
                        val _cursorIndexOfVersionHash: Int = getColumnIndexOrThrow(_cursor, "manual_versionHash")
                        val _cursorIndexOfUrl_1: Int = getColumnIndexOrThrow(_cursor, "faq_url")
                        val _cursorIndexOfVersionHash_1: Int = getColumnIndexOrThrow(_cursor, "faq_versionHash")
                        val _cursorIndexOfUrl_2: Int = getColumnIndexOrThrow(_cursor, "video_url")
                        val _cursorIndexOfVersionHash_2: Int = getColumnIndexOrThrow(_cursor, "video_versionHash")
                        val _collectionCount: ArrayMap<String, ArrayList<ProductCategoryEntity>> =
                            ArrayMap()
                        val _collectionCount_1: ArrayMap<String, ArrayList<ProductCountryCodeEntity>> =
                            ArrayMap()
                        // Collects keys for both maps. For a table with N products, this pass
                        // touches N rows and leaves two maps with up to N keys each.
                        while (_cursor.moveToNext()) {
                            val _key: String = _cursor.getString(_cursorIndexOfSlug)
                            if (!_collectionCount.containsKey(_key)) {
                                _collectionCount.put(_key, ArrayList())
                            }
                            val _key_1: String = _cursor.getString(_cursorIndexOfSlug)
                            if (!_collectionCount_1.containsKey(_key_1)) {
                                _collectionCount_1.put(_key_1, ArrayList())
                            }
                        }
                        _cursor.moveToPosition(-1)
                        // The populate calls run their own queries through the same database,
                        // inside this call's transaction. Above 999 keys they split the work into
                        // chunks.
                        populateCategories(_collectionCount)
                        populateCountryCodes(_collectionCount_1)
                        val _result: ArrayList<ProductEntityWithRelations> = ArrayList(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: ProductEntityWithRelations
                            val _tmpSlug: ProductSlug
                            _tmpSlug = ProductSlug(_cursor.getString(_cursorIndexOfSlug))
                            val _tmpName: String
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                            val _tmpProductLine: String?
                            if (_cursor.isNull(_cursorIndexOfProductLine)) {
                                _tmpProductLine = null
                            } else {
                                _tmpProductLine = _cursor.getString(_cursorIndexOfProductLine)
                            }
                            val _tmp: String?
                            if (_cursor.isNull(_cursorIndexOfProductClass)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfProductClass)
                            }
                            val _tmpProductClass: ProductClass?
                            _tmpProductClass = __productClassTypeConverter.toEnum(_tmp)
                            val _tmpEshopUrl: String?
                            if (_cursor.isNull(_cursorIndexOfEshopUrl)) {
                                _tmpEshopUrl = null
                            } else {
                                _tmpEshopUrl = _cursor.getString(_cursorIndexOfEshopUrl)
                            }
                            val _tmpMainImage: ProductImage
                            val _tmpL152: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl152)) {
                                _tmpL152 = null
                            } else {
                                _tmpL152 = _cursor.getString(_cursorIndexOfMainImageUrl152)
                            }
                            val _tmpL304: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl304)) {
                                _tmpL304 = null
                            } else {
                                _tmpL304 = _cursor.getString(_cursorIndexOfMainImageUrl304)
                            }
                            val _tmpL350: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl350)) {
                                _tmpL350 = null
                            } else {
                                _tmpL350 = _cursor.getString(_cursorIndexOfMainImageUrl350)
                            }
                            val _tmpL456: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl456)) {
                                _tmpL456 = null
                            } else {
                                _tmpL456 = _cursor.getString(_cursorIndexOfMainImageUrl456)
                            }
                            val _tmpL700: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl700)) {
                                _tmpL700 = null
                            } else {
                                _tmpL700 = _cursor.getString(_cursorIndexOfMainImageUrl700)
                            }
                            // Image, vendor and documents are decoded exactly as in observeAll.
                            // Each query method decodes on its own, so any change to the Product
                            // column layout has to be made in every one of them.
                            _tmpMainImage = ProductImage(_tmpL152, _tmpL304, _tmpL350, _tmpL456, _tmpL700)
                            val _tmpVendor: ProductVendorEntity
                            val _tmpSlug_1: String
                            _tmpSlug_1 = _cursor.getString(_cursorIndexOfVendorSlug)
                            val _tmpName_1: String
                            _tmpName_1 = _cursor.getString(_cursorIndexOfVendorName)
                            _tmpVendor = ProductVendorEntity(_tmpSlug_1, _tmpName_1)
                            val _tmpManual: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfVersionHash)) {
                                _tmpManual = null
                            } else {
                                val _tmpUrl: String
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                                val _tmpVersionHash: String
                                _tmpVersionHash = _cursor.getString(_cursorIndexOfVersionHash)
                                _tmpManual = ProductDocumentEntity(_tmpUrl, _tmpVersionHash)
                            }
                            val _tmpFaq: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfVersionHash_1)) {
                                _tmpFaq = null
                            } else {
                                val _tmpUrl_1: String
                                _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1)
                                val _tmpVersionHash_1: String
                                _tmpVersionHash_1 = _cursor.getString(_cursorIndexOfVersionHash_1)
                                _tmpFaq = ProductDocumentEntity(_tmpUrl_1, _tmpVersionHash_1)
                            }
                            val _tmpVideo: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_2) && _cursor.isNull(_cursorIndexOfVersionHash_2)) {
                                _tmpVideo = null
                            } else {
                                val _tmpUrl_2: String
                                _tmpUrl_2 = _cursor.getString(_cursorIndexOfUrl_2)
                                val _tmpVersionHash_2: String
                                _tmpVersionHash_2 = _cursor.getString(_cursorIndexOfVersionHash_2)
                                _tmpVideo = ProductDocumentEntity(_tmpUrl_2, _tmpVersionHash_2)
                            }
                            val _tmpProduct: ProductEntity
                            _tmpProduct = ProductEntity(
                                slug = _tmpSlug,
                                name = _tmpName,
                                mainImage = _tmpMainImage,
                                vendor = _tmpVendor,
                                manual = _tmpManual,
                                faq = _tmpFaq,
                                video = _tmpVideo,
                                productLine = _tmpProductLine,
                                productClass = _tmpProductClass,
                                eshopUrl = _tmpEshopUrl,
                            )
                            val _tmpCategoriesBySlug: ArrayList<ProductCategoryEntity>
                            val _tmpKey_2: String
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfSlug)
                            _tmpCategoriesBySlug = _collectionCount.getValue(_tmpKey_2)
                            val _tmpCountryCodesBySlug: ArrayList<ProductCountryCodeEntity>
                            val _tmpKey_3: String
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfSlug)
                            _tmpCountryCodesBySlug = _collectionCount_1.getValue(_tmpKey_3)
                            _item = ProductEntityWithRelations(
                                product = _tmpProduct,
                                categories = _tmpCategoriesBySlug,
                                countryCodes = _tmpCountryCodesBySlug,
                            )
                            _result.add(_item)
                        }
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                        // The statement is released right after the cursor closes, in the same
                        // finally, so an exception while building items still returns it to the
                        // pool.
                        _statement.release()
                    }
                } finally {
                    // endTransaction runs last, after the cursor is closed and the statement
                    // released.
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Emits products available in countryCode that belong to at least one of categorySlugs. A
     * product appears once per matching ProductCountryCode row, and its categories list holds all
     * of its categories, not just the requested ones.
     */
    public override fun observeCategories(countryCode: String, categorySlugs: List<String>):
            Flow<List<ProductEntityWithRelations>> {
        // The SQL is built at call time because the number of IN placeholders depends on
        // categorySlugs.size. The newline and space strings only shape the text.
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT p.*")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM ProductCountryCode AS pcc")
        _stringBuilder.append("\n")
        _stringBuilder.append("            JOIN Product AS p ON p.slug = pcc.productSlug")
        _stringBuilder.append("\n")
        // The country code is the first placeholder, so it is bound at index 1 below.
        _stringBuilder.append("            WHERE pcc.countryCode = ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        // EXISTS keeps a product if any of its ProductCategory rows matches, without multiplying
        // result rows by the number of matching categories.
        _stringBuilder.append("              AND EXISTS (")
        _stringBuilder.append("\n")
        _stringBuilder.append("                SELECT 1")
        _stringBuilder.append("\n")
        _stringBuilder.append("                FROM ProductCategory AS pc")
        _stringBuilder.append("\n")
        _stringBuilder.append("                WHERE pc.productSlug = pcc.productSlug")
        _stringBuilder.append("\n")
        _stringBuilder.append("                  AND pc.slug IN (")
        val _inputSize: Int = categorySlugs.size
        // Appends one ? per category slug, separated by commas. Example: three slugs produce
        // ?,?,?, and an empty list leaves nothing between the parentheses.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("              )")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        // The total placeholder count is 1 for the country code plus one per category. Example:
        // countryCode DE with slugs [x, y] gives 3 arguments.
        val _argCount: Int = 1 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Index 1 takes the country code. In the example above, indexes 2 and 3 then receive x and
        // y.
        _statement.bindString(_argIndex, countryCode)
        _argIndex = 2
        // Category slugs are bound in list order starting at index 2, matching the order in which
        // appendPlaceholders wrote the placeholders.
        for (_item: String in categorySlugs) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        // The watched tables include both filter tables, so adding a country-code or category row
        // for a product can make it appear in the next emission.
        return CoroutinesRoom.createFlow(__db, true, arrayOf(
            "ProductCategory",
            "ProductCountryCode",
            "Product",
        ), object : Callable<List<ProductEntityWithRelations>> {
            public override fun call(): List<ProductEntityWithRelations> {
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, true, null)
                    try {
                        val _cursorIndexOfSlug: Int = getColumnIndexOrThrow(_cursor, "slug")
                        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfProductLine: Int = getColumnIndexOrThrow(_cursor, "productLine")
                        val _cursorIndexOfProductClass: Int = getColumnIndexOrThrow(_cursor, "productClass")
                        val _cursorIndexOfEshopUrl: Int = getColumnIndexOrThrow(_cursor, "eshopUrl")
                        val _cursorIndexOfMainImageUrl152: Int = getColumnIndexOrThrow(_cursor, "main_image_url152")
                        val _cursorIndexOfMainImageUrl304: Int = getColumnIndexOrThrow(_cursor, "main_image_url304")
                        val _cursorIndexOfMainImageUrl350: Int = getColumnIndexOrThrow(_cursor, "main_image_url350")
                        val _cursorIndexOfMainImageUrl456: Int = getColumnIndexOrThrow(_cursor, "main_image_url456")
                        val _cursorIndexOfMainImageUrl700: Int = getColumnIndexOrThrow(_cursor, "main_image_url700")
                        val _cursorIndexOfVendorSlug: Int = getColumnIndexOrThrow(_cursor, "vendor_slug")
                        val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(_cursor, "vendor_name")
                        val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "manual_url")
                        val _cursorIndexOfVersionHash: Int = getColumnIndexOrThrow(_cursor, "manual_versionHash")
                        val _cursorIndexOfUrl_1: Int = getColumnIndexOrThrow(_cursor, "faq_url")
                        val _cursorIndexOfVersionHash_1: Int = getColumnIndexOrThrow(_cursor, "faq_versionHash")
                        val _cursorIndexOfUrl_2: Int = getColumnIndexOrThrow(_cursor, "video_url")
                        val _cursorIndexOfVersionHash_2: Int = getColumnIndexOrThrow(_cursor, "video_versionHash")
                        val _collectionCount: ArrayMap<String, ArrayList<ProductCategoryEntity>> =
                            ArrayMap()
                        val _collectionCount_1: ArrayMap<String, ArrayList<ProductCountryCodeEntity>> =
                            ArrayMap()
                        // By this point the EXISTS filter has already removed products without a
                        // requested category, so only the products that passed get relation lists.
                        while (_cursor.moveToNext()) {
                            val _key: String = _cursor.getString(_cursorIndexOfSlug)
                            if (!_collectionCount.containsKey(_key)) {
                                _collectionCount.put(_key, ArrayList())
                            }
                            val _key_1: String = _cursor.getString(_cursorIndexOfSlug)
                            if (!_collectionCount_1.containsKey(_key_1)) {
                                _collectionCount_1.put(_key_1, ArrayList())
                            }
                        }
                        _cursor.moveToPosition(-1)
                        // Loads every category of each product that passed the filter, which can
                        // include categories outside categorySlugs.
                        populateCategories(_collectionCount)
                        populateCountryCodes(_collectionCount_1)
                        val _result: ArrayList<ProductEntityWithRelations> = ArrayList(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: ProductEntityWithRelations
                            val _tmpSlug: ProductSlug
                            _tmpSlug = ProductSlug(_cursor.getString(_cursorIndexOfSlug))
                            val _tmpName: String
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                            val _tmpProductLine: String?
                            if (_cursor.isNull(_cursorIndexOfProductLine)) {
                                _tmpProductLine = null
                            } else {
                                _tmpProductLine = _cursor.getString(_cursorIndexOfProductLine)
                            }
                            val _tmp: String?
                            if (_cursor.isNull(_cursorIndexOfProductClass)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfProductClass)
                            }
                            val _tmpProductClass: ProductClass?
                            _tmpProductClass = __productClassTypeConverter.toEnum(_tmp)
                            val _tmpEshopUrl: String?
                            if (_cursor.isNull(_cursorIndexOfEshopUrl)) {
                                _tmpEshopUrl = null
                            } else {
                                _tmpEshopUrl = _cursor.getString(_cursorIndexOfEshopUrl)
                            }
                            val _tmpMainImage: ProductImage
                            val _tmpL152: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl152)) {
                                _tmpL152 = null
                            } else {
                                _tmpL152 = _cursor.getString(_cursorIndexOfMainImageUrl152)
                            }
                            val _tmpL304: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl304)) {
                                _tmpL304 = null
                            } else {
                                _tmpL304 = _cursor.getString(_cursorIndexOfMainImageUrl304)
                            }
                            val _tmpL350: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl350)) {
                                _tmpL350 = null
                            } else {
                                _tmpL350 = _cursor.getString(_cursorIndexOfMainImageUrl350)
                            }
                            val _tmpL456: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl456)) {
                                _tmpL456 = null
                            } else {
                                _tmpL456 = _cursor.getString(_cursorIndexOfMainImageUrl456)
                            }
                            val _tmpL700: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl700)) {
                                _tmpL700 = null
                            } else {
                                _tmpL700 = _cursor.getString(_cursorIndexOfMainImageUrl700)
                            }
                            _tmpMainImage = ProductImage(_tmpL152, _tmpL304, _tmpL350, _tmpL456, _tmpL700)
                            val _tmpVendor: ProductVendorEntity
                            val _tmpSlug_1: String
                            _tmpSlug_1 = _cursor.getString(_cursorIndexOfVendorSlug)
                            val _tmpName_1: String
                            _tmpName_1 = _cursor.getString(_cursorIndexOfVendorName)
                            // The vendor fields come from Product itself, since SELECT p.* returns
                            // only the columns of p, never those of pcc.
                            _tmpVendor = ProductVendorEntity(_tmpSlug_1, _tmpName_1)
                            val _tmpManual: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfVersionHash)) {
                                _tmpManual = null
                            } else {
                                val _tmpUrl: String
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                                val _tmpVersionHash: String
                                _tmpVersionHash = _cursor.getString(_cursorIndexOfVersionHash)
                                _tmpManual = ProductDocumentEntity(_tmpUrl, _tmpVersionHash)
                            }
                            val _tmpFaq: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfVersionHash_1)) {
                                _tmpFaq = null
                            } else {
                                val _tmpUrl_1: String
                                _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1)
                                val _tmpVersionHash_1: String
                                _tmpVersionHash_1 = _cursor.getString(_cursorIndexOfVersionHash_1)
                                _tmpFaq = ProductDocumentEntity(_tmpUrl_1, _tmpVersionHash_1)
                            }
                            val _tmpVideo: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_2) && _cursor.isNull(_cursorIndexOfVersionHash_2)) {
                                _tmpVideo = null
                            } else {
                                val _tmpUrl_2: String
                                _tmpUrl_2 = _cursor.getString(_cursorIndexOfUrl_2)
                                val _tmpVersionHash_2: String
                                _tmpVersionHash_2 = _cursor.getString(_cursorIndexOfVersionHash_2)
                                _tmpVideo = ProductDocumentEntity(_tmpUrl_2, _tmpVersionHash_2)
                            }
                            val _tmpProduct: ProductEntity
                            _tmpProduct = ProductEntity(
                                slug = _tmpSlug,
                                name = _tmpName,
                                mainImage = _tmpMainImage,
                                vendor = _tmpVendor,
                                manual = _tmpManual,
                                faq = _tmpFaq,
                                video = _tmpVideo,
                                productLine = _tmpProductLine,
                                productClass = _tmpProductClass,
                                eshopUrl = _tmpEshopUrl,
                            )
                            val _tmpCategoriesBySlug: ArrayList<ProductCategoryEntity>
                            val _tmpKey_2: String
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfSlug)
                            _tmpCategoriesBySlug = _collectionCount.getValue(_tmpKey_2)
                            val _tmpCountryCodesBySlug: ArrayList<ProductCountryCodeEntity>
                            val _tmpKey_3: String
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfSlug)
                            _tmpCountryCodesBySlug = _collectionCount_1.getValue(_tmpKey_3)
                            _item = ProductEntityWithRelations(
                                product = _tmpProduct,
                                categories = _tmpCategoriesBySlug,
                                countryCodes = _tmpCountryCodesBySlug,
                            )
                            _result.add(_item)
                        }
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                    }
                } finally {
                    __db.endTransaction()
                }
            }

            // Releases the statement, with its country code and category slugs still bound, once
            // this callable is garbage collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits products that belong to at least one listed category, with no country filter, and
     * refreshes on changes to the three tables.
     */
    public override fun observeByCategories(categorySlugs: List<String>):
            Flow<List<ProductEntityWithRelations>> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT p.*")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM Product AS p")
        _stringBuilder.append("\n")
        // An IN over a subquery returns each Product row at most once, however many of its
        // categories match. Unlike the join-based queries, a product is not repeated here.
        _stringBuilder.append("            WHERE p.slug IN (")
        _stringBuilder.append("\n")
        _stringBuilder.append("              SELECT pc.productSlug")
        _stringBuilder.append("\n")
        _stringBuilder.append("              FROM ProductCategory AS pc")
        _stringBuilder.append("\n")
        _stringBuilder.append("              WHERE pc.slug IN (")
        val _inputSize: Int = categorySlugs.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        // GROUP BY makes the subquery yield one row per productSlug. The outer IN would select the
        // same products without it.
        _stringBuilder.append("              GROUP BY pc.productSlug")
        _stringBuilder.append("\n")
        _stringBuilder.append("            )")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        // The argument count equals the number of category slugs, since there is no other
        // parameter. Example: [x, y, z] gives 3 arguments at indexes 1 to 3.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        // Binding starts at index 1 here, because no country code comes first.
        for (_item: String in categorySlugs) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        return CoroutinesRoom.createFlow(__db, true, arrayOf(
            "ProductCategory",
            "ProductCountryCode",
            "Product",
        ), object : Callable<List<ProductEntityWithRelations>> {
            public override fun call(): List<ProductEntityWithRelations> {
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, true, null)
                    try {
                        val _cursorIndexOfSlug: Int = getColumnIndexOrThrow(_cursor, "slug")
                        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfProductLine: Int = getColumnIndexOrThrow(_cursor, "productLine")
                        val _cursorIndexOfProductClass: Int = getColumnIndexOrThrow(_cursor, "productClass")
                        val _cursorIndexOfEshopUrl: Int = getColumnIndexOrThrow(_cursor, "eshopUrl")
                        val _cursorIndexOfMainImageUrl152: Int = getColumnIndexOrThrow(_cursor, "main_image_url152")
                        val _cursorIndexOfMainImageUrl304: Int = getColumnIndexOrThrow(_cursor, "main_image_url304")
                        val _cursorIndexOfMainImageUrl350: Int = getColumnIndexOrThrow(_cursor, "main_image_url350")
                        val _cursorIndexOfMainImageUrl456: Int = getColumnIndexOrThrow(_cursor, "main_image_url456")
                        val _cursorIndexOfMainImageUrl700: Int = getColumnIndexOrThrow(_cursor, "main_image_url700")
                        val _cursorIndexOfVendorSlug: Int = getColumnIndexOrThrow(_cursor, "vendor_slug")
                        val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(_cursor, "vendor_name")
                        val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "manual_url")
                        val _cursorIndexOfVersionHash: Int = getColumnIndexOrThrow(_cursor, "manual_versionHash")
                        val _cursorIndexOfUrl_1: Int = getColumnIndexOrThrow(_cursor, "faq_url")
                        val _cursorIndexOfVersionHash_1: Int = getColumnIndexOrThrow(_cursor, "faq_versionHash")
                        val _cursorIndexOfUrl_2: Int = getColumnIndexOrThrow(_cursor, "video_url")
                        val _cursorIndexOfVersionHash_2: Int = getColumnIndexOrThrow(_cursor, "video_versionHash")
                        val _collectionCount: ArrayMap<String, ArrayList<ProductCategoryEntity>> =
                            ArrayMap()
                        val _collectionCount_1: ArrayMap<String, ArrayList<ProductCountryCodeEntity>> =
                            ArrayMap()
                        while (_cursor.moveToNext()) {
                            val _key: String = _cursor.getString(_cursorIndexOfSlug)
                            if (!_collectionCount.containsKey(_key)) {
                                _collectionCount.put(_key, ArrayList())
                            }
                            val _key_1: String = _cursor.getString(_cursorIndexOfSlug)
                            if (!_collectionCount_1.containsKey(_key_1)) {
                                _collectionCount_1.put(_key_1, ArrayList())
                            }
                        }
                        _cursor.moveToPosition(-1)
                        // Fills each product's full category list, so a product matched through
                        // category x also lists any other categories it has.
                        populateCategories(_collectionCount)
                        populateCountryCodes(_collectionCount_1)
                        val _result: ArrayList<ProductEntityWithRelations> = ArrayList(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item_1: ProductEntityWithRelations
                            val _tmpSlug: ProductSlug
                            _tmpSlug = ProductSlug(_cursor.getString(_cursorIndexOfSlug))
                            val _tmpName: String
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                            val _tmpProductLine: String?
                            if (_cursor.isNull(_cursorIndexOfProductLine)) {
                                _tmpProductLine = null
                            } else {
                                _tmpProductLine = _cursor.getString(_cursorIndexOfProductLine)
                            }
                            val _tmp: String?
                            if (_cursor.isNull(_cursorIndexOfProductClass)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfProductClass)
                            }
                            val _tmpProductClass: ProductClass?
                            _tmpProductClass = __productClassTypeConverter.toEnum(_tmp)
                            val _tmpEshopUrl: String?
                            if (_cursor.isNull(_cursorIndexOfEshopUrl)) {
                                _tmpEshopUrl = null
                            } else {
                                _tmpEshopUrl = _cursor.getString(_cursorIndexOfEshopUrl)
                            }
                            val _tmpMainImage: ProductImage
                            val _tmpL152: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl152)) {
                                _tmpL152 = null
                            } else {
                                _tmpL152 = _cursor.getString(_cursorIndexOfMainImageUrl152)
                            }
                            val _tmpL304: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl304)) {
                                _tmpL304 = null
                            } else {
                                _tmpL304 = _cursor.getString(_cursorIndexOfMainImageUrl304)
                            }
                            val _tmpL350: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl350)) {
                                _tmpL350 = null
                            } else {
                                _tmpL350 = _cursor.getString(_cursorIndexOfMainImageUrl350)
                            }
                            val _tmpL456: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl456)) {
                                _tmpL456 = null
                            } else {
                                _tmpL456 = _cursor.getString(_cursorIndexOfMainImageUrl456)
                            }
                            val _tmpL700: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl700)) {
                                _tmpL700 = null
                            } else {
                                _tmpL700 = _cursor.getString(_cursorIndexOfMainImageUrl700)
                            }
                            _tmpMainImage = ProductImage(_tmpL152, _tmpL304, _tmpL350, _tmpL456, _tmpL700)
                            val _tmpVendor: ProductVendorEntity
                            val _tmpSlug_1: String
                            _tmpSlug_1 = _cursor.getString(_cursorIndexOfVendorSlug)
                            val _tmpName_1: String
                            _tmpName_1 = _cursor.getString(_cursorIndexOfVendorName)
                            _tmpVendor = ProductVendorEntity(_tmpSlug_1, _tmpName_1)
                            val _tmpManual: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfVersionHash)) {
                                _tmpManual = null
                            } else {
                                val _tmpUrl: String
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                                val _tmpVersionHash: String
                                _tmpVersionHash = _cursor.getString(_cursorIndexOfVersionHash)
                                _tmpManual = ProductDocumentEntity(_tmpUrl, _tmpVersionHash)
                            }
                            val _tmpFaq: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfVersionHash_1)) {
                                _tmpFaq = null
                            } else {
                                val _tmpUrl_1: String
                                _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1)
                                val _tmpVersionHash_1: String
                                _tmpVersionHash_1 = _cursor.getString(_cursorIndexOfVersionHash_1)
                                _tmpFaq = ProductDocumentEntity(_tmpUrl_1, _tmpVersionHash_1)
                            }
                            val _tmpVideo: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_2) && _cursor.isNull(_cursorIndexOfVersionHash_2)) {
                                _tmpVideo = null
                            } else {
                                val _tmpUrl_2: String
                                _tmpUrl_2 = _cursor.getString(_cursorIndexOfUrl_2)
                                val _tmpVersionHash_2: String
                                _tmpVersionHash_2 = _cursor.getString(_cursorIndexOfVersionHash_2)
                                _tmpVideo = ProductDocumentEntity(_tmpUrl_2, _tmpVersionHash_2)
                            }
                            val _tmpProduct: ProductEntity
                            _tmpProduct = ProductEntity(
                                slug = _tmpSlug,
                                name = _tmpName,
                                mainImage = _tmpMainImage,
                                vendor = _tmpVendor,
                                manual = _tmpManual,
                                faq = _tmpFaq,
                                video = _tmpVideo,
                                productLine = _tmpProductLine,
                                productClass = _tmpProductClass,
                                eshopUrl = _tmpEshopUrl,
                            )
                            val _tmpCategoriesBySlug: ArrayList<ProductCategoryEntity>
                            val _tmpKey_2: String
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfSlug)
                            _tmpCategoriesBySlug = _collectionCount.getValue(_tmpKey_2)
                            val _tmpCountryCodesBySlug: ArrayList<ProductCountryCodeEntity>
                            val _tmpKey_3: String
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfSlug)
                            _tmpCountryCodesBySlug = _collectionCount_1.getValue(_tmpKey_3)
                            _item_1 = ProductEntityWithRelations(
                                product = _tmpProduct,
                                categories = _tmpCategoriesBySlug,
                                countryCodes = _tmpCountryCodesBySlug,
                            )
                            _result.add(_item_1)
                        }
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                    }
                } finally {
                    __db.endTransaction()
                }
            }

            // As with the other Flows, the statement is returned to the pool only when this
            // callable is collected, not after each emission.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * The one-shot suspend form of observeCategories: same SQL and argument layout, one result
     * list, no further emissions.
     */
    public override suspend fun getByCountryCodeAndCategories(countryCode: String, categorySlugs: List<String>):
            List<ProductEntityWithRelations> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT p.*")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM ProductCountryCode AS pcc")
        _stringBuilder.append("\n")
        _stringBuilder.append("            JOIN Product AS p ON p.slug = pcc.productSlug")
        _stringBuilder.append("\n")
        _stringBuilder.append("            WHERE pcc.countryCode = ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append("              AND EXISTS (")
        _stringBuilder.append("\n")
        _stringBuilder.append("                SELECT 1")
        _stringBuilder.append("\n")
        _stringBuilder.append("                FROM ProductCategory AS pc")
        _stringBuilder.append("\n")
        _stringBuilder.append("                WHERE pc.productSlug = pcc.productSlug")
        _stringBuilder.append("\n")
        _stringBuilder.append("                  AND pc.slug IN (")
        val _inputSize: Int = categorySlugs.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("              )")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        // The argument count is 1 plus the number of category slugs, bound from index 1 for the
        // country code and from index 2 for the slugs.
        val _argCount: Int = 1 + _inputSize
        // Acquired and bound on each call, before execution; it is released in the callable's
        // finally.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, countryCode)
        _argIndex = 2
        for (_item: String in categorySlugs) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        // Runs the callable once through CoroutinesRoom.execute inside Room's transaction context
        // and returns its list to the suspended caller.
        return CoroutinesRoom.execute(__db, true, createCancellationSignal(), object : Callable<List<ProductEntityWithRelations>> {
            public override fun call(): List<ProductEntityWithRelations> {
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, true, null)
                    try {
                        val _cursorIndexOfSlug: Int = getColumnIndexOrThrow(_cursor, "slug")
                        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfProductLine: Int = getColumnIndexOrThrow(_cursor, "productLine")
                        val _cursorIndexOfProductClass: Int = getColumnIndexOrThrow(_cursor, "productClass")
                        val _cursorIndexOfEshopUrl: Int = getColumnIndexOrThrow(_cursor, "eshopUrl")
                        val _cursorIndexOfMainImageUrl152: Int = getColumnIndexOrThrow(_cursor, "main_image_url152")
                        val _cursorIndexOfMainImageUrl304: Int = getColumnIndexOrThrow(_cursor, "main_image_url304")
                        val _cursorIndexOfMainImageUrl350: Int = getColumnIndexOrThrow(_cursor, "main_image_url350")
                        val _cursorIndexOfMainImageUrl456: Int = getColumnIndexOrThrow(_cursor, "main_image_url456")
                        val _cursorIndexOfMainImageUrl700: Int = getColumnIndexOrThrow(_cursor, "main_image_url700")
                        val _cursorIndexOfVendorSlug: Int = getColumnIndexOrThrow(_cursor, "vendor_slug")
                        val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(_cursor, "vendor_name")
                        val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "manual_url")
                        val _cursorIndexOfVersionHash: Int = getColumnIndexOrThrow(_cursor, "manual_versionHash")
                        val _cursorIndexOfUrl_1: Int = getColumnIndexOrThrow(_cursor, "faq_url")
                        val _cursorIndexOfVersionHash_1: Int = getColumnIndexOrThrow(_cursor, "faq_versionHash")
                        val _cursorIndexOfUrl_2: Int = getColumnIndexOrThrow(_cursor, "video_url")
                        val _cursorIndexOfVersionHash_2: Int = getColumnIndexOrThrow(_cursor, "video_versionHash")
                        val _collectionCount: ArrayMap<String, ArrayList<ProductCategoryEntity>> =
                            ArrayMap()
                        val _collectionCount_1: ArrayMap<String, ArrayList<ProductCountryCodeEntity>> =
                            ArrayMap()
                        while (_cursor.moveToNext()) {
                            val _key: String = _cursor.getString(_cursorIndexOfSlug)
                            if (!_collectionCount.containsKey(_key)) {
                                _collectionCount.put(_key, ArrayList())
                            }
                            val _key_1: String = _cursor.getString(_cursorIndexOfSlug)
                            if (!_collectionCount_1.containsKey(_key_1)) {
                                _collectionCount_1.put(_key_1, ArrayList())
                            }
                        }
                        _cursor.moveToPosition(-1)
                        // The relation maps are filled after the first pass and before any item is
                        // built. Moving these calls after the second loop would leave every list
                        // in the result empty.
                        populateCategories(_collectionCount)
                        populateCountryCodes(_collectionCount_1)
                        val _result: ArrayList<ProductEntityWithRelations> = ArrayList(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: ProductEntityWithRelations
                            val _tmpSlug: ProductSlug
                            _tmpSlug = ProductSlug(_cursor.getString(_cursorIndexOfSlug))
                            val _tmpName: String
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                            val _tmpProductLine: String?
                            if (_cursor.isNull(_cursorIndexOfProductLine)) {
                                _tmpProductLine = null
                            } else {
                                _tmpProductLine = _cursor.getString(_cursorIndexOfProductLine)
                            }
                            val _tmp: String?
                            if (_cursor.isNull(_cursorIndexOfProductClass)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfProductClass)
                            }
                            val _tmpProductClass: ProductClass?
                            _tmpProductClass = __productClassTypeConverter.toEnum(_tmp)
                            val _tmpEshopUrl: String?
                            if (_cursor.isNull(_cursorIndexOfEshopUrl)) {
                                _tmpEshopUrl = null
                            } else {
                                _tmpEshopUrl = _cursor.getString(_cursorIndexOfEshopUrl)
                            }
                            val _tmpMainImage: ProductImage
                            val _tmpL152: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl152)) {
                                _tmpL152 = null
                            } else {
                                _tmpL152 = _cursor.getString(_cursorIndexOfMainImageUrl152)
                            }
                            val _tmpL304: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl304)) {
                                _tmpL304 = null
                            } else {
                                _tmpL304 = _cursor.getString(_cursorIndexOfMainImageUrl304)
                            }
                            val _tmpL350: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl350)) {
                                _tmpL350 = null
                            } else {
                                _tmpL350 = _cursor.getString(_cursorIndexOfMainImageUrl350)
                            }
                            val _tmpL456: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl456)) {
                                _tmpL456 = null
                            } else {
                                _tmpL456 = _cursor.getString(_cursorIndexOfMainImageUrl456)
                            }
                            val _tmpL700: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl700)) {
                                _tmpL700 = null
                            } else {
                                _tmpL700 = _cursor.getString(_cursorIndexOfMainImageUrl700)
                            }
                            _tmpMainImage = ProductImage(_tmpL152, _tmpL304, _tmpL350, _tmpL456, _tmpL700)
                            val _tmpVendor: ProductVendorEntity
                            val _tmpSlug_1: String
                            _tmpSlug_1 = _cursor.getString(_cursorIndexOfVendorSlug)
                            val _tmpName_1: String
                            _tmpName_1 = _cursor.getString(_cursorIndexOfVendorName)
                            _tmpVendor = ProductVendorEntity(_tmpSlug_1, _tmpName_1)
                            val _tmpManual: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfVersionHash)) {
                                _tmpManual = null
                            } else {
                                val _tmpUrl: String
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                                val _tmpVersionHash: String
                                _tmpVersionHash = _cursor.getString(_cursorIndexOfVersionHash)
                                _tmpManual = ProductDocumentEntity(_tmpUrl, _tmpVersionHash)
                            }
                            val _tmpFaq: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfVersionHash_1)) {
                                _tmpFaq = null
                            } else {
                                val _tmpUrl_1: String
                                _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1)
                                val _tmpVersionHash_1: String
                                _tmpVersionHash_1 = _cursor.getString(_cursorIndexOfVersionHash_1)
                                _tmpFaq = ProductDocumentEntity(_tmpUrl_1, _tmpVersionHash_1)
                            }
                            val _tmpVideo: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_2) && _cursor.isNull(_cursorIndexOfVersionHash_2)) {
                                _tmpVideo = null
                            } else {
                                val _tmpUrl_2: String
                                _tmpUrl_2 = _cursor.getString(_cursorIndexOfUrl_2)
                                val _tmpVersionHash_2: String
                                _tmpVersionHash_2 = _cursor.getString(_cursorIndexOfVersionHash_2)
                                _tmpVideo = ProductDocumentEntity(_tmpUrl_2, _tmpVersionHash_2)
                            }
                            val _tmpProduct: ProductEntity
                            _tmpProduct = ProductEntity(
                                slug = _tmpSlug,
                                name = _tmpName,
                                mainImage = _tmpMainImage,
                                vendor = _tmpVendor,
                                manual = _tmpManual,
                                faq = _tmpFaq,
                                video = _tmpVideo,
                                productLine = _tmpProductLine,
                                productClass = _tmpProductClass,
                                eshopUrl = _tmpEshopUrl,
                            )
                            val _tmpCategoriesBySlug: ArrayList<ProductCategoryEntity>
                            val _tmpKey_2: String
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfSlug)
                            _tmpCategoriesBySlug = _collectionCount.getValue(_tmpKey_2)
                            val _tmpCountryCodesBySlug: ArrayList<ProductCountryCodeEntity>
                            val _tmpKey_3: String
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfSlug)
                            _tmpCountryCodesBySlug = _collectionCount_1.getValue(_tmpKey_3)
                            _item = ProductEntityWithRelations(
                                product = _tmpProduct,
                                categories = _tmpCategoriesBySlug,
                                countryCodes = _tmpCountryCodesBySlug,
                            )
                            _result.add(_item)
                        }
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                        // Released here rather than in a finalize, since this callable runs only
                        // once.
                        _statement.release()
                    }
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * The one-shot counterpart of observeCountryCodes: products that have this country code, each
     * with all of its categories and country codes.
     */
    public override suspend fun getByCountryCode(countryCode: String): List<ProductEntityWithRelations> {
        // The same join text as observeCountryCodes, so a product appears once per matching
        // ProductCountryCode row.
        val _sql: String = "\n            SELECT p.*\n            FROM Product AS p\n            JOIN ProductCountryCode AS pcc ON p.slug = pcc.productSlug\n              AND pcc.countryCode = ?\n        "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // The single placeholder takes the country code at index 1.
        _statement.bindString(_argIndex, countryCode)
        return CoroutinesRoom.execute(__db, true, createCancellationSignal(), object : Callable<List<ProductEntityWithRelations>> {
            public override fun call(): List<ProductEntityWithRelations> {
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, true, null)
                    try {
                        val _cursorIndexOfSlug: Int = getColumnIndexOrThrow(_cursor, "slug")
                        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfProductLine: Int = getColumnIndexOrThrow(_cursor, "productLine")
                        val _cursorIndexOfProductClass: Int = getColumnIndexOrThrow(_cursor, "productClass")
                        val _cursorIndexOfEshopUrl: Int = getColumnIndexOrThrow(_cursor, "eshopUrl")
                        val _cursorIndexOfMainImageUrl152: Int = getColumnIndexOrThrow(_cursor, "main_image_url152")
                        val _cursorIndexOfMainImageUrl304: Int = getColumnIndexOrThrow(_cursor, "main_image_url304")
                        val _cursorIndexOfMainImageUrl350: Int = getColumnIndexOrThrow(_cursor, "main_image_url350")
                        val _cursorIndexOfMainImageUrl456: Int = getColumnIndexOrThrow(_cursor, "main_image_url456")
                        val _cursorIndexOfMainImageUrl700: Int = getColumnIndexOrThrow(_cursor, "main_image_url700")
                        val _cursorIndexOfVendorSlug: Int = getColumnIndexOrThrow(_cursor, "vendor_slug")
                        val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(_cursor, "vendor_name")
                        val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "manual_url")
                        val _cursorIndexOfVersionHash: Int = getColumnIndexOrThrow(_cursor, "manual_versionHash")
                        val _cursorIndexOfUrl_1: Int = getColumnIndexOrThrow(_cursor, "faq_url")
                        val _cursorIndexOfVersionHash_1: Int = getColumnIndexOrThrow(_cursor, "faq_versionHash")
                        val _cursorIndexOfUrl_2: Int = getColumnIndexOrThrow(_cursor, "video_url")
                        val _cursorIndexOfVersionHash_2: Int = getColumnIndexOrThrow(_cursor, "video_versionHash")
                        val _collectionCount: ArrayMap<String, ArrayList<ProductCategoryEntity>> =
                            ArrayMap()
                        val _collectionCount_1: ArrayMap<String, ArrayList<ProductCountryCodeEntity>> =
                            ArrayMap()
                        while (_cursor.moveToNext()) {
                            val _key: String = _cursor.getString(_cursorIndexOfSlug)
                            if (!_collectionCount.containsKey(_key)) {
                                _collectionCount.put(_key, ArrayList())
                            }
                            val _key_1: String = _cursor.getString(_cursorIndexOfSlug)
                            if (!_collectionCount_1.containsKey(_key_1)) {
                                _collectionCount_1.put(_key_1, ArrayList())
                            }
                        }
                        _cursor.moveToPosition(-1)
                        // Loads all country codes of each product, so the matching code appears
                        // alongside any others the product has.
                        populateCategories(_collectionCount)
                        populateCountryCodes(_collectionCount_1)
                        val _result: ArrayList<ProductEntityWithRelations> = ArrayList(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: ProductEntityWithRelations
                            val _tmpSlug: ProductSlug
                            _tmpSlug = ProductSlug(_cursor.getString(_cursorIndexOfSlug))
                            val _tmpName: String
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                            val _tmpProductLine: String?
                            if (_cursor.isNull(_cursorIndexOfProductLine)) {
                                _tmpProductLine = null
                            } else {
                                _tmpProductLine = _cursor.getString(_cursorIndexOfProductLine)
                            }
                            val _tmp: String?
                            if (_cursor.isNull(_cursorIndexOfProductClass)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfProductClass)
                            }
                            val _tmpProductClass: ProductClass?
                            _tmpProductClass = __productClassTypeConverter.toEnum(_tmp)
                            val _tmpEshopUrl: String?
                            if (_cursor.isNull(_cursorIndexOfEshopUrl)) {
                                _tmpEshopUrl = null
                            } else {
                                _tmpEshopUrl = _cursor.getString(_cursorIndexOfEshopUrl)
                            }
                            val _tmpMainImage: ProductImage
                            val _tmpL152: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl152)) {
                                _tmpL152 = null
                            } else {
                                _tmpL152 = _cursor.getString(_cursorIndexOfMainImageUrl152)
                            }
                            val _tmpL304: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl304)) {
                                _tmpL304 = null
                            } else {
                                _tmpL304 = _cursor.getString(_cursorIndexOfMainImageUrl304)
                            }
                            val _tmpL350: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl350)) {
                                _tmpL350 = null
                            } else {
                                _tmpL350 = _cursor.getString(_cursorIndexOfMainImageUrl350)
                            }
                            val _tmpL456: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl456)) {
                                _tmpL456 = null
                            } else {
                                _tmpL456 = _cursor.getString(_cursorIndexOfMainImageUrl456)
                            }
                            val _tmpL700: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl700)) {
                                _tmpL700 = null
                            } else {
                                _tmpL700 = _cursor.getString(_cursorIndexOfMainImageUrl700)
                            }
                            _tmpMainImage = ProductImage(_tmpL152, _tmpL304, _tmpL350, _tmpL456, _tmpL700)
                            val _tmpVendor: ProductVendorEntity
                            val _tmpSlug_1: String
                            _tmpSlug_1 = _cursor.getString(_cursorIndexOfVendorSlug)
                            val _tmpName_1: String
                            _tmpName_1 = _cursor.getString(_cursorIndexOfVendorName)
                            _tmpVendor = ProductVendorEntity(_tmpSlug_1, _tmpName_1)
                            val _tmpManual: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfVersionHash)) {
                                _tmpManual = null
                            } else {
                                val _tmpUrl: String
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                                val _tmpVersionHash: String
                                _tmpVersionHash = _cursor.getString(_cursorIndexOfVersionHash)
                                _tmpManual = ProductDocumentEntity(_tmpUrl, _tmpVersionHash)
                            }
                            val _tmpFaq: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfVersionHash_1)) {
                                _tmpFaq = null
                            } else {
                                val _tmpUrl_1: String
                                _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1)
                                val _tmpVersionHash_1: String
                                _tmpVersionHash_1 = _cursor.getString(_cursorIndexOfVersionHash_1)
                                _tmpFaq = ProductDocumentEntity(_tmpUrl_1, _tmpVersionHash_1)
                            }
                            val _tmpVideo: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_2) && _cursor.isNull(_cursorIndexOfVersionHash_2)) {
                                _tmpVideo = null
                            } else {
                                val _tmpUrl_2: String
                                _tmpUrl_2 = _cursor.getString(_cursorIndexOfUrl_2)
                                val _tmpVersionHash_2: String
                                _tmpVersionHash_2 = _cursor.getString(_cursorIndexOfVersionHash_2)
                                _tmpVideo = ProductDocumentEntity(_tmpUrl_2, _tmpVersionHash_2)
                            }
                            val _tmpProduct: ProductEntity
                            _tmpProduct = ProductEntity(
                                slug = _tmpSlug,
                                name = _tmpName,
                                mainImage = _tmpMainImage,
                                vendor = _tmpVendor,
                                manual = _tmpManual,
                                faq = _tmpFaq,
                                video = _tmpVideo,
                                productLine = _tmpProductLine,
                                productClass = _tmpProductClass,
                                eshopUrl = _tmpEshopUrl,
                            )
                            val _tmpCategoriesBySlug: ArrayList<ProductCategoryEntity>
                            val _tmpKey_2: String
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfSlug)
                            _tmpCategoriesBySlug = _collectionCount.getValue(_tmpKey_2)
                            val _tmpCountryCodesBySlug: ArrayList<ProductCountryCodeEntity>
                            val _tmpKey_3: String
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfSlug)
                            _tmpCountryCodesBySlug = _collectionCount_1.getValue(_tmpKey_3)
                            _item = ProductEntityWithRelations(
                                product = _tmpProduct,
                                categories = _tmpCategoriesBySlug,
                                countryCodes = _tmpCountryCodesBySlug,
                            )
                            _result.add(_item)
                        }
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                        // The statement is released together with the cursor in this finally, and
                        // only then does the transaction end.
                        _statement.release()
                    }
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * The one-shot counterpart of observeByCategories. An empty categorySlugs list builds an IN
     * with no placeholders and binds nothing.
     */
    public override suspend fun getByCategories(categorySlugs: List<String>):
            List<ProductEntityWithRelations> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT p.*")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM Product AS p")
        _stringBuilder.append("\n")
        _stringBuilder.append("            WHERE p.slug IN (")
        _stringBuilder.append("\n")
        _stringBuilder.append("              SELECT pc.productSlug")
        _stringBuilder.append("\n")
        _stringBuilder.append("              FROM ProductCategory AS pc")
        _stringBuilder.append("\n")
        _stringBuilder.append("              WHERE pc.slug IN (")
        val _inputSize: Int = categorySlugs.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("              GROUP BY pc.productSlug")
        _stringBuilder.append("\n")
        _stringBuilder.append("            )")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        // _inputSize arguments, bound from index 1 in the loop below.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (_item: String in categorySlugs) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        // Runs the callable once inside Room's transaction context and returns the list to the
        // caller.
        return CoroutinesRoom.execute(__db, true, createCancellationSignal(), object : Callable<List<ProductEntityWithRelations>> {
            public override fun call(): List<ProductEntityWithRelations> {
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, true, null)
                    try {
                        val _cursorIndexOfSlug: Int = getColumnIndexOrThrow(_cursor, "slug")
                        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfProductLine: Int = getColumnIndexOrThrow(_cursor, "productLine")
                        val _cursorIndexOfProductClass: Int = getColumnIndexOrThrow(_cursor, "productClass")
                        val _cursorIndexOfEshopUrl: Int = getColumnIndexOrThrow(_cursor, "eshopUrl")
                        val _cursorIndexOfMainImageUrl152: Int = getColumnIndexOrThrow(_cursor, "main_image_url152")
                        val _cursorIndexOfMainImageUrl304: Int = getColumnIndexOrThrow(_cursor, "main_image_url304")
                        val _cursorIndexOfMainImageUrl350: Int = getColumnIndexOrThrow(_cursor, "main_image_url350")
                        val _cursorIndexOfMainImageUrl456: Int = getColumnIndexOrThrow(_cursor, "main_image_url456")
                        val _cursorIndexOfMainImageUrl700: Int = getColumnIndexOrThrow(_cursor, "main_image_url700")
                        val _cursorIndexOfVendorSlug: Int = getColumnIndexOrThrow(_cursor, "vendor_slug")
                        val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(_cursor, "vendor_name")
                        val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "manual_url")
                        val _cursorIndexOfVersionHash: Int = getColumnIndexOrThrow(_cursor, "manual_versionHash")
                        val _cursorIndexOfUrl_1: Int = getColumnIndexOrThrow(_cursor, "faq_url")
                        val _cursorIndexOfVersionHash_1: Int = getColumnIndexOrThrow(_cursor, "faq_versionHash")
                        val _cursorIndexOfUrl_2: Int = getColumnIndexOrThrow(_cursor, "video_url")
                        val _cursorIndexOfVersionHash_2: Int = getColumnIndexOrThrow(_cursor, "video_versionHash")
                        val _collectionCount: ArrayMap<String, ArrayList<ProductCategoryEntity>> =
                            ArrayMap()
                        val _collectionCount_1: ArrayMap<String, ArrayList<ProductCountryCodeEntity>> =
                            ArrayMap()
                        while (_cursor.moveToNext()) {
                            val _key: String = _cursor.getString(_cursorIndexOfSlug)
                            if (!_collectionCount.containsKey(_key)) {
                                _collectionCount.put(_key, ArrayList())
                            }
                            val _key_1: String = _cursor.getString(_cursorIndexOfSlug)
                            if (!_collectionCount_1.containsKey(_key_1)) {
                                _collectionCount_1.put(_key_1, ArrayList())
                            }
                        }
                        _cursor.moveToPosition(-1)
                        populateCategories(_collectionCount)
                        populateCountryCodes(_collectionCount_1)
                        val _result: ArrayList<ProductEntityWithRelations> = ArrayList(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item_1: ProductEntityWithRelations
                            val _tmpSlug: ProductSlug
                            _tmpSlug = ProductSlug(_cursor.getString(_cursorIndexOfSlug))
                            val _tmpName: String
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                            val _tmpProductLine: String?
                            if (_cursor.isNull(_cursorIndexOfProductLine)) {
                                _tmpProductLine = null
                            } else {
                                _tmpProductLine = _cursor.getString(_cursorIndexOfProductLine)
                            }
                            val _tmp: String?
                            if (_cursor.isNull(_cursorIndexOfProductClass)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfProductClass)
                            }
                            val _tmpProductClass: ProductClass?
                            _tmpProductClass = __productClassTypeConverter.toEnum(_tmp)
                            val _tmpEshopUrl: String?
                            if (_cursor.isNull(_cursorIndexOfEshopUrl)) {
                                _tmpEshopUrl = null
                            } else {
                                _tmpEshopUrl = _cursor.getString(_cursorIndexOfEshopUrl)
                            }
                            val _tmpMainImage: ProductImage
                            val _tmpL152: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl152)) {
                                _tmpL152 = null
                            } else {
                                _tmpL152 = _cursor.getString(_cursorIndexOfMainImageUrl152)
                            }
                            val _tmpL304: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl304)) {
                                _tmpL304 = null
                            } else {
                                _tmpL304 = _cursor.getString(_cursorIndexOfMainImageUrl304)
                            }
                            val _tmpL350: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl350)) {
                                _tmpL350 = null
                            } else {
                                _tmpL350 = _cursor.getString(_cursorIndexOfMainImageUrl350)
                            }
                            val _tmpL456: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl456)) {
                                _tmpL456 = null
                            } else {
                                _tmpL456 = _cursor.getString(_cursorIndexOfMainImageUrl456)
                            }
                            val _tmpL700: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl700)) {
                                _tmpL700 = null
                            } else {
                                _tmpL700 = _cursor.getString(_cursorIndexOfMainImageUrl700)
                            }
                            _tmpMainImage = ProductImage(_tmpL152, _tmpL304, _tmpL350, _tmpL456, _tmpL700)
                            val _tmpVendor: ProductVendorEntity
                            val _tmpSlug_1: String
                            _tmpSlug_1 = _cursor.getString(_cursorIndexOfVendorSlug)
                            val _tmpName_1: String
                            _tmpName_1 = _cursor.getString(_cursorIndexOfVendorName)
                            _tmpVendor = ProductVendorEntity(_tmpSlug_1, _tmpName_1)
                            val _tmpManual: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfVersionHash)) {
                                _tmpManual = null
                            } else {
                                val _tmpUrl: String
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                                val _tmpVersionHash: String
                                _tmpVersionHash = _cursor.getString(_cursorIndexOfVersionHash)
                                _tmpManual = ProductDocumentEntity(_tmpUrl, _tmpVersionHash)
                            }
                            val _tmpFaq: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfVersionHash_1)) {
                                _tmpFaq = null
                            } else {
                                val _tmpUrl_1: String
                                _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1)
                                val _tmpVersionHash_1: String
                                _tmpVersionHash_1 = _cursor.getString(_cursorIndexOfVersionHash_1)
                                _tmpFaq = ProductDocumentEntity(_tmpUrl_1, _tmpVersionHash_1)
                            }
                            val _tmpVideo: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_2) && _cursor.isNull(_cursorIndexOfVersionHash_2)) {
                                _tmpVideo = null
                            } else {
                                val _tmpUrl_2: String
                                _tmpUrl_2 = _cursor.getString(_cursorIndexOfUrl_2)
                                val _tmpVersionHash_2: String
                                _tmpVersionHash_2 = _cursor.getString(_cursorIndexOfVersionHash_2)
                                _tmpVideo = ProductDocumentEntity(_tmpUrl_2, _tmpVersionHash_2)
                            }
                            val _tmpProduct: ProductEntity
                            _tmpProduct = ProductEntity(
                                slug = _tmpSlug,
                                name = _tmpName,
                                mainImage = _tmpMainImage,
                                vendor = _tmpVendor,
                                manual = _tmpManual,
                                faq = _tmpFaq,
                                video = _tmpVideo,
                                productLine = _tmpProductLine,
                                productClass = _tmpProductClass,
                                eshopUrl = _tmpEshopUrl,
                            )
                            val _tmpCategoriesBySlug: ArrayList<ProductCategoryEntity>
                            val _tmpKey_2: String
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfSlug)
                            _tmpCategoriesBySlug = _collectionCount.getValue(_tmpKey_2)
                            val _tmpCountryCodesBySlug: ArrayList<ProductCountryCodeEntity>
                            val _tmpKey_3: String
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfSlug)
                            _tmpCountryCodesBySlug = _collectionCount_1.getValue(_tmpKey_3)
                            _item_1 = ProductEntityWithRelations(
                                product = _tmpProduct,
                                categories = _tmpCategoriesBySlug,
                                countryCodes = _tmpCountryCodesBySlug,
                            )
                            _result.add(_item_1)
                        }
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                        // Closing the cursor and releasing the statement share one finally, so
                        // both happen even if item building throws.
                        _statement.release()
                    }
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * A suspend lookup of one product by ProductSlug. It returns null when no row matches, and
     * otherwise the product with all of its categories and country codes.
     */
    public override suspend fun getProduct(slug: ProductSlug): ProductEntityWithRelations? {
        val _sql: String = "SELECT * FROM Product WHERE slug = ? LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // Unwraps the slug. A null value throws before the statement is bound or the query runs.
        val _data: String? = slug.value
        if (_data == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'ProductSlug' to a NOT NULL column.")
        }
        _statement.bindString(_argIndex, _data)
        return CoroutinesRoom.execute(__db, true, createCancellationSignal(), object : Callable<ProductEntityWithRelations?> {
            public override fun call(): ProductEntityWithRelations? {
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, true, null)
                    try {
                        val _cursorIndexOfSlug: Int = getColumnIndexOrThrow(_cursor, "slug")
                        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfProductLine: Int = getColumnIndexOrThrow(_cursor, "productLine")
                        val _cursorIndexOfProductClass: Int = getColumnIndexOrThrow(_cursor, "productClass")
                        val _cursorIndexOfEshopUrl: Int = getColumnIndexOrThrow(_cursor, "eshopUrl")
                        val _cursorIndexOfMainImageUrl152: Int = getColumnIndexOrThrow(_cursor, "main_image_url152")
                        val _cursorIndexOfMainImageUrl304: Int = getColumnIndexOrThrow(_cursor, "main_image_url304")
                        val _cursorIndexOfMainImageUrl350: Int = getColumnIndexOrThrow(_cursor, "main_image_url350")
                        val _cursorIndexOfMainImageUrl456: Int = getColumnIndexOrThrow(_cursor, "main_image_url456")
                        val _cursorIndexOfMainImageUrl700: Int = getColumnIndexOrThrow(_cursor, "main_image_url700")
                        val _cursorIndexOfVendorSlug: Int = getColumnIndexOrThrow(_cursor, "vendor_slug")
                        val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(_cursor, "vendor_name")
                        val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "manual_url")
                        val _cursorIndexOfVersionHash: Int = getColumnIndexOrThrow(_cursor, "manual_versionHash")
                        val _cursorIndexOfUrl_1: Int = getColumnIndexOrThrow(_cursor, "faq_url")
                        val _cursorIndexOfVersionHash_1: Int = getColumnIndexOrThrow(_cursor, "faq_versionHash")
                        val _cursorIndexOfUrl_2: Int = getColumnIndexOrThrow(_cursor, "video_url")
                        val _cursorIndexOfVersionHash_2: Int = getColumnIndexOrThrow(_cursor, "video_versionHash")
                        val _collectionCount: ArrayMap<String, ArrayList<ProductCategoryEntity>> =
                            ArrayMap()
                        val _collectionCount_1: ArrayMap<String, ArrayList<ProductCountryCodeEntity>> =
                            ArrayMap()
                        // With LIMIT 1, at most one slug is collected, so populateCategories
                        // issues a one-placeholder IN query, or none at all when the cursor is
                        // empty.
                        while (_cursor.moveToNext()) {
                            val _key: String = _cursor.getString(_cursorIndexOfSlug)
                            if (!_collectionCount.containsKey(_key)) {
                                _collectionCount.put(_key, ArrayList())
                            }
                            val _key_1: String = _cursor.getString(_cursorIndexOfSlug)
                            if (!_collectionCount_1.containsKey(_key_1)) {
                                _collectionCount_1.put(_key_1, ArrayList())
                            }
                        }
                        _cursor.moveToPosition(-1)
                        populateCategories(_collectionCount)
                        populateCountryCodes(_collectionCount_1)
                        // The result is built only if moveToFirst finds a row. The cursor was
                        // rewound, and moveToFirst goes to row 0 either way.
                        val _result: ProductEntityWithRelations?
                        if (_cursor.moveToFirst()) {
                            val _tmpProduct: ProductEntity
                            val _tmpSlug: ProductSlug
                            _tmpSlug = ProductSlug(_cursor.getString(_cursorIndexOfSlug))
                            val _tmpName: String
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                            val _tmpProductLine: String?
                            if (_cursor.isNull(_cursorIndexOfProductLine)) {
                                _tmpProductLine = null
                            } else {
                                _tmpProductLine = _cursor.getString(_cursorIndexOfProductLine)
                            }
                            val _tmp: String?
                            if (_cursor.isNull(_cursorIndexOfProductClass)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfProductClass)
                            }
                            val _tmpProductClass: ProductClass?
                            _tmpProductClass = __productClassTypeConverter.toEnum(_tmp)
                            val _tmpEshopUrl: String?
                            if (_cursor.isNull(_cursorIndexOfEshopUrl)) {
                                _tmpEshopUrl = null
                            } else {
                                _tmpEshopUrl = _cursor.getString(_cursorIndexOfEshopUrl)
                            }
                            val _tmpMainImage: ProductImage
                            val _tmpL152: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl152)) {
                                _tmpL152 = null
                            } else {
                                _tmpL152 = _cursor.getString(_cursorIndexOfMainImageUrl152)
                            }
                            val _tmpL304: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl304)) {
                                _tmpL304 = null
                            } else {
                                _tmpL304 = _cursor.getString(_cursorIndexOfMainImageUrl304)
                            }
                            val _tmpL350: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl350)) {
                                _tmpL350 = null
                            } else {
                                _tmpL350 = _cursor.getString(_cursorIndexOfMainImageUrl350)
                            }
                            val _tmpL456: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl456)) {
                                _tmpL456 = null
                            } else {
                                _tmpL456 = _cursor.getString(_cursorIndexOfMainImageUrl456)
                            }
                            val _tmpL700: String?
                            if (_cursor.isNull(_cursorIndexOfMainImageUrl700)) {
                                _tmpL700 = null
                            } else {
                                _tmpL700 = _cursor.getString(_cursorIndexOfMainImageUrl700)
                            }
                            _tmpMainImage = ProductImage(_tmpL152, _tmpL304, _tmpL350, _tmpL456, _tmpL700)
                            val _tmpVendor: ProductVendorEntity
                            val _tmpSlug_1: String
                            _tmpSlug_1 = _cursor.getString(_cursorIndexOfVendorSlug)
                            val _tmpName_1: String
                            _tmpName_1 = _cursor.getString(_cursorIndexOfVendorName)
                            _tmpVendor = ProductVendorEntity(_tmpSlug_1, _tmpName_1)
                            val _tmpManual: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfVersionHash)) {
                                _tmpManual = null
                            } else {
                                val _tmpUrl: String
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                                val _tmpVersionHash: String
                                _tmpVersionHash = _cursor.getString(_cursorIndexOfVersionHash)
                                _tmpManual = ProductDocumentEntity(_tmpUrl, _tmpVersionHash)
                            }
                            val _tmpFaq: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfVersionHash_1)) {
                                _tmpFaq = null
                            } else {
                                val _tmpUrl_1: String
                                _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1)
                                val _tmpVersionHash_1: String
                                _tmpVersionHash_1 = _cursor.getString(_cursorIndexOfVersionHash_1)
                                _tmpFaq = ProductDocumentEntity(_tmpUrl_1, _tmpVersionHash_1)
                            }
                            val _tmpVideo: ProductDocumentEntity?
                            if (_cursor.isNull(_cursorIndexOfUrl_2) && _cursor.isNull(_cursorIndexOfVersionHash_2)) {
                                _tmpVideo = null
                            } else {
                                val _tmpUrl_2: String
                                _tmpUrl_2 = _cursor.getString(_cursorIndexOfUrl_2)
                                val _tmpVersionHash_2: String
                                _tmpVersionHash_2 = _cursor.getString(_cursorIndexOfVersionHash_2)
                                _tmpVideo = ProductDocumentEntity(_tmpUrl_2, _tmpVersionHash_2)
                            }
                            _tmpProduct = ProductEntity(
                                slug = _tmpSlug,
                                name = _tmpName,
                                mainImage = _tmpMainImage,
                                vendor = _tmpVendor,
                                manual = _tmpManual,
                                faq = _tmpFaq,
                                video = _tmpVideo,
                                productLine = _tmpProductLine,
                                productClass = _tmpProductClass,
                                eshopUrl = _tmpEshopUrl,
                            )
                            val _tmpCategoriesBySlug: ArrayList<ProductCategoryEntity>
                            val _tmpKey_2: String
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfSlug)
                            _tmpCategoriesBySlug = _collectionCount.getValue(_tmpKey_2)
                            val _tmpCountryCodesBySlug: ArrayList<ProductCountryCodeEntity>
                            val _tmpKey_3: String
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfSlug)
                            _tmpCountryCodesBySlug = _collectionCount_1.getValue(_tmpKey_3)
                            _result = ProductEntityWithRelations(
                                product = _tmpProduct,
                                categories = _tmpCategoriesBySlug,
                                countryCodes = _tmpCountryCodesBySlug,
                            )
                        } else {
                            // A slug with no row yields null, and the transaction still commits.
                            _result = null
                        }
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                        // Released right after the single run, since the statement was acquired
                        // for this call only.
                        _statement.release()
                    }
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Deletes every Product row whose slug is NOT in slugs, keeping only the listed products.
     * Example: with a, b and c stored, slugs [a, c] delete b. The work runs through
     * DeleteStaleProductsCallable inside Room's transaction context.
     */
    public override suspend fun deleteProductsBySlugs(slugs: List<ProductSlug>):
            Unit = CoroutinesRoom.execute(__db, true, DeleteStaleProductsCallable(slugs, this))

    /**
     * Fills, in place, the lists already stored in _map with the ProductCategory rows for each
     * key. Nothing is returned, and keys without rows keep empty lists. The query runs inside
     * whatever transaction the caller holds.
     */
    private fun populateCategories(_map: ArrayMap<String, ArrayList<ProductCategoryEntity>>) {
        val __mapKeySet: Set<String> = _map.keys
        // No keys means no query at all, which is the case when the main query returned no rows.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay under SQLite's bind-argument limit.
        if (_map.size > 999) {
            // recursiveFetchArrayMap splits _map into chunk maps of at most 999 entries and calls
            // this function on each. Example: 2500 keys give chunks of 999, 999 and 502. Passing
            // true marks the values as collections, so the chunk maps carry the same ArrayList
            // objects, and filling them fills _map.
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                populateCategories(_tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        // Selects productSlug first and slug second. The reads by column positions 0 and 1 below
        // depend on this order.
        _stringBuilder.append("SELECT `productSlug`,`slug` FROM `ProductCategory` WHERE `productSlug` IN (")
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // One argument per key; the 0 + form shows that no fixed arguments come before the keys.
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Keys are bound in key-set iteration order. That order does not matter, because result
        // rows are matched back to lists by productSlug.
        for (_item: String in __mapKeySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        // Runs synchronously on the calling thread, inside the transaction that the calling
        // query's callable opened.
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            // A missing productSlug column gives -1, and every list is left empty. The finally
            // below still closes the cursor.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "productSlug")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String = _cursor.getString(_itemKeyIndex)
                // A row whose productSlug has no list in _map is skipped.
                val _tmpRelation: ArrayList<ProductCategoryEntity>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: ProductCategoryEntity
                    val _tmpProductSlug: ProductSlug
                    // The product slug is at position 0 and the category slug at position 1,
                    // matching the SELECT list above.
                    _tmpProductSlug = ProductSlug(_cursor.getString(0))
                    val _tmpSlug: String
                    _tmpSlug = _cursor.getString(1)
                    _item_1 = ProductCategoryEntity(_tmpProductSlug, _tmpSlug)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Does for ProductCountryCode what populateCategories does for ProductCategory. For every
     * matching row it appends a ProductCountryCodeEntity to the list of that key, and keys without
     * rows keep empty lists.
     */
    private fun populateCountryCodes(_map: ArrayMap<String, ArrayList<ProductCountryCodeEntity>>) {
        val __mapKeySet: Set<String> = _map.keys
        // Returns before building any SQL when there are no keys, so an empty IN list is never
        // sent from here.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay under SQLite's bind-argument limit.
        if (_map.size > 999) {
            // Chunked recursion for key sets above 999 entries. Each chunk runs its own IN query,
            // so 1000 keys cost two queries, one of 999 keys and one of 1.
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                populateCountryCodes(_tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = newStringBuilder()
        // countryCode is the second selected column and is read by position 1.
        _stringBuilder.append("SELECT `productSlug`,`countryCode` FROM `ProductCountryCode` WHERE `productSlug` IN (")
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            // The early return on a missing key column happens inside the try, so the finally
            // still closes this cursor.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "productSlug")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String = _cursor.getString(_itemKeyIndex)
                // Looks up by the raw productSlug string, the same form the callers used as keys.
                val _tmpRelation: ArrayList<ProductCountryCodeEntity>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: ProductCountryCodeEntity
                    val _tmpProductSlug: ProductSlug
                    // Position 0 holds the product slug, which is wrapped in ProductSlug again for
                    // the entity.
                    _tmpProductSlug = ProductSlug(_cursor.getString(0))
                    val _tmpCountryCode: String
                    _tmpCountryCode = _cursor.getString(1)
                    _item_1 = ProductCountryCodeEntity(_tmpProductSlug, _tmpCountryCode)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Room reads this list to learn which converter classes must be supplied when the database is
     * built. It is empty because the only converter used here is created directly by the field
     * __productClassTypeConverter.
     */
    public companion object {
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

/**
 * The Callable handed to CoroutinesRoom.execute by deleteProductsBySlugs; call just runs
 * deleteStaleProducts. It keeps the dao only to reach dao.__db for compiling and for the
 * transaction.
 */
internal class DeleteStaleProductsCallable(private val slugs: List<ProductSlug>, private val dao: ProductDaoImpl) : Callable<Unit> {
	/**
	 * Deletes products from the 'Product' table that are not in the provided list of product slugs.
	 */
	fun deleteStaleProducts() {
		// The SQL is built on every call, because the number of NOT IN placeholders equals
		// slugs.size.
		val stringBuilder = newStringBuilder()
		stringBuilder.append("DELETE FROM Product WHERE slug NOT IN (")
		val size: Int = slugs.size
		// One ? per slug. With slugs [a, c] the text becomes DELETE FROM Product WHERE slug NOT IN
		// (?,?).
		appendPlaceholders(stringBuilder, size)
		stringBuilder.append(")")
		val query: String = stringBuilder.toString()
		// Compiled fresh on each call instead of being taken from a shared slot, since its text
		// changes with the list length.
		val wStmt: SupportSQLiteStatement = dao.__db.compileStatement(query)

		var _stmtIndex = 1
		// Binds the slugs in list order from index 1, matching the placeholders.
		for (slug in slugs) {
			val value: ProductSlug = slug
			val v: String? = value.value
			// A ProductSlug holding null throws here, after compilation but before the transaction
			// opens, so no row is deleted.
			if (v == null) {
				throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ProductSlug' to a NOT NULL column.")
			}
			wStmt.bindString(_stmtIndex, v)
			_stmtIndex++
		}

		// The single DELETE runs inside its own transaction, so it commits or rolls back as a
		// whole.
		dao.__db.beginTransaction()
		try {
			wStmt.executeUpdateDelete()
			dao.__db.setTransactionSuccessful()
		} finally {
			dao.__db.endTransaction()
		}
	}

	/**
	 * Entry point required by Callable; it runs the delete and returns Unit.
	 */
	override fun call() {
		deleteStaleProducts()
	}
}

/**
 * Binds ProductCategoryEntity objects to the ProductCategory insert that insertCategories uses.
 */
internal class ProductCategoryInsertAdapter : EntityInsertionAdapter<ProductCategoryEntity> {
	constructor(database: RoomDatabase) : super(database)

	protected override fun createQuery(): String {
		// OR IGNORE means a row that violates a constraint is dropped silently, and the remaining
		// rows of the batch are still inserted.
		return "INSERT OR IGNORE INTO `ProductCategory` (`productSlug`,`slug`) VALUES (?,?)"
	}

	/**
	 * Parameter 1 takes the product slug and parameter 2 the category slug, in the column order
	 * written in createQuery.
	 */
	override fun bind(statement: SupportSQLiteStatement, entity: ProductCategoryEntity) {
		val _tmp: String? = entity.productSlug.value
		// A null ProductSlug value throws, which ends the insert call and, inside
		// insertCategories, rolls back its transaction.
		if (_tmp == null) {
			throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ProductSlug' to a NOT NULL column.")
		}
		statement.bindString(1, _tmp)
		statement.bindString(2, entity.slug)
	}
}

/**
 * Binds ProductCountryCodeEntity objects for insertCountryCodes, with the same skip-on-conflict
 * rule as the category adapter.
 */
internal class ProductCountryCodeInsertAdapter : EntityInsertionAdapter<ProductCountryCodeEntity> {
	constructor(database: RoomDatabase) : super(database)

	protected override fun createQuery(): String {
		// The column list productSlug, countryCode fixes the parameter order at 1 and 2.
		return "INSERT OR IGNORE INTO `ProductCountryCode` (`productSlug`,`countryCode`) VALUES (?,?)"
	}

	/**
	 * Unwraps the product slug and rejects null, then binds the country code string at index 2.
	 */
	override fun bind(statement: SupportSQLiteStatement, entity: ProductCountryCodeEntity) {
		val _tmp: String? = entity.productSlug.value
		if (_tmp == null) {
			throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ProductSlug' to a NOT NULL column.")
		}
		statement.bindString(1, _tmp)
		statement.bindString(2, entity.countryCode)
	}
}

/**
 * A plain INSERT for Product, used as the first step of the upsert. It has no conflict clause, so
 * an existing slug raises the constraint error that makes the upsert adapter fall back to
 * ProductUpdateAdapter.
 */
internal class ProductInsertAdapter(__db: RoomDatabase, private val dao: ProductDaoImpl) : EntityInsertionAdapter<ProductEntity>(__db) {
	protected override fun createQuery(): String {
		// Eighteen columns and eighteen placeholders. bind fills them by position 1 to 18 in
		// exactly this order, so adding or moving a column means changing this SQL, every index in
		// bind, and the update adapter together.
		return "INSERT INTO `Product` (`slug`,`name`,`productLine`,`productClass`,`eshopUrl`,`main_image_url152`,`main_image_url304`,`main_image_url350`,`main_image_url456`,`main_image_url700`,`vendor_slug`,`vendor_name`,`manual_url`,`manual_versionHash`,`faq_url`,`faq_versionHash`,`video_url`,`video_versionHash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
	}

	/**
	 * Nullable fields get bindNull and present ones get bindString. The nested image, vendor and
	 * documents are flattened into their prefixed columns.
	 */
	override fun bind(statement: SupportSQLiteStatement, entity: ProductEntity) {
		val _tmp: String? = entity.slug.value
		if (_tmp == null) {
			throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ProductSlug' to a NOT NULL column.")
		}
		statement.bindString(1, _tmp)
		statement.bindString(2, entity.name)
		val _tmp_1: String? = entity.productLine
		if (_tmp_1 == null) {
			statement.bindNull(3)
		} else {
			statement.bindString(3, _tmp_1)
		}
		// productClass goes through the dao's shared converter, and a null result is stored as
		// NULL.
		val _tmp_2: String? = dao.__productClassTypeConverter.fromEnum(entity.productClass)
		if (_tmp_2 == null) {
			statement.bindNull(4)
		} else {
			statement.bindString(4, _tmp_2)
		}
		val _tmp_3: String? = entity.eshopUrl
		if (_tmp_3 == null) {
			statement.bindNull(5)
		} else {
			statement.bindString(5, _tmp_3)
		}
		// The image sizes map to parameters 6 to 10, each NULL when its URL is absent.
		val _tmp_4 = entity.mainImage
		val _tmp_5: String? = _tmp_4.url152
		if (_tmp_5 == null) {
			statement.bindNull(6)
		} else {
			statement.bindString(6, _tmp_5)
		}
		val _tmp_6: String? = _tmp_4.url304
		if (_tmp_6 == null) {
			statement.bindNull(7)
		} else {
			statement.bindString(7, _tmp_6)
		}
		val _tmp_7: String? = _tmp_4.url350
		if (_tmp_7 == null) {
			statement.bindNull(8)
		} else {
			statement.bindString(8, _tmp_7)
		}
		val _tmp_8: String? = _tmp_4.url456
		if (_tmp_8 == null) {
			statement.bindNull(9)
		} else {
			statement.bindString(9, _tmp_8)
		}
		val _tmp_9: String? = _tmp_4.url700
		if (_tmp_9 == null) {
			statement.bindNull(10)
		} else {
			statement.bindString(10, _tmp_9)
		}
		// The vendor slug and name are bound unconditionally at positions 11 and 12.
		val _tmp_10 = entity.vendor
		statement.bindString(11, _tmp_10.slug)
		statement.bindString(12, _tmp_10.name)
		// A present manual binds both url and versionHash, and an absent one binds NULL to both.
		// Both NULL is the shape the readers turn back into a null document.
		val _tmp_11 = entity.manual
		if (_tmp_11 != null) {
			statement.bindString(13, _tmp_11.url)
			statement.bindString(14, _tmp_11.versionHash)
		} else {
			statement.bindNull(13)
			statement.bindNull(14)
		}
		// The FAQ uses parameters 15 and 16 and the video uses 17 and 18, with the same
		// both-or-neither rule.
		val _tmp_12 = entity.faq
		if (_tmp_12 != null) {
			statement.bindString(15, _tmp_12.url)
			statement.bindString(16, _tmp_12.versionHash)
		} else {
			statement.bindNull(15)
			statement.bindNull(16)
		}
		val _tmp_13 = entity.video
		if (_tmp_13 != null) {
			statement.bindString(17, _tmp_13.url)
			statement.bindString(18, _tmp_13.versionHash)
		} else {
			statement.bindNull(17)
			statement.bindNull(18)
		}
	}
}

/**
 * The second half of the upsert: it rewrites all columns of the row whose slug equals the entity's
 * slug.
 */
internal class ProductUpdateAdapter(__db: RoomDatabase, private val dao: ProductDaoImpl) : EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
	protected override fun createQuery(): String {
		// Parameters 1 to 18 follow the same column order as ProductInsertAdapter, and parameter
		// 19 belongs to the WHERE clause. The slug is set to its own value, so the key never
		// changes through this adapter.
		return "UPDATE `Product` SET `slug` = ?,`name` = ?,`productLine` = ?,`productClass` = ?,`eshopUrl` = ?,`main_image_url152` = ?,`main_image_url304` = ?,`main_image_url350` = ?,`main_image_url456` = ?,`main_image_url700` = ?,`vendor_slug` = ?,`vendor_name` = ?,`manual_url` = ?,`manual_versionHash` = ?,`faq_url` = ?,`faq_versionHash` = ?,`video_url` = ?,`video_versionHash` = ? WHERE `slug` = ?"
	}

	/**
	 * Binds the same values at positions 1 to 18 as ProductInsertAdapter.bind, then the slug once
	 * more.
	 */
	override fun bind(statement: SupportSQLiteStatement, entity: ProductEntity) {
		val _tmp: String? = entity.slug.value
		if (_tmp == null) {
			throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ProductSlug' to a NOT NULL column.")
		}
		statement.bindString(1, _tmp)
		statement.bindString(2, entity.name)
		val _tmp_1: String? = entity.productLine
		if (_tmp_1 == null) {
			statement.bindNull(3)
		} else {
			statement.bindString(3, _tmp_1)
		}
		// The same converter instance as the insert path, so an update stores productClass text in
		// the same form as an insert.
		val _tmp_2: String? = dao.__productClassTypeConverter.fromEnum(entity.productClass)
		if (_tmp_2 == null) {
			statement.bindNull(4)
		} else {
			statement.bindString(4, _tmp_2)
		}
		val _tmp_3: String? = entity.eshopUrl
		if (_tmp_3 == null) {
			statement.bindNull(5)
		} else {
			statement.bindString(5, _tmp_3)
		}
		val _tmp_4 = entity.mainImage
		val _tmp_5: String? = _tmp_4.url152
		if (_tmp_5 == null) {
			statement.bindNull(6)
		} else {
			statement.bindString(6, _tmp_5)
		}
		val _tmp_6: String? = _tmp_4.url304
		if (_tmp_6 == null) {
			statement.bindNull(7)
		} else {
			statement.bindString(7, _tmp_6)
		}
		val _tmp_7: String? = _tmp_4.url350
		if (_tmp_7 == null) {
			statement.bindNull(8)
		} else {
			statement.bindString(8, _tmp_7)
		}
		val _tmp_8: String? = _tmp_4.url456
		if (_tmp_8 == null) {
			statement.bindNull(9)
		} else {
			statement.bindString(9, _tmp_8)
		}
		val _tmp_9: String? = _tmp_4.url700
		if (_tmp_9 == null) {
			statement.bindNull(10)
		} else {
			statement.bindString(10, _tmp_9)
		}
		val _tmp_10 = entity.vendor
		statement.bindString(11, _tmp_10.slug)
		statement.bindString(12, _tmp_10.name)
		val _tmp_11 = entity.manual
		if (_tmp_11 != null) {
			statement.bindString(13, _tmp_11.url)
			statement.bindString(14, _tmp_11.versionHash)
		} else {
			statement.bindNull(13)
			statement.bindNull(14)
		}
		val _tmp_12 = entity.faq
		if (_tmp_12 != null) {
			statement.bindString(15, _tmp_12.url)
			statement.bindString(16, _tmp_12.versionHash)
		} else {
			statement.bindNull(15)
			statement.bindNull(16)
		}
		val _tmp_13 = entity.video
		if (_tmp_13 != null) {
			statement.bindString(17, _tmp_13.url)
			statement.bindString(18, _tmp_13.versionHash)
		} else {
			statement.bindNull(17)
			statement.bindNull(18)
		}
		// Slug again for the WHERE clause
		val _tmp_14: String? = entity.slug.value
		if (_tmp_14 == null) {
			throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ProductSlug' to a NOT NULL column.")
		}
		// Index 19 is the last placeholder. It takes the same string as index 1, so the WHERE
		// clause targets the row being rewritten.
		statement.bindString(19, _tmp_14)
	}
}

/**
 * A standalone SharedSQLiteStatement with the same DELETE text as
 * __preparedStmtOfDeleteProductCountryCodes. A user binds productSlug at index 1 after acquire and
 * releases the statement afterwards.
 */
internal class DeleteProductCountryCodesQuery : SharedSQLiteStatement {
	constructor(database: RoomDatabase) : super(database)

	public override fun createQuery(): String {
		val _query: String = "DELETE FROM ProductCountryCode WHERE productSlug = ?"
		return _query
	}
}

/**
 * Clears ProductCountryCode with no parameters, using the same text as
 * __preparedStmtOfDeleteAllProductCountryCodes.
 */
internal class DeleteAllProductCountryCodesQuery : SharedSQLiteStatement {
	constructor(database: RoomDatabase) : super(database)

	public override fun createQuery(): String {
		val _query: String = "DELETE FROM ProductCountryCode"
		return _query
	}
}

/**
 * Per-product category delete with one productSlug parameter at index 1.
 */
internal class DeleteProductCategoriesQuery : SharedSQLiteStatement {
	constructor(database: RoomDatabase) : super(database)

	public override fun createQuery(): String {
		val _query: String = "DELETE FROM ProductCategory WHERE productSlug = ?"
		return _query
	}
}

/**
 * Clears every ProductCategory row and takes no parameters.
 */
internal class DeleteAllProductCategoriesQuery : SharedSQLiteStatement {
	constructor(database: RoomDatabase) : super(database)

	public override fun createQuery(): String {
		val _query: String = "DELETE FROM ProductCategory"
		return _query
	}
}
