/*
 * Registers in one Koin module the view models and use cases of the main process's screens, plus
 * one scope per activity for the presenters, connectors and snackbar managers that live as long as
 * that activity. Most definitions resolve constructor parameters by type with get(); screen values
 * arrive through parametersOf and are destructured in the order declared. Scoped definitions read
 * their activity with getSource, so they have to be resolved through that activity's own scope.
 * View models held in a scope rather than a ViewModelStore get their viewModelScope cancelled by
 * onClose when the scope closes.
 */
package app.di2

import account2.SelteRixAccountUseCase
import app.selterix.setup.ProductSetupOptionsParameters
import com.pelrano.selterix.ui.device.productsetupoptions.ProductSetupOptionsViewModel
import usecase.RegisterDorraRixUseCase
import account.devices.LoadAccountDevices
import app.calrazo.CalraZoViewModel
import app.dorrarix.DorraRixDetailViewModel
import app.dorrarix.domain.RemoveEvvaRoUseCase
import app.family.products.DeleteProductDevicesUseCaseImpl
import app.family.products.FamilyIdProductsDataSource
import app.home.HomeViewModel
import app.home.disablechildalone.DisabledZensaBexViewModel
import app.home.root.HomeViewModel as RootHomeViewModel
import app.homeproduct.detail.HomeProductDetailViewModel
import app.onboarding.invite.InviteFamilyMemberViewModel
import app.product2.ProductLoader
import app.soothing3.AccountLoadTask
import app.selterix.ConnectionStateMapper
import app.support.TroubleshootingViewModel
import app.zensabex.ZensaBexViewModel
import com.pelrano.selterix.ui.device.personalize.PersonalizeViewModel
import com.pelrano.selterix.ui.joinfamily.JoinFamilyViewModel
import com.pelrano.selterix.ui.onboarding.spokennotifications.SpokenNotificationsViewModel
import dailycheck.DailyCheckListViewModel
import dashboard.ChecklistReminderViewModel
import dashboard.DashboardViewModel
import dashboard.banner.BannerFrequencyResolver
import dashboard.banner.RemoteConfigBannerFetcher
import disclaimer.GetSensorSafeDisclaimerStatusUseCase
import family.invitation2.FamilyInvitationDetailViewModel
import family.products.usecase.GetFamilyProductsUseFlowUseCase
import manuals.list.ProductListViewModel
import app.mapping.HomeGoodsProductsFlow
import browser.BrowserArguments
import browser.BrowserPresenter
import share.ShareIntentBuilder
import com.pelrano.selterix.ui.manuals.web.BrowserActivity
import manuals.sync.PdfManualDownloader
import app.manuals.PdfManualCache
import app.mapping.ProductSearchService
import app.storage2.CacheDirectoryProvider
import app.ui.manual.ManualDetailParameters
import app.ui.manual.ProductManualViewModel
import app.ui.base.SelteRixConnector
import com.pelrano.selterix.ui.device.detail.obd.ObdDetailActivity
import com.pelrano.selterix.ui.device.detail.dorrarix.ProductDetailActivity
import productdetail.navigation.DefaultProductDetailNavigator
import productdetail.navigation.ProductDetailNavigator
import com.pelrano.selterix.ui.cartype.CarTypeFragment
import app.car.CarTypeFragmentParameters
import com.pelrano.selterix.ui.device.detail.obd.ObdDetailViewModel
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.eldaren.CarTypePresenter
import app.eldaren.DescribeCarTypeParameters
import app.firmware.update.FirmwareUpdateParameters
import app.firmware.update.FirmwareUpdatePresenter
import app.obd.CalraZoDisconnectTask
import app.obd.eldaren.DescribeYourCarParameters
import app.obd.eldaren.ObdCarPresenter
import app.obd.setup.AddObdPresenter
import app.obd.setup.ObdInstallationParameters
import app.product3.DiscoverNewDeviceArguments
import app.product3.DiscoverNewDevicePresenter
import app.sensitivity.SensitivitySetupPresenter
import app.sensitivity.SetupNotificationSensitivityParameters
import app.setup.SelteRixSetupPresenter
import app.setup2.ProductSetupPresenter
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ss3.ui.discoverdevice.DiscoverNewDeviceActivity
import com.pelrano.selterix.ss3.ui.productselection.SS3ProductSelectionActivity
import com.pelrano.selterix.ui.firmwareupdate.FirmwareUpdateActivity
import com.pelrano.selterix.ui.home.settings.SettingsViewModel
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.main.MainPresenter
import com.pelrano.selterix.ui.onboarding.describecar.DescribeYourCarActivity
import com.pelrano.selterix.ui.onboarding.describecartype.DescribeCarTypeActivity
import com.pelrano.selterix.ui.onboarding.notificationsensitivity.SetupNotificationSensitivityActivity
import com.pelrano.selterix.ui.onboarding.obdinstalation.ObdInstallationActivity
import com.pelrano.selterix.ui.onboarding.ss2discoverdevice.DiscoverNewSS2DeviceActivity
import com.pelrano.selterix.ui.signup.disclaimer.DisclaimerActivity
import com.pelrano.selterix.ui.tutorial.evrero.EvreRoTutorialActivity
import com.pelrano.selterix.ui.tutorial.evrero.EvreRoTutorialViewModel
import com.pelrano.selterix.ui.tutorial.seat.SeatTutorialActivity
import com.pelrano.selterix.ui.home.familychildalone.FamilyZensaBexActivity
import familyalert.FamilyZensaBexParameters
import familyalert.FamilyZensaBexPresenter
import seattutorial.SeatTutorialPagerAdapter
import seattutorial.SeatTutorialPresenter
import seattutorial.SeatTutorialSetupParams
import lanlerio.LanleRioParams
import lanlerio.LanleRioPresenter
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import setup2.ProductSetupPresenterParams
import snackbar.SnackbarManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.onClose
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import productselection.BarcodeScannerViewModel
import productselection.ProductSelectionViewModel
import productselection.ProductSelectionViewModel2
import settings.SetSpokenNotificationsSettingsShownUseCase
import ui.family.detail.FamilyMemberDetailViewModel
import ui.settings.tutorials.SettingsTutorialsViewModel
import usecase.DeleteDorraRixUseCase
import usecase.DorraRixAssignChildProfileUseCase
import repository.FamilyProductsRepository

