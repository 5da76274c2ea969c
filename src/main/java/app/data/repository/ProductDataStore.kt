/*
 * Declares the storage operations for products and their country-code and category rows: suspend
 * writes, Flow observers that emit query results, and one-shot reads. Default methods compose the
 * primitive writes. deleteAndSaveProducts rebuilds all three tables from a full list.
 * updateProducts upserts only the given products and replaces just their link rows. Each default
 * method deletes before it inserts, so reversing the order would wipe rows it had just written.
 */
package app.data.repository

import com.pelrano.selterix.data.model.db.product.ProductCategoryEntity
import com.pelrano.selterix.data.model.db.product.ProductCountryCodeEntity
import com.pelrano.selterix.data.model.db.product.ProductEntity
import com.pelrano.selterix.data.model.db.product.ProductEntityWithRelations
import kotlinx.coroutines.flow.Flow
import app.soothing.mode.ProductSlug

/**
 * Room DAO of the Product, ProductCountryCode and ProductCategory tables (ProductDaoImpl). The
 * members with bodies are the multi-step writes, which ProductDaoImpl runs in one transaction each.
 */
interface ProductDataStore {
    suspend fun insertProducts(products: List<ProductEntity>)
    suspend fun clearCountryCodes(slug: ProductSlug)
    suspend fun clearCategories(slug: ProductSlug)
    suspend fun insertCountryCodes(categories: List<ProductCountryCodeEntity>)
    suspend fun insertCategories(categories: List<ProductCategoryEntity>)
    suspend fun deleteAllCountryCodes()
    suspend fun deleteAllCategories()
    suspend fun deleteProductsBySlugs(slugs: List<ProductSlug>)

    fun observeAll(): Flow<List<ProductEntityWithRelations>>
    fun observeProduct(slug: String): Flow<ProductEntityWithRelations?>
    fun observeCountryCodes(countryCode: String): Flow<List<ProductEntityWithRelations>>
    fun observeCategories(countryCode: String, categorySlugs: List<String>): Flow<List<ProductEntityWithRelations>>
    fun observeByCategories(categorySlugs: List<String>): Flow<List<ProductEntityWithRelations>>
    suspend fun loadAll(): List<ProductEntityWithRelations>
    suspend fun getByCountryCodeAndCategories(countryCode: String, categorySlugs: List<String>): List<ProductEntityWithRelations>
    suspend fun getByCountryCode(countryCode: String): List<ProductEntityWithRelations>
    suspend fun getByCategories(categorySlugs: List<String>): List<ProductEntityWithRelations>
    suspend fun getProduct(slug: ProductSlug): ProductEntityWithRelations?

    // Replaces every stored category with the ones in the map
    suspend fun insertCategoryMap(categories: Map<String, List<ProductCategoryEntity>>) {
        deleteAllCategories()
        // Only the map values are used and the keys are ignored. An empty map still clears the
        // table, because the early return comes after the delete.
        val list = categories.values.flatten()
        if (list.isEmpty()) return
        insertCategories(list)
    }

    // Replaces every stored country code with the ones in the map
    suspend fun insertCountryCodeMap(countryCodes: Map<String, List<ProductCountryCodeEntity>>) {
        deleteAllCountryCodes()
        val list = countryCodes.values.flatten()
        if (list.isEmpty()) return
        insertCountryCodes(list)
    }

    suspend fun replaceCountryCodes(slug: String, countryCodes: List<String>) {
        clearCountryCodes(ProductSlug(slug))
        // Passing an empty list removes every country code for this slug, and no insert follows.
        if (countryCodes.isEmpty()) return
        // Each code becomes one row paired with the slug, so slug "x" with ["DE","FR"] gives the
        // rows (x, DE) and (x, FR).
        insertCountryCodes(countryCodes.map { ProductCountryCodeEntity(ProductSlug(slug), it) })
    }

    suspend fun replaceCategoriesFor(slug: String, categorySlugs: List<String>) {
        clearCategories(ProductSlug(slug))
        if (categorySlugs.isEmpty()) return
        insertCategories(categorySlugs.map { ProductCategoryEntity(ProductSlug(slug), it) })
    }

    // Saves the products, then deletes every stored product missing from the list
    suspend fun insertProductsOnly(slugs: List<ProductEntity>) {
        insertProducts(slugs)
        // Only the slugs of the products just saved are passed, so which rows go depends on the
        // query behind deleteProductsBySlugs.
        deleteProductsBySlugs(slugs.map { it.slug })
    }

    suspend fun deleteAndSaveProducts(products: List<ProductEntityWithRelations>) {
        insertProductsOnly(products.map { it.product })
        // associate keeps the last entry for a duplicate key, so if two products share slug "a",
        // only the second one's country codes are stored.
        insertCountryCodeMap(products.associate { it.product.slug.value to it.countryCodes })
        insertCategoryMap(products.associate { it.product.slug.value to it.categories })
    }

    suspend fun updateProducts(products: List<ProductEntityWithRelations>) {
        // Products left out of the list keep both their product rows and their link rows.
        insertProducts(products.map { it.product })
        products.forEach {
            val slug = it.product.slug.value
            // Codes and categories are replaced per product, so a product listed with empty lists
            // ends up with none of either.
            replaceCountryCodes(slug, it.countryCodes.map { c -> c.countryCode })
            replaceCategoriesFor(slug, it.categories.map { c -> c.slug })
        }
    }
}
