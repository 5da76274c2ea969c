/*
 * These tests build a HomeProductDetailViewModel from stubs and check the whole detail flow. The
 * screen state loads the product together with its assigned child and a disconnected connection
 * state. Removing the product must record the deletion and close the screen. The products flow is
 * shared between the stubbed product source and the stubbed delete, so deleting also empties what
 * the view model observes. Collaborators the test does not expect to be used are dynamic proxies
 * that throw on any call. Where a proxy is delegated to with "by", only the overridden members
 * answer.
 */
package app.homeproduct.detail

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.StatusProvider
import app.data.remote.RemoteQueryByName
import app.dorrarix.domain.RemoveEvvaRoUseCase
import app.family.model.ChildProfileEntity
import app.format.BirthdayConverter
import app.format.UnitLabelFormatter
import app.image.ProductImage
import app.locale.EnglishLocaleCheck
import app.product4.Product
import app.product4.ProductVendor
import app.productdetail.section.ProductDetailProductSectionState
import app.profile.summary.ProfileSummaryFormatter
import app.sensor.state.CacheStrategy
import app.session.awaitOnMain
import app.soothing.mode.ProductClass
import app.soothing.mode.ProductSlug
import app.units.LengthConverter
import app.units.WeightConverter
import app.voice.Refresher
import device.JalviDex
import evrero.CameraEvent
import evrero.EvreRoDeviceState
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository
import evrero.EvreRoStatusData
import evvaro.ChildrenProfileState
import family.ChildProfileId
import family.DorraRixId
import family.FamilyId
import family.NamedDeviceId
import family.model.DorraRix
import family.products.usecase.GetFamilyProductsUseFlowUseCase
import identifiers.MacAddress
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import repository.FamilyProductsRepository
import tracking2.AnalyticsTracker
import tracking2.EventPayload
import usecase.DeleteDorraRixUseCase

/** A home product's detail screen: it shows the product with its assigned child, and removing the product closes it. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class HomeProductDetailViewModelTest {
    /**
     * The same id links the product list, the handle query and the delete assertion.
     */
    private val productId = DorraRixId("product-1")
    /**
     * Each entry records the id and the product that the delete use case received.
     */
    private val deleted = mutableListOf<Pair<String, app.soothing.mode.Product?>>()
    /**
     * The tracker accepts every call and does nothing.
     */
    private val tracker = object : AnalyticsTracker {
        override fun reset() = Unit
        override suspend fun identify(info: tracking2.TrackingUserInfo) = Unit
        override suspend fun setSession(loggedIn: Boolean) = Unit
        override fun track(trackable: EventPayload) = Unit
        override fun updateProperties(properties: tracking2.UserTrackableProperties) = Unit
    }

    @Test
    fun productIsShownWithItsChildAndRemovalClosesTheScreen() {
        // The flow starts with one product: the seat, assigned to child-1 in family-1.
        val products = MutableStateFlow(listOf(DorraRix(productId, seat, ChildProfileId("child-1"), FamilyId("family-1"))))
        val viewModel = HomeProductDetailViewModel(
            parameters = ProductDetailParameters(productId),
            tracker = tracker,
            clock = Clock.fixed(Instant.parse("2024-05-01T20:00:00Z"), ZoneOffset.UTC),
            deleteDorraRixUseCase = object : DeleteDorraRixUseCase {
                // Besides recording the call, the delete empties the products flow, the way a
                // backend removal would.
                override suspend fun invoke(dorraRixId: String, product: app.soothing.mode.Product?) {
                    deleted += dorraRixId to product
                    products.value = emptyList()
                }
            },
            getFamilyProductsFlowUseCase = object : GetFamilyProductsUseFlowUseCase {
                // The cache strategy is ignored, and the same mutable flow is always returned.
                override fun observeProducts(cacheStrategy: CacheStrategy) = products
            },
            childProfileMapper = ProfileSummaryFormatter(WeightConverter(), LengthConverter(), UnitLabelFormatter(), BirthdayConverter(), EnglishLocaleCheck()),
            getGarveNexFlowUseCase = object : StatusProvider {
                // The single child has id child-1, which matches the product's assigned child, and
                // the name Mia.
                override fun getStatus(cacheStrategy: CacheStrategy) =
                    flowOf(listOf(ChildProfileEntity(ChildProfileId("child-1"), null, "Mia", LocalDate.of(2023, 1, 1), null, null)))
            },
            removeEvvaRoFromDorraRixUseCase = RemoveEvvaRoUseCase(object : FamilyProductsRepository by unused() {}),
            evreRoManager = object : EvreRoRepository by unused() {
                override fun observeScene(identifier: EvreRoIdentifier) = flowOf(EvreRoDeviceState.createInitial())
            },
            getIxtaRenByDorraRixIdFlowUseCase = object : RemoteQueryByName {
                override fun queryByName(dorraRixId: String, cacheStrategy: CacheStrategy) =
                    flowOf(listOf(JalviDex(NamedDeviceId("handle-1"), productId, "Handle", MacAddress("AA:BB:CC:DD:EE:05"))))
            },
            temporarilyDisconnectObsaRiaProductUseCase = object : Refresher by unused() {},
        )

        // takeIf yields null until the product section is Loaded. Earlier states are skipped, and
        // the first loaded state is kept.
        val loaded = awaitOnMain { viewModel.screenStateFlow.value.takeIf { it.productState is ProductDetailProductSectionState.Loaded } }
        assertEquals(ProductDetailProductSectionState.Loaded(seat), loaded.productState)
        assertEquals("Mia", (loaded.childrenProfile as ChildrenProfileState.Loaded).profile.name)
        // The connection state is expected to be Disconnected.
        assertEquals(ProductDetailState.ConnectionState.Disconnected, loaded.connectionState)

        viewModel.deleteDorraRix()

        // withTimeoutOrNull(10) makes each wait for an action end after 10 ms with null instead of
        // suspending indefinitely.
        assertEquals(AntennaGain.CloseHomeProductDetails, awaitOnMain { withTimeoutOrNull(10) { viewModel.actions.first() } })
        // The delete must have been called exactly once, with the product's id and the seat it
        // showed.
        assertEquals(listOf("product-1" to seat), deleted)
    }

    /**
     * This builds a java.lang.reflect.Proxy for T, which only works when T is an interface. Every
     * call, including equals, hashCode and toString, throws and names the method. In "object : X
     * by unused()", only the members the object overrides avoid the proxy.
     */
    private inline fun <reified T : Any> unused(): T =
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            error("${method.name} is not used here")
        } as T

    /**
     * Only productClass SEAT and the slug and name identify this product here; the other fields
     * are empty or null.
     */
    private val seat = Product(
        slug = ProductSlug("swing"),
        name = "Swing",
        mainImage = ProductImage("152", "304", "350", "456", "700"),
        vendor = ProductVendor("vendor", "Vendor"),
        manual = null,
        faq = null,
        video = null,
        productLine = null,
        categories = emptyList(),
        countryCodes = emptyList(),
        productClass = ProductClass.SEAT,
        eshopUrl = null,
    )
}
