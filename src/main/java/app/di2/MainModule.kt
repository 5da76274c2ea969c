package app.di2

import account.dependant.AccountFetcher
import app.account.AccountSyncer
import app.profile.summary.ProfileSummaryFormatter
import com.pelrano.selterix.usecase.user.support.AccountTokenStore
import com.pelrano.selterix.usecase.user.support.ClearUserReportUseCase
import com.pelrano.selterix.usecase.user.support.GetUserReportUseCase
import com.pelrano.selterix.usecase.user.support.TroubleshootingUseCase
import connectivity.CheckInternetConnectionUseCase
import app.weight.WeightFormatter
import com.pelrano.selterix.ui.main.AlertDialogFactory
import app.ui.dialog2.ErrorDialog
import account.dependant.AccountStateFlow
import app.family.onboarding.FamilyCreatePresenter
import app.guide.SetOnboardingStateUseCase
import connection.ConnectionPresenter
import app.account.AccountSaver
import app.peldazo.SeatSettingsReminderPresenter
import app.manufacturer.ManufacturerPresenter
import account.dependant.AccountSyncFlow
import app.feedback2.FeedbackRatingSubmitter
import app.feedback2.RatingSubmitter
import app.feedback4.FeedbackDialogDismissRecorder
import app.feedback4.FeedbackDialogOpenRecorder
import app.feedback4.RideTimeRecorder
import app.selterix.usecase.ForgottenKidNotificationCanceller
import app.tracking3.AppUpdateDashboardTracker
import app.ui.contract.HomePresenter
import disclaimer.SetSensorSafeDisclaimerConfirmedUseCase
import feedback.DefaultCatalog
import com.pelrano.selterix.ss3.ui.components.ComponentsPreviewActivity
import temperature.GetTemperatureUnitChoiceUseCase
import temperature.SetTemperatureUnitChoiceUseCase
import app.car.CarTypeFragmentParameters
import app.car.CarTypeFragmentPresenter
import com.pelrano.selterix.ui.cartype.CarTypeFragment
import com.pelrano.selterix.ui.device.detail.obd.cartype.DeviceDetailCarTypeActivity
import vehicle.BrandLoader
import kotlinx.coroutines.CoroutineScope
import onboarding.OnboardingStateUseCase
import setupcomplete.OnboardingCompletePresenter
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object MainModule {
    fun mainModule(): Module = defineMainDefinitions()
}

fun defineMainDefinitions(): Module = module {
    // Factory, so each injection gets a new formatter. Each get() is matched by its parameter's
    // type, so parameters of the same type receive the same definition.
    factory {
        ProfileSummaryFormatter(
                get(),
                get(),
                get(),
                get(),
                get()
        )
    }

    factory {
        ErrorDialog()
    }

    factory {
        AlertDialogFactory(get())
    }

    // the remaining constructor parameters keep their default values
    factory {
        // Application context, so the formatter holds no Activity.
        WeightFormatter(
                get(),
                get(),
                get(),
                androidContext().applicationContext
        )
    }

    // The daily check list and the contact-support screen.
    factory { AccountSyncer(get()) }
    factory { CheckInternetConnectionUseCase(get()) }
    factory { AccountFetcher(get()) }
    factory { AccountTokenStore(get()) }
    factory { GetUserReportUseCase(get()) }
    factory { ClearUserReportUseCase(get()) }
    factory { TroubleshootingUseCase(get(), get(), androidContext().filesDir, get(), get(), get(named("fileUploadOkHttpClient"))) }

    // The onboarding path the splash screen routes to: its onboarding step, the sign-up family
    // screen, the first-start adjustment step and the onboarding-complete screen.
    factory { OnboardingStateUseCase(get()) }
    factory { AccountStateFlow(get()) }
    factory { SetOnboardingStateUseCase(get()) }
    factory { FamilyCreatePresenter(get(), get(), get()) }
    factory { ConnectionPresenter(get(), get()) }
    factory { OnboardingCompletePresenter(get(), get(), get()) }

    // The monthly check list the home screen opens; its activity passes its lifecycle scope.
    factory { AccountSaver(get()) }
    factory { (lifecycleScope: CoroutineScope) -> SeatSettingsReminderPresenter(get(), get(), lifecycleScope) }
    factory { BrandLoader(get()) }
    factory { (lifecycleScope: CoroutineScope) -> ManufacturerPresenter(get(), lifecycleScope) }

    // The components preview screen: one presenter for the activity's scope.
    scope<ComponentsPreviewActivity> {
        scoped { HomePresenter(get(), get()) }
    }

    // The main screen's feedback dialog, its forgotten-kid notification and its after-update event.
    factory { DefaultCatalog(get()) }
    factory { RideTimeRecorder(get(), get()) }
    factory { FeedbackDialogDismissRecorder(get(), get()) }
    factory { FeedbackDialogOpenRecorder(get(), get()) }
    factory<RatingSubmitter> { FeedbackRatingSubmitter(androidContext(), get(), get(), get()) }
    factory { ForgottenKidNotificationCanceller(get()) }
    factory { AppUpdateDashboardTracker(get(), get()) }

    // The setup steps: the disclaimer's confirmation and the account the product setup reads.
    factory { SetSensorSafeDisclaimerConfirmedUseCase(get()) }
    factory { AccountSyncFlow(get()) }

    // The temperature unit the settings screen shows and changes.
    factory { GetTemperatureUnitChoiceUseCase(get()) }
    factory { SetTemperatureUnitChoiceUseCase(get()) }

    // The car-type step: its fragment scope holds the presenter; the OBD detail's car-type screen
    // builds the fragment from the allowed types and the current one.
    scope<CarTypeFragment> { scoped { CarTypeFragmentPresenter(get()) } }
    scope<DeviceDetailCarTypeActivity> {
        factory { (parameters: CarTypeFragmentParameters) ->
            CarTypeFragment.create(parameters.allowedCarTypes, parameters.currentSelected)
        }
    }
}
