/*
 * Builds a DashboardViewModel by hand from fixed one-value flows and checks two paths through it:
 * how the family's products are grouped into per-child sections, and what the DraviVel toggle does
 * on a handle. Dependencies a test must not reach are dynamic proxies that throw and name the
 * called method, so any unexpected call fails at once. The other dependencies are real classes
 * over in-memory stores. The viewModel helper takes the router and resolver as parameters, so the
 * second test can pass recording proxies while the first keeps throwing ones.
 */
package dashboard

import account.InjectionTarget
import account.store.TutorialStateStore
import android.app.Application
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.api.StatusProvider
import app.data.remote.RemoteQuery
import app.di5.AccountComponent
import app.family.model.ChildProfileEntity
import app.family3.DorraRix
import app.format.BirthdayConverter
import app.format.UnitLabelFormatter
import app.identity.UuidGenerator
import app.image.ProductImage
import app.locale.EnglishLocaleCheck
import app.product4.Product
import app.product4.ProductVendor
import app.profile.summary.ProfileSummaryFormatter
import app.push.AppStateRepository
import app.sensor.state.CacheStrategy
import app.session.awaitOnMain
import app.soothing.mode.ProductClass
import app.soothing.mode.ProductSlug
import app.soothing3.WasDraviVelEverToggledOnUseCase
import app.alarm.view.StateView
import app.tracking3.AppUpdateDashboardTracker
import app.units.LengthConverter
import app.units.WeightConverter
import app.voice.Dispatcher
import app.voice.Effect
import app.voice.Launcher
import app.voice.Mover
import app.voice.Navigator
import app.voice.Provider2
import app.voice.Reducer
import app.voice.Resolver
import app.voice.Router
import app.voice.Stopper
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dashboard.banner.RemoteConfigBannerFetcher
import com.pelrano.selterix.data.parser.AccountParser
import datastore.AccountSoothingDevicesDataStore
import datastore.AppDataStore
import datastore.Settings
import evrero.EvreRoIdentifier
import family.ChildProfileId
import family.DorraRixId
import family.FamilyId
import family.products.usecase.GetFamilyProductsUseFlowUseCase
import identifiers.MacAddress
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import selterix.state.ObserveSettingsStateUseCase
import temperature.GetTemperatureUnitChoiceUseCase
import version.check.VersionChecker

