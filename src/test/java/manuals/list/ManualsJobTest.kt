package manuals.list

import account.InjectionTarget
import account.dependant.CredentialLogin
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.productCacheModule
import app.graphql.standInAccessToken
import com.apollographql.apollo.network.okHttpClient
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Clock
import app.account2.AccountRepository
import app.account2.createAccountDataStore
import app.data.remote.RemoteQuery
import app.data.repository.ProductDataStore
import androidx.room.Room
import com.pelrano.selterix.data.database.ManualDatabase
import app.di2.createParserModule
import app.di2.createProductModule
import app.evrero.PresetJsonMapper
import app.family5.RelationshipConverter
import app.identity.UuidGenerator
import app.keystore.SecretKeyModule
import app.manuals.PdfManualCache
import app.mapping.HomeGoodsProductsFlow
import app.mapping.ProductSearchService
import app.mapping.ResultFactory
import app.rx2.AppConfig
import app.sensor.state.CacheStrategy
import app.soothing.mode.Product
import app.storage2.CacheDirectoryProvider
import app.ui.manual.HelpCategory
import app.ui.manual.ManualDetailParameters
import app.ui.manual.ManualDetailState
import app.ui.manual.ProductManualViewModel
import auth.DefaultServerConfig
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.extension.requireParcelableExtra
import com.apollographql.apollo.ApolloClient
import com.google.gson.Gson
import com.pelrano.selterix.R
import com.pelrano.selterix.data.parser.AccountParser
import com.pelrano.selterix.ui.manuals.detail.ManualDetailActivity
import family.DorraRixBase
import family.ProductSelection
import family.products.usecase.GetFamilyProductsUseFlowUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import manuals.sync.PdfManualDownloader
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import product.ProductService
import stubs.server.FrontStore
import stubs.server.StandInServers
import java.time.Duration

