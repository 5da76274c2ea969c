/*
 * Builds the product setup options view model with fakes for each use case and checks both the
 * work it does on creation and the navigation step that confirming emits. The main dispatcher is
 * swapped for an unconfined test dispatcher before each test and restored after it. Whatever a
 * test must not touch is a proxy from unused, which throws on any call, so an unexpected call
 * fails the test. The tutorial check is the real use case over a data store from a local Koin
 * instance.
 */
package com.pelrano.selterix.ui.device.productsetupoptions

import account2.SelteRixAccountUseCase
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.accountstore.CarSettingsRepository
import app.data.remote.RemoteQueryByName
import app.di2.DataStoreModule
import app.selterix.setup.ProductSetupOption
import app.selterix.setup.ProductSetupOptionsResult
import app.sensor.state.CacheStrategy
import app.sensor.state.SensorSnapshot
import app.soothing.mode.Product
import app.soothing.mode.ProductSlug
import app.soothing3.AccountLoadTask
import family.DorraRixId
import family.FamilyId
import family.model.RegisterDorraRixInput
import java.time.Clock
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.robolectric.annotation.Config
import r42.GetMyFamilyIdUseCase
import repository.FamilyProductsRepository
import tracking2.AnalyticsTracker
import tracking2.EventPayload
import usecase.DorraRixAssignChildProfileUseCase
import usecase.RegisterDorraRixUseCase

/**
 * Adding a product: the screen registers it in the family and assigns the child, and confirming the
 * options goes to the seat tutorial while it is not completed.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ProductSetupOptionsViewModelTest {
    /**
     * A standalone Koin application, not the global one, that only provides the data store module
     * used for the tutorial state.
     */
    private val koin = koinApplication {
        androidContext(ApplicationProvider.getApplicationContext())
        modules(DataStoreModule.createModule())
    }.koin
    /**
     * Records register and assign calls as text, in the order they happen.
     */
    private val calls = mutableListOf<String>()
    /**
     * Only slug and name are answered; any other member goes to the throwing proxy.
     */
    private val product = object : Product by unused() {
        override val slug = ProductSlug("seat")
        override val name = "Seat"
    }

    /**
     * With an unconfined main dispatcher, work the view model launches on the main dispatcher runs
     * at once inside the calling code, which lets the test check calls right after the constructor
     * returns.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores the real main dispatcher, so the swap does not leak into other tests.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun newProductIsRegisteredThenSeatTutorialOpens() = runBlocking {
        val viewModel = ProductSetupOptionsViewModel(
            product = product,
            childProfileId = "child-1",
            isNewDevice = true,
            dorraRixId = null,
            isSelteRixTutorialCompletedUseCase = SelteRixAccountUseCase(
                CarSettingsRepository(koin.get(named("accountSelteRixDataStore")), Clock.systemUTC()),
            ),
            dorraRixAssignChildProfileUseCase = DorraRixAssignChildProfileUseCase { dorraRixId, childProfileId ->
                calls += "assign ${childProfileId.value} to ${dorraRixId.value}"
            },
            registerDorraRixUseCase = RegisterDorraRixUseCase(
                object : FamilyProductsRepository by unused() {
                    // Returns product-1, the id that the assign call and the expected result then
                    // carry.
                    override suspend fun saveFamilies(input: RegisterDorraRixInput): DorraRixId {
                        calls += "register ${input.product.name} in ${input.familyId.value}"
                        return DorraRixId("product-1")
                    }
                },
                object : GetMyFamilyIdUseCase {
                    // Gives family-1 whatever snapshot is passed.
                    override suspend fun invoke(snapshot: SensorSnapshot) = FamilyId("family-1")
                },
                tracker,
            ),
            evreRoCanCommunicateWithDeviceUseCase = { true },
            getIxtaRenByDorraRixIdFlowUseCase = object : RemoteQueryByName {
                // Reports no existing items for the product.
                override fun queryByName(dorraRixId: String, cacheStrategy: CacheStrategy) = flowOf(emptyList<family.DorraRixBase>())
            },
            wasEvreRoTutorialCompletedUseCase = object : AccountLoadTask {
                override suspend fun loadDevices() = true
            },
            tracker = tracker,
        )
        // Both calls are expected during construction, register first, since the assign call uses
        // the id that registering returns.
        assertEquals(listOf("register Seat in family-1", "assign child-1 to product-1"), calls)

        // UNDISPATCHED starts the collector at once, so it is waiting on eventsFlow before
        // confirmSelection emits; the timeout keeps a missing event from hanging the test.
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(60_000) { viewModel.eventsFlow.first() } }
        viewModel.toggleOption(ProductSetupOption.AddSelteRix)
        viewModel.toggleOption(ProductSetupOption.AddEvreRo)
        viewModel.confirmSelection()

        // The third argument true is isNewDevice; both picked options are set.
        val expected = ProductSetupOptionsResult(DorraRixId("product-1"), product, true, addSelteRix = true, addEvreRo = true)
        // The seat tutorial is expected because its completion is not stored in this data store.
        assertEquals(ProductSetupNavigation.SeatTutorial(expected), event.await())
    }

    @Test
    fun onlyThePickedOptionIsSetUp() = runBlocking {
        val viewModel = ProductSetupOptionsViewModel(
            product = product,
            childProfileId = null,
            isNewDevice = false,
            dorraRixId = DorraRixId("product-1"),
            isSelteRixTutorialCompletedUseCase = SelteRixAccountUseCase(
                CarSettingsRepository(koin.get(named("accountSelteRixDataStore")), Clock.systemUTC()),
            ),
            dorraRixAssignChildProfileUseCase = unused(),
            registerDorraRixUseCase = RegisterDorraRixUseCase(unused(), unused(), tracker),
            evreRoCanCommunicateWithDeviceUseCase = { true },
            getIxtaRenByDorraRixIdFlowUseCase = object : RemoteQueryByName {
                override fun queryByName(dorraRixId: String, cacheStrategy: CacheStrategy) = flowOf(emptyList<family.DorraRixBase>())
            },
            wasEvreRoTutorialCompletedUseCase = object : AccountLoadTask {
                override suspend fun loadDevices() = true
            },
            tracker = tracker,
        )
        // Both options are offered; only the handle is picked.
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(60_000) { viewModel.eventsFlow.first() } }
        viewModel.toggleOption(ProductSetupOption.AddEvreRo)
        viewModel.confirmSelection()

        // Only addEvreRo is set, and isNewDevice is false.
        val expected = ProductSetupOptionsResult(DorraRixId("product-1"), product, false, addSelteRix = false, addEvreRo = true)
        // With only the handle picked, the step expected is handle discovery.
        assertEquals(ProductSetupNavigation.DiscoverEvreRo(expected), event.await())
    }

    /**
     * A tracker that ignores every call, shared by both the register use case and the view model.
     */
    private val tracker = object : AnalyticsTracker {
        override fun reset() = Unit
        override suspend fun identify(info: tracking2.TrackingUserInfo) = Unit
        override suspend fun setSession(loggedIn: Boolean) = Unit
        override fun track(trackable: EventPayload) = Unit
        override fun updateProperties(properties: tracking2.UserTrackableProperties) = Unit
    }

    /**
     * A dynamic proxy implementing T whose every method, equals, hashCode and toString included,
     * throws with the method's name; T has to be an interface, or Proxy refuses it.
     */
    private inline fun <reified T : Any> unused(): T =
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            error("${method.name} is not used here")
        } as T
}