/** The dashboard: the family's products grouped by child, and the commands it sends to soothing devices. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DashboardViewModelTest {
    /**
     * A DataStore kept in one field. Each access to data emits the current value once and
     * completes. updateData applies the transform and stores its result, so later reads see the
     * update, but a flow already being collected is not told about it.
     */
    private class MemoryStore<T>(var value: T) : DataStore<T> {
        override val data: Flow<T> get() = flowOf(value)
        override suspend fun updateData(transform: suspend (t: T) -> T) = transform(value).also { value = it }
    }

    /**
     * Builds a java.lang.reflect.Proxy for interface T in which every call throws with the
     * method's name. Even toString, equals and hashCode go through this handler and throw. T must
     * be an interface, because Proxy cannot implement a class.
     */
    private inline fun <reified T : Any> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            error("${method.name} is not used here")
        } as T

    /**
     * One child and two products in the same family: the seat is assigned to the child's id and
     * the swing to no child.
     */
    private val mia = ChildProfileEntity(ChildProfileId("child-1"), null, "Mia", LocalDate.of(2023, 1, 1), null, null)
    private val seat = product("seat", "Car seat")
    private val swing = product("swing", "Swing")
    private val seatOfMia = DorraRix(DorraRixId("product-1"), seat, mia.id, FamilyId("family-1"))
    private val unassignedSwing = DorraRix(DorraRixId("product-2"), swing, null, FamilyId("family-1"))

    private fun viewModel(
        router: Router = unused(),
        resolver: Resolver = unused(),
    ): DashboardViewModel {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Initialising the default FirebaseApp a second time throws, so it is only done when no
        // app exists yet. The remote-config and analytics getInstance calls below need that
        // default app.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        // The account repository starts from the default Settings message and keeps its changes in
        // memory. Its injection target wraps a throwing proxy, so the tested paths must not go
        // through it.
        val accounts = AccountRepository(UuidGenerator(), AccountParser(), InjectionTarget(unused<AccountComponent>()), MemoryStore(Settings.getDefaultInstance()))
        // GlobalScope needs an opt-in, which this suppression silences. Work that the version
        // checker launches there is not tied to the test and is not cancelled when the test ends.
        @Suppress("OPT_IN_USAGE")
        val versionChecker = VersionChecker(AppStateRepository(MemoryStore(AppDataStore.getDefaultInstance())), GlobalScope)
        return DashboardViewModel(
            getFamilyProductsFlowUseCase = object : GetFamilyProductsUseFlowUseCase {
                // Products arrive swing first, then seat. The expected sections put the child's
                // seat first, so the grouping does not keep input order.
                override fun observeProducts(cacheStrategy: CacheStrategy) = flowOf(listOf(unassignedSwing, seatOfMia))
            },
            getGarveNexFlowUseCase = object : StatusProvider {
                override fun getStatus(cacheStrategy: CacheStrategy) = flowOf(listOf(mia))
            },
            childProfileMapper = ProfileSummaryFormatter(WeightConverter(), LengthConverter(), UnitLabelFormatter(), BirthdayConverter(), EnglishLocaleCheck()),
            getAllIxtaRenFlowUseCase = object : RemoteQuery {
                // With no extra products, no soothing device states and no favorite scenes, the
                // favorites section is expected to stay null.
                override fun query(cacheStrategy: CacheStrategy) = flowOf(emptyList<family.DorraRixBase>())
            },
            getSoothingHandlesWithStatesUseCase = object : Stopper {
                override fun invoke() = flowOf(emptyList<kotlin.Pair<EvreRoIdentifier, evrero.EvreRoDeviceState>>())
            },
            getFavoriteScenesFlowUseCase = object : Provider2 {
                override fun invoke() = flowOf(emptyList<evrero.EvreRoScene>())
            },
            shouldInviteMoreContactsUseCase = { true },
            accountRepository = accounts,
            remoteConfigBannerFetcher = RemoteConfigBannerFetcher(FirebaseRemoteConfig.getInstance()),
            getTemperatureUnitChoiceUseCase = GetTemperatureUnitChoiceUseCase(accounts),
            appUpdateDashboardTracker = AppUpdateDashboardTracker(versionChecker, FirebaseAnalytics.getInstance(app)),
            togglePlayingSceneOnEvreRoUseCase = unused<Dispatcher>(),
            toggleNightLightOnEvreRoUseCase = unused<Navigator>(),
            toggleSwingMotionUseCase = unused<Mover>(),
            playSceneOnEvreRoUseCase = unused<Launcher>(),
            toggleDraviVelUseCase = router,
            isDraviVelOnUseCase = resolver,
            wasDraviVelEverToggledOnUseCase = WasDraviVelEverToggledOnUseCase(TutorialStateStore(MemoryStore(AccountSoothingDevicesDataStore.getDefaultInstance()))),
            getPlayerStateUseCase = unused<Reducer>(),
            getRemoteConfigIsSwingNightLightEnabledUseCase = Proxy.newProxyInstance(Effect::class.java.classLoader, arrayOf(Effect::class.java)) { _, _, _ -> false } as Effect,
            observeSelteRixStateUseCase = object : ObserveSettingsStateUseCase {
                override fun observeState(allowBinding: Boolean) = flowOf(StateView())
            },
        )
    }

    @Test
    fun familyProductsBecomeOneSectionPerChildThenTheUnassignedOnes() {
        val viewModel = viewModel()

        // Each try waits at most 10 ms and yields null if it times out. The result of awaitOnMain
        // is dereferenced directly, so it is non-null by its type.
        val loaded = awaitOnMain {
            withTimeoutOrNull(10) { viewModel.dashboardStateFlow.first { it.loadingState is DashboardScreenState.DashboardLoadingState.Loaded } }
        }.loadingState as DashboardScreenState.DashboardLoadingState.Loaded

        // Each section maps to its child's name (null for the unassigned group) paired with its
        // product keys. Here that gives the child's section holding the seat, then a null-named
        // section holding the swing.
        assertEquals(
            listOf("Mia" to listOf(seatOfMia), null to listOf(unassignedSwing)),
            loaded.devicesSections.map { it.childUiItem?.name to it.dorraRixWithDevices.keys.toList() },
        )
        assertEquals(DashboardScreenState.InviteFamilyMemberBanner, loaded.inviteFamilyMemberBanner)
        // No favorite scene; the Google Assistant banner waits on remote config, which has no answer here.
        assertEquals(null, loaded.googleAssistantShortcutsBanner)
        assertEquals(null, loaded.favoritesSection)
    }

    @Test
    fun switchingOnCryDetectionThatWasNeverOnExplainsIt() {
        // Only the handle is compared by the event below. Its address string is just a value
        // passed through.
        val handle = EvreRoIdentifier(MacAddress("AA:BB:CC:DD:EE:01"))
        val routed = mutableListOf<Any?>()
        // The router proxy appends the second argument of every call and answers true. The final
        // check expects exactly one call, whose second argument is the DASHBOARD destination.
        val viewModel = viewModel(
            router = Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { _, _, args ->
                routed += args[1]
                true
            } as Router,
            resolver = Proxy.newProxyInstance(Resolver::class.java.classLoader, arrayOf(Resolver::class.java)) { _, _, _ -> false } as Resolver,
        )

        viewModel.onDraviVelToggled(handle)

        // Because the ever-toggled store is untouched, a first switch-on must emit the dialog
        // event for this same handle.
        assertEquals(
            DashboardNavigationEvent.OpenDraviVelDialog(handle),
            awaitOnMain { withTimeoutOrNull(10) { viewModel.actions.first() } },
        )
        assertEquals(listOf<Any?>(Router.Destination.DASHBOARD), routed)
    }

    /**
     * Only slug and name vary between products. The image strings, vendor and SEAT class are
     * fixed, and every optional field is null or empty.
     */
    private fun product(slug: String, name: String) = Product(
        slug = ProductSlug(slug),
        name = name,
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
