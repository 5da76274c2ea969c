package app.di2

import account.UserLocalDataRemover
import account.changeemail.ChangeEmailViewModel
import account.CountryLoader
import account.dependant.AccountSetupCoordinator
import account.dependant.DependantRelationshipUpdater
import account.dependant.DeviceUnregisterer
import account.dependant.SessionRevoker
import app.normefen.NormeFenRepository
import geolocation.AddressLookup
import account.dependant.AccountSetupUseCase
import account.dependant.CredentialLogin
import account.dependant.LocalSessionCleaner
import account.dependant.LogoutUseCase
import account.dependant.ResultLoader
import androidx.core.app.NotificationManagerCompat
import app.auth.ForgotPasswordViewModel
import app.country.CountryPickerViewModel
import app.foreground.ForegroundTracker
import app.profile.EditProfileViewModel
import app.profile2.ProfileMenuViewModel
import account.dependant.CredentialUpdateService
import app.resources.ResourceProvider
import changepasswordsuccess.ChangePasswordSuccessViewModel
import com.google.gson.Gson
import com.pelrano.selterix.ui.splash.SplashViewModel
import java.time.Clock
import login.LoginViewModel
import loginpresenter.LoginPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import passwordreset.ForgotPasswordPresenter
import profile.ProfileViewModel
import register.RegisterViewModel
import app.account.domain.RegisterUserUseCase
import app.signup.AccountSetupInteractor
import app.signup.EmailRegistrationUseCase
import app.signup.step2.RegistrationViewModel
import ui.profile.changepassword.ChangePasswordViewModel

/**
 * What every process needs first (clock, notifications, resources, foreground state), and the
 * start, log-in, registration and account view models.
 */
object CoreModule {
    fun createLoginModule(): Module = module {
        single<Clock> { Clock.systemDefaultZone() }
        single { NotificationManagerCompat.from(androidContext()) }
        single { ResourceProvider(androidContext().applicationContext) }
        single { Gson() }
        singleOf(::ForegroundTracker)

        // The log-in chain LoginViewModel takes.
        factoryOf(::CredentialLogin)
        factoryOf(::UserLocalDataRemover)
        factoryOf(::AccountSetupUseCase)
        factoryOf(::AccountSetupCoordinator)
        // What ProfileViewModel takes: account deletion and log-out.
        factoryOf(::LocalSessionCleaner)
        factoryOf(::LogoutUseCase) { bind<ResultLoader>() }
        // What ChangePasswordViewModel takes.
        factoryOf(::CredentialUpdateService)
        // What the sign-up, lost-password, country and profile view models take from the account kit.
        factoryOf(::NormeFenRepository)
        factoryOf(::DeviceUnregisterer)
        factoryOf(::CountryLoader)
        factoryOf(::AddressLookup)
        factoryOf(::SessionRevoker)
        factoryOf(::DependantRelationshipUpdater)

        viewModelOf(::SplashViewModel)
        viewModelOf(::LoginViewModel)
        viewModelOf(::RegisterViewModel)
        // Sign-up step two: its view model takes the step's parameters from the screen.
        factoryOf(::EmailRegistrationUseCase)
        factory<RegisterUserUseCase> { AccountSetupInteractor(get(), get(), get()) }
        viewModelOf(::RegistrationViewModel)
        viewModelOf(::ForgotPasswordViewModel)
        viewModelOf(::CountryPickerViewModel)
        viewModelOf(::EditProfileViewModel)
        viewModelOf(::ChangeEmailViewModel)
        viewModelOf(::ChangePasswordSuccessViewModel)
        viewModelOf(::ProfileViewModel)
        viewModelOf(::ProfileMenuViewModel)
        viewModelOf(::ChangePasswordViewModel)
        // The older log-in and lost-password activities; the latter's parameters come from its intent.
        factoryOf(::LoginPresenter)
        factoryOf(::ForgotPasswordPresenter)
    }
}
