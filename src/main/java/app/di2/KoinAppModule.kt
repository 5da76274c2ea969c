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
import disclaimer.GetSensorSafeDisclaimerStatusUseCase
import family.invitation2.FamilyInvitationDetailViewModel
import family.products.usecase.GetFamilyProductsUseFlowUseCase
import manuals.list.ProductListViewModel
import app.mapping.HomeGoodsProductsFlow
import browser.BrowserArguments
import browser.BrowserPresenter
import com.pelrano.selterix.ui.manuals.web.BrowserActivity
import manuals.sync.PdfManualDownloader
import app.manuals.PdfManualCache
import app.mapping.ProductSearchService
import app.storage2.CacheDirectoryProvider
import app.ui.manual.ManualDetailParameters
import app.ui.manual.ProductManualViewModel
import app.ui.base.SelteRixConnector
import com.pelrano.selterix.ui.device.detail.obd.ObdDetailActivity
import com.pelrano.selterix.ui.device.detail.obd.ObdDetailViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.onClose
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

/**
 * The view models of the main process's screens (home, dashboard, family, devices, alerts,
 * manuals, settings). A screen's parameters come in through koinViewModel { parametersOf(...) }.
 */
object KoinAppModule {
    fun appModule(): Module = module {
        viewModelOf(::HomeViewModel)
        viewModelOf(::RootHomeViewModel)
        viewModelOf(::ChecklistReminderViewModel)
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
        factory<AccountLoadTask> { LoadAccountDevices(get()) }
        factoryOf(::GetSensorSafeDisclaimerStatusUseCase)
        factoryOf(::SetSpokenNotificationsSettingsShownUseCase)
        viewModelOf(::CalraZoViewModel)
        factoryOf(::ConnectionStateMapper)
        viewModelOf(::DorraRixDetailViewModel)
        factoryOf(::RemoveEvvaRoUseCase)
        factory<GetFamilyProductsUseFlowUseCase> { FamilyIdProductsDataSource(get(), get()) }
        factory<DeleteDorraRixUseCase> { DeleteProductDevicesUseCaseImpl(get(), get(), get(), get(), get()) }
        viewModelOf(::HomeProductDetailViewModel)
        viewModelOf(::ProductListViewModel)
        factoryOf(::HomeGoodsProductsFlow)
        viewModel { (parameters: ManualDetailParameters) ->
            ProductManualViewModel(parameters.productSlug, parameters.initialTab, get(), get())
        }
        factoryOf(::ProductSearchService)
        factoryOf(::PdfManualDownloader)
        factoryOf(::PdfManualCache)
        factoryOf(::CacheDirectoryProvider)
        // The browser's page and title come from BrowserActivity's intent through parametersOf.
        scope<BrowserActivity> {
            scoped { (arguments: BrowserArguments) -> BrowserPresenter(arguments) }
        }
        viewModelOf(::TroubleshootingViewModel)
        viewModelOf(::SettingsTutorialsViewModel)
        // The OBD detail screen: its connector follows the activity's lifecycle, and the view model
        // (the device identifier from its intent) lives as long as the activity's scope.
        scope<ObdDetailActivity> {
            scoped { SelteRixConnector(getSource<ObdDetailActivity>()!!.lifecycle, get()) }
            scoped { (identifier: String) ->
                ObdDetailViewModel(identifier, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
            } onClose { it?.viewModelScope?.cancel() }
        }
        factoryOf(::SelteRixAccountUseCase)
        factoryOf(::RegisterDorraRixUseCase)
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
