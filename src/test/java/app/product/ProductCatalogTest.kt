package app.product

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.createParserModule
import app.di2.createProductModule
import app.graphql.operations.GetAllProductsQuery
import app.graphql.standInAccessToken
import app.rx2.AppConfig
import app.soothing.mode.ProductClass
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import com.pelrano.selterix.data.parser.ProductParser
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.robolectric.annotation.Config
import stubs.server.FrontStore
import stubs.server.StandInServers

/** The catalogue from the front-API stand-in, parsed by the parser the app's parser and product modules build. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ProductCatalogTest {

    /**
     * The parser comes from a standalone Koin instance holding only these two modules.
     */
    private val parser = koinApplication { modules(createParserModule(), createProductModule()) }
        .koin.get<ProductParser>()

    @Test
    fun catalogueProductsBecomeStoredRowsAndOnesWithoutVendorAreDropped() = runBlocking {
        val token = standInAccessToken("catalogue@example.com")
        val store = StandInServers.front.store
        // A complete product with vendor, category, manual, product line, country and class, so
        // every field checked below has a value.
        store.addProduct(
            FrontStore.Product(
                slug = "cat-seat-1", name = "Cat Seat One", mainImageId = "img-cat-seat-1",
                vendor = FrontStore.Vendor("acme", "Acme"), categories = listOf("car_seat"),
                manual = FrontStore.ProductDocument("https://example.com/m.pdf", "m1"),
                productLine = "GOLD", availableInCountryCodes = listOf("DE"), productClass = "SEAT",
            ),
            byteArrayOf(1),
        )
        // Built with only slug, name and image, and no vendor; the single() below expects the
        // parser to drop it.
        store.addProduct(FrontStore.Product("cat-orphan", "Cat Orphan", "img-cat-orphan"), byteArrayOf(2))
        // The interceptor adds the bearer header to every request this client sends.
        val client = ApolloClient.Builder()
            .okHttpClient(
                OkHttpClient.Builder()
                    .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
                    .build(),
            )
            .serverUrl(AppConfig().frontApiUrl())
            .build()

        // dataOrThrow throws if the response carries no data, so a failed query fails the test
        // here.
        val products = client.query(GetAllProductsQuery()).execute().dataOrThrow().products
        // Only this test's "cat-" products are parsed, leaving other products in the shared store
        // out.
        val rows = parser.from(products.filter { it.slug.startsWith("cat-") })

        // single() fails if the orphan product also produced a row.
        val row = rows.single()
        assertEquals("cat-seat-1", row.product.slug.value)
        assertEquals("Acme", row.product.vendor.name)
        assertEquals("m1", row.product.manual?.versionHash)
        assertEquals("GOLD", row.product.productLine)
        assertEquals(ProductClass.SEAT, row.product.productClass)
        assertEquals(listOf("car_seat"), row.categories.map { it.slug })
        assertEquals(listOf("DE"), row.countryCodes.map { it.countryCode })
        // Written as a comparison with true so that a null URL fails as well as a blank one.
        assertEquals(true, row.product.mainImage.url152?.isNotBlank())
    }
}