/**
 * The view models of the main process's screens (home, dashboard, family, devices, alerts,
 * manuals, settings). A screen's parameters come in through koinViewModel { parametersOf(...) }.
 */
object KoinAppModule {
    /**
     * Every call builds a new Module with the same definitions. viewModelOf and factoryOf resolve
     * each constructor parameter by type, so a new parameter needs a matching definition in some
     * loaded module, or resolution fails when the screen first asks for it.
     */
    fun appModule(): Module = module {
        viewModelOf(::HomeViewModel)
        viewModelOf(::RootHomeViewModel)
        viewModelOf(::ChecklistReminderViewModel)
        viewModelOf(::DashboardViewModel)
        factoryOf(::BannerFrequencyResolver)
        factoryOf(::RemoteConfigBannerFetcher)
        viewModelOf(::DailyCheckListViewModel)
        viewModelOf(::ZensaBexViewModel)
        viewModelOf(::DisabledZensaBexViewModel)
        viewModelOf(::InviteFamilyMemberViewModel)
        viewModelOf(::JoinFamilyViewModel)
        viewModelOf(::FamilyMemberDetailViewModel)
        viewModelOf(::FamilyInvitationDetailViewModel)
        viewModelOf(::BarcodeScannerViewModel)
        viewModelOf(::ProductSelectionViewModel)
        viewModelOf(::ProductSelectionViewModel2)
        factoryOf(::ProductLoader)
        viewModelOf(::PersonalizeViewModel)
        viewModelOf(::SpokenNotificationsViewModel)
        // A request for AccountLoadTask yields a new LoadAccountDevices; its one argument is
        // resolved by type.
        factory<AccountLoadTask> { LoadAccountDevices(get()) }
        factoryOf(::GetSensorSafeDisclaimerStatusUseCase)
        factoryOf(::SetSpokenNotificationsSettingsShownUseCase)
        viewModelOf(::CalraZoViewModel)
        factoryOf(::ConnectionStateMapper)
        viewModelOf(::DorraRixDetailViewModel)
        factoryOf(::RemoveEvvaRoUseCase)
        // The interface is served by FamilyIdProductsDataSource; the two get() calls match its
        // constructor's parameters in order.
        factory<GetFamilyProductsUseFlowUseCase> { FamilyIdProductsDataSource(get(), get()) }
        // Five positional get() calls, one per constructor parameter of
        // DeleteProductDevicesUseCaseImpl; adding a parameter there means adding a get() here.
        factory<DeleteDorraRixUseCase> { DeleteProductDevicesUseCaseImpl(get(), get(), get(), get(), get()) }
        // FamilyProductsRepository is resolved once when this factory runs, and the returned
        // lambda keeps that instance.
        factory<DorraRixAssignChildProfileUseCase> {
            val products = get<FamilyProductsRepository>()
            // The lambda unwraps both ids and passes the child profile id first and the DorraRix
            // id second; keep this order if either signature changes.
            DorraRixAssignChildProfileUseCase { dorraRixId, childProfileId ->
                products.fetchAndStoreFamily(childProfileId.value, dorraRixId.value)
            }
        }
        viewModelOf(::HomeProductDetailViewModel)
        viewModelOf(::ProductListViewModel)
        factoryOf(::HomeGoodsProductsFlow)
        // The screen must pass a ManualDetailParameters through parametersOf; slug and initial tab
        // come from it, the two trailing arguments from get().
        viewModel { (parameters: ManualDetailParameters) ->
            ProductManualViewModel(parameters.productSlug, parameters.initialTab, get(), get())
        }
        factoryOf(::ProductSearchService)
        factoryOf(::PdfManualDownloader)
        factoryOf(::PdfManualCache)
        factoryOf(::CacheDirectoryProvider)
        // The browser's page and title come from BrowserActivity's intent through parametersOf.
        scope<BrowserActivity> {
            // scoped keeps one presenter per activity scope: the arguments are read only on the
            // first resolution, and later requests in the same scope return that presenter
            // whatever they pass.
            scoped { (arguments: BrowserArguments) -> BrowserPresenter(arguments) }
            // One share builder per browser activity scope.
            scoped { ShareIntentBuilder() }
        }
        viewModelOf(::TroubleshootingViewModel)
        viewModelOf(::SettingsTutorialsViewModel)
        // The OBD detail screen: its connector follows the activity's lifecycle, and the view model
        // (the device identifier from its intent) lives as long as the activity's scope.
        scope<ObdDetailActivity> {
            // getSource is the object the scope was created for; the !! throws when this is
            // resolved from a scope without a source, so it must come through the activity's own
            // scope.
            scoped { SelteRixConnector(getSource<ObdDetailActivity>()!!.lifecycle, get()) }
            // The view model is built directly rather than through a ViewModelStore, so nothing
            // else clears it; onClose cancels its viewModelScope when the activity's scope closes.
            // The identifier is the first argument, followed by eleven resolved ones.
            scoped { (identifier: String) ->
                ObdDetailViewModel(identifier, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
            } onClose { it?.viewModelScope?.cancel() }
        }
        // The product detail screens: the connector follows the activity's lifecycle, and the
        // navigator draws the seat, clip and home product screens of its flow.
        scope<ProductDetailActivity> {
            // One lifecycle-bound connector per product detail activity, as in the other activity
            // scopes.
            scoped { SelteRixConnector(getSource<ProductDetailActivity>()!!.lifecycle, get()) }
            // Requests for ProductDetailNavigator in this scope get DefaultProductDetailNavigator,
            // one per activity.
            scoped<ProductDetailNavigator> { DefaultProductDetailNavigator() }
        }
        // The activity scopes of the main screen and the setup steps: each presenter (and the
        // connector and snackbars it works with) follows its activity's lifecycle; the screen's
        // parameters come from the activity's parametersOf.
        scope<MainActivity> {
            // One connector per MainActivity scope, built on the activity's lifecycle.
            scoped { SelteRixConnector(getSource<MainActivity>()!!.lifecycle, get()) }
            // Eighteen positional arguments whose order must match MainPresenter's constructor:
            // the twelfth is looked up by the name showFeaturedTab rather than by type alone, and
            // the seventeenth is the activity's lifecycle.
            scoped {
                // The debug tab shows where the build's config turns it on.
                MainPresenter(
                    get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                    get(named("showFeaturedTab")), get(), get(), get(), get(),
                    getSource<MainActivity>()!!.lifecycle, get(),
                )
            }
            // snackbarManager, defined at the bottom of the file, builds the manager on the
            // activity and its lifecycle plus three dependencies resolved from this scope.
            scoped { snackbarManager(getSource<MainActivity>()!!) }
        }
        // Besides the scoped connector and presenter, this scope has a factory that builds a new
        // CarTypeFragment per request from the allowed types and the current selection.
        scope<DescribeCarTypeActivity> {
            scoped { SelteRixConnector(getSource<DescribeCarTypeActivity>()!!.lifecycle, get()) }
            // Parameter fields and get() calls are interleaved; the order (MAC address, setup
            // flow, a resolved value, first-OBD flag, setup parameters, lifecycle, four resolved
            // values) must match CarTypePresenter's constructor.
            scoped { (params: DescribeCarTypeParameters) ->
                CarTypePresenter(
                    params.obdMacAddress, params.obdProductSetupFlow, get(), params.isFirstObd,
                    params.productSetupParameters, getSource<DescribeCarTypeActivity>()!!.lifecycle,
                    get(), get(), get(), get(),
                )
            }
            // The car-type fragment for the allowed types and the current one.
            factory { (parameters: CarTypeFragmentParameters) ->
                CarTypeFragment.create(parameters.allowedCarTypes, parameters.currentSelected)
            }
        }
        scope<DescribeYourCarActivity> {
            // MAC address, device type, setup flow and setup parameters come from the parameters;
            // the lifecycle comes from the activity and the rest is resolved by type.
            scoped { (params: DescribeYourCarParameters) ->
                ObdCarPresenter(
                    params.obdMacAddress, params.deviceType, getSource<DescribeYourCarActivity>()!!.lifecycle,
                    get(), get(), get(), get(), params.obdProductSetupFlow, get(), get(), get(),
                    params.productSetupParameters,
                )
            }
        }
        scope<DisclaimerActivity> {
            // The presenter gets the activity's lifecycleScope, so its coroutines are cancelled
            // when the activity is destroyed.
            scoped { (params: LanleRioParams) ->
                LanleRioPresenter(get(), params.productSetupParameters, get(), get(), getSource<DisclaimerActivity>()!!.lifecycleScope)
            }
        }
        scope<SS3ProductSelectionActivity> {
            // Connector tied to the selection activity's lifecycle.
            scoped { SelteRixConnector(getSource<SS3ProductSelectionActivity>()!!.lifecycle, get()) }
            // Here the lifecycle arrives as the second parametersOf value, so callers must pass
            // the setup parameters and then the lifecycle, in that order.
            scoped { (setupParameters: ProductSetupParameters, lifecycle: Lifecycle) ->
                SelteRixSetupPresenter(get(), get(), setupParameters, get(), get(), get(), lifecycle)
            }
        }
        scope<SetupNotificationSensitivityActivity> {
            scoped { SelteRixConnector(getSource<SetupNotificationSensitivityActivity>()!!.lifecycle, get()) }
            // The setup flow and setup parameters come from the parameters, and coroutines run in
            // the activity's lifecycleScope.
            scoped { (params: SetupNotificationSensitivityParameters) ->
                SensitivitySetupPresenter(
                    get(), get(), get(), params.obdProductSetupFlow,
                    getSource<SetupNotificationSensitivityActivity>()!!.lifecycleScope, get(), get(),
                    params.productSetupParameters,
                )
            }
        }
        scope<FirmwareUpdateActivity> {
            scoped { SelteRixConnector(getSource<FirmwareUpdateActivity>()!!.lifecycle, get()) }
            // One disconnect task per firmware update activity scope.
            scoped { CalraZoDisconnectTask(get()) }
            // MAC address, device type and firmware come from the parameters; the other eight
            // arguments are resolved by type.
            scoped { (params: FirmwareUpdateParameters) ->
                FirmwareUpdatePresenter(
                    params.macAddress, params.deviceType, params.firmware,
                    get(), get(), get(), get(), get(), get(), get(), get(),
                )
            }
        }
        scope<ObdInstallationActivity> {
            // This scope has snackbars but no connector.
            scoped { snackbarManager(getSource<ObdInstallationActivity>()!!) }
            // Setup flow and setup parameters come from the parameters, the lifecycle from the
            // activity.
            scoped { (params: ObdInstallationParameters) ->
                AddObdPresenter(
                    params.obdProductSetupFlow, get(), get(), get(), params.productSetupParameters,
                    getSource<ObdInstallationActivity>()!!.lifecycle, get(), get(), get(),
                )
            }
        }
        scope<DiscoverNewDeviceActivity> {
            scoped { SelteRixConnector(getSource<DiscoverNewDeviceActivity>()!!.lifecycle, get()) }
            scoped { snackbarManager(getSource<DiscoverNewDeviceActivity>()!!) }
            // Only productSetupParameters is read from the arguments; the lifecycle is the
            // activity's.
            scoped { (arguments: DiscoverNewDeviceArguments) ->
                DiscoverNewDevicePresenter(
                    get(), get(), getSource<DiscoverNewDeviceActivity>()!!.lifecycle, get(), get(), get(),
                    arguments.productSetupParameters,
                )
            }
        }
        scope<DiscoverNewSS2DeviceActivity> {
            scoped { snackbarManager(getSource<DiscoverNewSS2DeviceActivity>()!!) }
            // ProductSetupPresenterParams is unwrapped to its setup parameters.
            scoped { (params: ProductSetupPresenterParams) ->
                ProductSetupPresenter(get(), get(), get(), getSource<DiscoverNewSS2DeviceActivity>()!!.lifecycle, params.productSetupParameters)
            }
        }
        scope<EvreRoTutorialActivity> {
            // A view model kept in the activity scope, so onClose cancels its viewModelScope when
            // the scope closes.
            scoped { EvreRoTutorialViewModel(get()) } onClose { it?.viewModelScope?.cancel() }
        }
        scope<SeatTutorialActivity> {
            // The presenter gets the whole params object and the activity's lifecycleScope.
            scoped { (params: SeatTutorialSetupParams) -> SeatTutorialPresenter(params, get(), getSource<SeatTutorialActivity>()!!.lifecycleScope) }
            // One pager adapter per tutorial activity scope.
            scoped { SeatTutorialPagerAdapter() }
        }
        scope<FamilyZensaBexActivity> {
            // The presenter takes its params as passed plus one resolved dependency.
            scoped { (params: FamilyZensaBexParameters) -> FamilyZensaBexPresenter(params, get()) }
        }
        viewModelOf(::SettingsViewModel)
        factoryOf(::SelteRixAccountUseCase)
        factoryOf(::RegisterDorraRixUseCase)
        // childProfileId?.value gives the view model null when no child profile was passed; the
        // other three fields pass through unchanged.
        viewModel { (parameters: ProductSetupOptionsParameters) ->
            ProductSetupOptionsViewModel(
                parameters.product,
                parameters.childProfileId?.value,
                parameters.isInitialOnboarding,
                parameters.dorraRixIdToEdit,
                get(), get(), get(), get(), get(), get(), get(),
            )
        }
    }
}

/** Snackbars of the device's missing prerequisites, shown in [activity] while it is started. */
private fun Scope.snackbarManager(activity: ComponentActivity) =
    SnackbarManager(activity, activity.lifecycle, get(), get(), get())
