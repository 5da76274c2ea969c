package app.data.repository

import com.pelrano.selterix.data.model.db.product.ProductCategoryEntity
import com.pelrano.selterix.data.model.db.product.ProductCountryCodeEntity
import com.pelrano.selterix.data.model.db.product.ProductEntity
import com.pelrano.selterix.data.model.db.product.ProductEntityWithRelations
import kotlinx.coroutines.flow.Flow
import app.soothing.mode.ProductSlug

interface ProductDataStore {
    suspend fun loadAll()
    fun observeAll(): Flow<List<ProductEntityWithRelations>>
    suspend fun insertProducts(products: List<ProductEntity>)
    suspend fun insertProductsOnly(products: List<ProductEntity>)
    suspend fun deleteAllCountryCodes()
    suspend fun deleteAllCategories()

    // Replaces every stored category with the ones in the map
    suspend fun insertCategoryMap(map: Map<ProductSlug, List<String>>) {
        deleteAllCategories()
        val list = buildList {
            map.forEach { (slug, categories) ->
                addAll(categories.map { ProductCategoryEntity(slug, it) })
            }
        }
        // The delete above runs before this check, so an empty map still clears every stored
        // category. Only the insert is skipped.
        if (list.isEmpty()) return
        insertCategories(list)
    }

    // Replaces every stored country code with the ones in the map
    suspend fun insertCountryCodeMap(map: Map<ProductSlug, List<String>>) {
        deleteAllCountryCodes()
        val list = buildList {
            map.forEach { (slug, codes) ->
                addAll(codes.map { ProductCountryCodeEntity(slug, it) })
            }
        }
        // As with categories, an empty map still clears every stored country code.
        if (list.isEmpty()) return
        insertCountryCodes(list)
    }

    suspend fun insertCategories(categories: List<ProductCategoryEntity>)
    suspend fun insertCountryCodes(countryCodes: List<ProductCountryCodeEntity>)
    fun observeProduct(slug: String): Flow<ProductEntityWithRelations?>
    fun observeCategories(slug: String, allCategories: List<String?>): Flow<List<ProductCategoryEntity>>
    fun observeCountryCodes(slug: String): Flow<List<ProductCountryCodeEntity>>
    suspend fun deleteCategories(slug: ProductSlug)
    suspend fun deleteCountryCodes(slug: String)
    suspend fun clearCountryCodes(slug: ProductSlug)
    suspend fun clearCategories(slug: String)
    suspend fun updateBySlug(slug: String, values: List<String>)

    suspend fun replaceCountryCodes(slug: ProductSlug, countryCodes: List<String>) {
        clearCountryCodes(slug)
        // Clearing runs before this check, so an empty list removes all country codes stored for
        // this slug.
        if (countryCodes.isEmpty()) return
        insertCountryCodes(countryCodes.map { ProductCountryCodeEntity(slug, it) })
    }

    suspend fun replaceCategories(slug: ProductSlug, categories: List<String>) {
        deleteCategories(slug)
        if (categories.isEmpty()) return
        insertCategories(categories.map { ProductCategoryEntity(slug, it) })
    }

    fun observeProductsBySlugs(slugs: List<ProductSlug>): Flow<List<ProductEntity>>
    suspend fun deleteProductsBySlugs(slugs: List<ProductSlug>)

    suspend fun saveSlugs(products: List<ProductEntity>) {
        insertProducts(products)
        val slugs = products.map { it.slug }
        deleteProductsBySlugs(slugs)
    }

    suspend fun saveRelations(products: List<ProductEntityWithRelations>) {
        insertProductsOnly(products.map { it.product })
        // associate keeps only the last entry for each slug, so when two products share a slug,
        // only the last one's codes and categories are stored. Both map inserts first delete the
        // whole table, so relations of products missing from this list are removed.
        insertCountryCodeMap(
            products.associate {
                it.product.slug to it.countryCodes.map { c -> c.countryCode }
            }
        )
        insertCategoryMap(
            products.associate {
                it.product.slug to it.categories.map { c -> c.slug }
            }
        )
    }

    suspend fun saveProductRelations(products: List<ProductEntityWithRelations>) {
        insertProducts(products.map { it.product })
        // Relations are replaced one slug at a time, so rows belonging to products outside this
        // list stay in place.
        products.forEach {
            val slug = it.product.slug
            replaceCountryCodes(slug, it.countryCodes.map { c -> c.countryCode })
            replaceCategories(slug, it.categories.map { c -> c.slug })
        }
    }
}
