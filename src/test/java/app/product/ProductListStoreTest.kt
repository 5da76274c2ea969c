/*
 * Checks the save paths of ProductDataStore, deleteAndSaveProducts and updateProducts, which
 * Tables inherits without overriding, over product, category and country-code rows held in plain
 * lists. Tables implements only the single-table writes those paths call, and stored() rebuilds
 * products from the lists with ProductConverter, so each test reads back what the save left
 * behind. The read methods of the interface return empty results and are not used. The tests
 * compare a full save, which is expected to drop the relations of products missing from its list,
 * with a per-product update that is expected to leave other products' relations alone.
 */
package app.product

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.repository.ProductDataStore
import app.image.ProductImage
import app.product4.Product
import app.product4.ProductDocument
import app.product4.ProductVendor
import app.soothing.mode.ProductClass
import app.soothing.mode.ProductSlug
import com.pelrano.selterix.data.model.db.product.ProductCategoryEntity
import com.pelrano.selterix.data.model.db.product.ProductCountryCodeEntity
import com.pelrano.selterix.data.model.db.product.ProductEntity
import com.pelrano.selterix.data.model.db.product.ProductEntityWithRelations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ProductListStoreTest {

    /** Rows kept in lists, as the product tables hold them. */
    private class Tables : ProductDataStore {
        /**
         * One list per table; relations are linked to products only by their productSlug.
         */
        val products = mutableListOf<ProductEntity>()
        val categories = mutableListOf<ProductCategoryEntity>()
        val countryCodes = mutableListOf<ProductCountryCodeEntity>()

        /**
         * Rebuilds each product from its own category and country rows, matched by slug, in the
         * order of the products list.
         */
        fun stored(): List<Product> = products.map { product ->
            ProductConverter().toProduct(
                ProductEntityWithRelations(
                    product,
                    categories.filter { it.productSlug == product.slug },
                    countryCodes.filter { it.productSlug == product.slug },
                )
            )
        }

        override suspend fun insertProducts(products: List<ProductEntity>) {
            // Upsert by slug: older rows with a matching slug are removed and the new rows
            // appended, so a saved product moves to the end of the list.
            this.products.removeAll { old -> products.any { it.slug == old.slug } }
            this.products += products
        }
        /**
         * The bulk deletes empty a whole relation table for every product at once.
         */
        override suspend fun deleteAllCountryCodes() = countryCodes.clear()
        override suspend fun deleteAllCategories() = categories.clear()
        override suspend fun insertCategories(categories: List<ProductCategoryEntity>) { this.categories += categories }
        override suspend fun insertCountryCodes(categories: List<ProductCountryCodeEntity>) { this.countryCodes += categories }
        /**
         * The per-slug clears remove only the given product's relations.
         */
        override suspend fun clearCategories(slug: ProductSlug) { categories.removeAll { it.productSlug == slug } }
        override suspend fun clearCountryCodes(slug: ProductSlug) { countryCodes.removeAll { it.productSlug == slug } }
        /**
         * Product rows are never deleted here, so a product left out of a later full save still
         * reads back, with whatever relations remain.
         */
        override suspend fun deleteProductsBySlugs(slugs: List<ProductSlug>) = Unit
        /**
         * The read methods return empty results; the tests read through stored() instead.
         */
        override fun observeAll(): Flow<List<ProductEntityWithRelations>> = flowOf(emptyList())
        override fun observeProduct(slug: String): Flow<ProductEntityWithRelations?> = flowOf(null)
        override fun observeCountryCodes(countryCode: String): Flow<List<ProductEntityWithRelations>> = flowOf(emptyList())
        override fun observeCategories(countryCode: String, categorySlugs: List<String>): Flow<List<ProductEntityWithRelations>> = flowOf(emptyList())
        override fun observeByCategories(categorySlugs: List<String>): Flow<List<ProductEntityWithRelations>> = flowOf(emptyList())
        override suspend fun loadAll(): List<ProductEntityWithRelations> = emptyList()
        override suspend fun getByCountryCodeAndCategories(countryCode: String, categorySlugs: List<String>): List<ProductEntityWithRelations> = emptyList()
        override suspend fun getByCountryCode(countryCode: String): List<ProductEntityWithRelations> = emptyList()
        override suspend fun getByCategories(categorySlugs: List<String>): List<ProductEntityWithRelations> = emptyList()
        override suspend fun getProduct(slug: ProductSlug): ProductEntityWithRelations? = null
    }

    /**
     * A product with every field filled except faq, video and eshopUrl, so the round trip covers
     * the document, image and vendor fields too.
     */
    private fun product(slug: String, categories: List<String>, countries: List<String>) = Product(
        slug = ProductSlug(slug),
        name = slug.uppercase(),
        mainImage = ProductImage("152", "304", "350", "456", "700"),
        vendor = ProductVendor("vendor", "Vendor"),
        manual = ProductDocument("https://manual/$slug", "h1"),
        faq = null,
        video = null,
        productLine = "line",
        categories = categories,
        countryCodes = countries,
        productClass = ProductClass.SEAT,
        eshopUrl = null,
    )

    private val converter = ProductConverter()
    /**
     * Two country codes on seat and one on clip, so relations of different sizes are checked.
     */
    private val seat = product("seat", listOf("car-seat"), listOf("US", "CA"))
    private val clip = product("clip", listOf("sensor"), listOf("US"))

    @Test
    fun savedListReadsBackAsTheSameProducts() = runBlocking {
        val tables = Tables()

        // Entities built by the converter, so the round trip covers both toEntity and toProduct.
        tables.deleteAndSaveProducts(listOf(seat, clip).map(converter::toEntity))

        // Equality needs every field back, including the order of categories and countries, and
        // the products in save order.
        assertEquals(listOf(seat, clip), tables.stored())
    }

    @Test
    fun fullSaveDropsRelationsOfProductsMissingFromTheList() = runBlocking {
        val tables = Tables()
        tables.deleteAndSaveProducts(listOf(seat, clip).map(converter::toEntity))

        // A second full save that lists only seat.
        tables.deleteAndSaveProducts(listOf(converter.toEntity(seat)))

        // The clip row is still present, since products are never deleted here; its categories are
        // expected to be gone after the full save.
        assertEquals(emptyList<String>(), tables.stored().single { it.slug.value == "clip" }.categories)
    }

    @Test
    fun perProductSaveKeepsOtherProductsRelations() = runBlocking {
        val tables = Tables()
        tables.deleteAndSaveProducts(listOf(seat, clip).map(converter::toEntity))

        // The update carries only seat, with its categories changed.
        tables.updateProducts(listOf(converter.toEntity(seat.copy(categories = listOf("booster")))))

        // Seat's new category replaces its old one, while clip's category from the first save is
        // kept.
        assertEquals(listOf("booster"), tables.stored().single { it.slug.value == "seat" }.categories)
        assertEquals(listOf("sensor"), tables.stored().single { it.slug.value == "clip" }.categories)
    }
}