/**
 * The manuals tab: the list view model sorts the catalogue of the signed-in user's country (the
 * app's product repository over the front-API stand-in) into sections, and a picked product opens
 * the detail screen on the first document it has.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ManualsJobTest {

    /** Koin lives in a static: the next test of this sandbox (maybe the real App) starts its own. */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * Declared before the properties, so it runs first in the constructor, before products builds
     * its container. A global Koin that is already running is kept as it is.
     */
    init {
        if (GlobalContext.getOrNull() == null) startKoin { modules(SecretKeyModule.createModule()) }
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val email = "manuals-${System.nanoTime()}@example.com"
    /**
     * Computed once per instance, so every request this test's Apollo client makes carries a token
     * for this email.
     */
    private val token = standInAccessToken(email)

    /** The product repository as the parser, product and product-cache modules build it. */
    private val products: ProductService = koinApplication {
        // A separate Koin application, whose definitions never reach the global container. The
        // ProductService is resolved from it when the test instance is built.
        androidContext(context)
        modules(
            createParserModule(), createProductModule(), productCacheModule(),
            module {
                single<ApolloClient> {
                    ApolloClient.Builder()
                        .okHttpClient(
                            OkHttpClient.Builder()
                                .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
                                .build(),
                        )
                        .serverUrl(AppConfig().frontApiUrl())
                        .build()
                }
                single<Clock> { Clock.systemUTC() }
                single<ConnectivityManager> { online() }
                // The app's database with its converters, in memory: Robolectric binds no service for
                // Room's multi-instance invalidation, which DatabaseHolder switches on.
                single<ProductDataStore> {
                    Room.inMemoryDatabaseBuilder(context, ManualDatabase::class.java)
                        .addTypeConverter(PresetJsonMapper(Gson()))
                        .addTypeConverter(RelationshipConverter())
                        .build().productDataStore
                }
            },
        )
    }.koin.get()

    /** Robolectric's active network, with internet access. */
    private fun online(): ConnectivityManager {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Attaches the capabilities to whichever network Robolectric reports as active.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        return manager
    }

    /** A signed-in user from Germany (the country the stand-in registers) without a family. */
    private fun accountStore(): AccountRepository {
        val kit = InjectionTarget(
            context,
            DefaultServerConfig(
                context, AppConfig().accountApiUrl(),
                R.string.config_client_id, R.string.config_client_secret, R.string.config_client_name,
            ),
        )
        // The login finishes on the main looper, so it runs there while the test idles it.
        val login = CoroutineScope(Dispatchers.Main).async { CredentialLogin(kit).loginWithCredentials(email, "secret-1") }
        // getCompleted rethrows if the login failed, so a refused login fails the test here
        // instead of later.
        until { login.isCompleted }
        login.getCompleted()
        // Built only after the login has finished, on the same kit the login used.
        return AccountRepository(UuidGenerator(), AccountParser(), kit, createAccountDataStore(context))
    }

    /**
     * Each stub flow emits one empty list and completes, so the list view model sees no family
     * products and no devices.
     */
    private val noFamily = object : GetFamilyProductsUseFlowUseCase {
        override fun observeProducts(cacheStrategy: CacheStrategy): Flow<List<ProductSelection>> = flowOf(emptyList())
    }
    private val noDevices = object : RemoteQuery {
        override fun query(cacheStrategy: CacheStrategy): Flow<List<DorraRixBase>> = flowOf(emptyList())
    }
    /**
     * Reports home goods as switched on, giving the same answer on every call.
     */
    private val homeGoodsOn = object : ResultFactory {
        override suspend fun create() = true
    }

    /**
     * Adds a product sold only in the given country. doc makes a document whose URL is under the
     * slug and whose id is the kind plus "-1". takeIf turns a false flag into a null document.
     */
    private fun addProduct(slug: String, vendor: String, category: String, manual: Boolean, faq: Boolean, country: String = "DE") {
        fun doc(kind: String) = FrontStore.ProductDocument("https://example.com/$slug/$kind", "$kind-1")
        StandInServers.front.store.addProduct(
            FrontStore.Product(
                slug = slug, name = slug, mainImageId = "img-$slug", vendor = FrontStore.Vendor(vendor, vendor),
                categories = listOf(category), manual = doc("manual").takeIf { manual }, faq = doc("faq").takeIf { faq },
                availableInCountryCodes = listOf(country),
            ),
            byteArrayOf(1),
        )
    }

    @Test
    fun catalogueBecomesSectionsAndAPickedProductOpensOnItsFirstDocument() {
        // Only the first three products land in sections. mnl-foreign-seat differs from mnl-seat
        // in its vendor, mnl-bare-seat in having no documents, and mnl-us-seat in its country, and
        // none of these appears in the expected map.
        addProduct("mnl-seat", "evenflo", "car_seat", manual = true, faq = true)
        addProduct("mnl-crib", "evenflo", "homegoods", manual = false, faq = true)
        addProduct("mnl-sensor-safe-clip", "acme", "accessories", manual = true, faq = false)
        addProduct("mnl-foreign-seat", "acme", "car_seat", manual = true, faq = false)
        addProduct("mnl-bare-seat", "evenflo", "car_seat", manual = false, faq = false)
        addProduct("mnl-us-seat", "evenflo", "car_seat", manual = true, faq = false, country = "US")

        // accountStore() signs the user in before the view model exists, so the catalogue is read
        // for a signed-in user.
        val viewModel = ProductListViewModel(HomeGoodsProductsFlow(products, accountStore()), noFamily, noDevices, homeGoodsOn)
        val events = mutableListOf<ManualSelectionEvent>()
        // The empty collector subscribes to state so the view model computes it, and the second
        // collector records each selection event.
        CoroutineScope(Dispatchers.Main).launch { viewModel.state.collect {} }
        CoroutineScope(Dispatchers.Main).launch { viewModel.actions.collect { events += it } }
        until { viewModel.state.value is ManualsListState.LoadedState }

        // Keeps only the slugs this test added, since the shared store may hold products from
        // other tests, and drops the sections that this filter leaves empty.
        val sections = (viewModel.state.value as ManualsListState.LoadedState).sections
            .mapValues { (_, list) -> list.map { it.slug.value }.filter { it.startsWith("mnl-") } }
            .filterValues { it.isNotEmpty() }
        assertEquals(
            mapOf(
                ProductCategory.HOME_PRODUCTS to listOf("mnl-crib"),
                ProductCategory.SENSOR_SAFE to listOf("mnl-sensor-safe-clip"),
                ProductCategory.CAR_SEAT_PRODUCTS to listOf("mnl-seat"),
            ),
            sections,
        )

        val crib: Product = viewModel.state.value.let { it as ManualsListState.LoadedState }
            .sections.getValue(ProductCategory.HOME_PRODUCTS).single { it.slug.value == "mnl-crib" }
        // The crib has an FAQ but no manual, and its detail screen is checked below.
        viewModel.selectProduct(crib)
        until { events.isNotEmpty() }
        // single fails if selecting gave more than one event, and the cast fails unless that event
        // is Selected.
        val slug = (events.single() as ManualSelectionEvent.Selected).slug

        // What ManualsFragment starts for the slug, read back as ManualDetailActivity reads it.
        val parameters = ManualDetailActivity.createIntent(context, ManualDetailParameters(slug))
            .requireParcelableExtra("manual_detail_parameters", ManualDetailParameters::class.java)
        // Built from the parameters read back out of the intent, so a change to the extra's key or
        // to its parcel form breaks this test.
        val detail = ProductManualViewModel(
            parameters.productSlug, parameters.initialTab, ProductSearchService(products),
            PdfManualDownloader(PdfManualCache(CacheDirectoryProvider(context))),
        )
        CoroutineScope(Dispatchers.Main).launch { detail.state.collect {} }
        until { detail.state.value is ManualDetailState.LoadedState }

        val loaded = detail.state.value as ManualDetailState.LoadedState
        // With no manual, FAQ is the only page and the first document, which is why the initial
        // index is 0.
        assertEquals(listOf(HelpCategory.FAQ), loaded.availablePages.map { it.type })
        assertEquals(0, loaded.initialPageIndex)
        assertEquals(false, loaded.displayShareButton)
    }

    /**
     * Each round idles the main looper for 20 ms and then sleeps 20 ms. Wall time runs for 30
     * seconds here before check throws "timed out".
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
