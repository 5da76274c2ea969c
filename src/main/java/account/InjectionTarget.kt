package account

import auth.RefreshTokenManager
import account.core.ObservableUseCase
import accountlistener.AccountListener
import app.account2.AccountCallback as UserInfoCallback
import app.di5.AccountComponent
import callbacks.ChangeEmailCallback
import callbacks.ChangePasswordCallback
import callbacks.ChangeUserInfoCallback
import callbacks.CountriesCallback
import callbacks.CurrentAccountCallback
import callbacks.EmailExistsCallback
import callbacks.EmailRegistrationCallback
import callbacks.LoginCallback
import callbacks.OperationCallback
import countries.CountryListCallback
import java.io.Closeable
import kotlinx.coroutines.flow.Flow
import listener.AccountCallback
import listener.LocalCleanListener
import listener.LoginListener
import listener.LogoutListener
import listener.RevokeListener
import listener.UnregisterListener
import listener.UpdateListener
import meltaza.model.Account2
import meltaza.model.Agreements2
import meltaza.model.Country
import request.AuthEmailUserData
import request.ChangeEmailUserData
import request.ChangePasswordUserData
import request.ChangeUserInfoName
import request.ChangeUserInfoUserData
import request.EmailExistsUserData
import request.RegisterEmailUserData
import usercallback.UserCallback

/**
 * The account kit: signs in, registers and manages the signed-in account on the account server,
 * and keeps that account on the device. Each call starts one operation of [component] and hands its
 * outcome to the listener on the main thread; closing the returned handle drops the outcome.
 */
class InjectionTarget(private val component: AccountComponent) {

    private val accountStore get() = component.getAccountRepository()

    private fun ObservableUseCase<*>.start(data: Any, callback: OperationCallback): Closeable =
        setData(data).setCallback(callback).subscribe2()

    fun login(email: String, password: String, listener: LoginListener): Closeable =
        component.getEmailLoginOperation().start(AuthEmailUserData(email, password), object : LoginCallback {
            override fun onSuccess(account: Account2) = listener.onSuccess(account)
            override fun onFailure(error: Throwable) = listener.onError(error)
        })

    fun registerWithEmail(
        email: String,
        password: String,
        givenName: String,
        familyName: String,
        countryCode: String,
        agreements: Agreements2,
        listener: AccountListener,
    ): Closeable = component.getEmailRegistrationUseCase().start(
        RegisterEmailUserData(email, password, givenName, familyName, countryCode, agreements),
        object : EmailRegistrationCallback {
            override fun onSuccess(account: Account2) = listener.onSuccess(account)
            override fun onError(error: Throwable) = listener.onFailure(error)
        },
    )

    /** Asks whether an account uses [email]. */
    fun registerCallback(email: String, callback: UserCallback): Closeable =
        component.getEmailExistsUseCase().start(EmailExistsUserData(email), object : EmailExistsCallback {
            override fun onSuccess(exists: Boolean) = callback.onSuccess(exists)
            override fun onError(error: Throwable) = callback.onFailure(error)
        })

    /** Asks the server to mail [email] a token for setting a new password. */
    fun unregister(email: String, listener: UnregisterListener): Closeable =
        component.getRequestPasswordResetUseCase().start(email, listener)

    fun loadCountries(callback: CountryListCallback): Closeable =
        component.getCountriesUseCase().start(Unit, object : CountriesCallback {
            override fun onSuccess(countries: List<Country>) = callback.onCountriesLoaded(countries)
            override fun onError(error: Throwable) = callback.onError(error)
        })

    /** Hears the signed-in account once. */
    fun subscribe(callback: AccountCallback): Closeable =
        component.getCurrentAccountUseCase().start(Unit, object : CurrentAccountCallback {
            override fun onSuccess(account: Account2?) = callback.onAccount(account)
        })

    /** Changes the signed-in user's name and country. */
    fun subscribe(givenName: String, familyName: String, countryCode: String, callback: UserInfoCallback): Closeable =
        component.getChangeUserInfoOperation().start(
            ChangeUserInfoUserData(ChangeUserInfoName(givenName, familyName), countryCode),
            object : ChangeUserInfoCallback {
                override fun onSuccess(account: Account2) = callback.onSuccess(account)
                override fun onFailure(error: Throwable) = callback.onError(error)
            },
        )

    /** Asks the server to confirm [newEmail] as the signed-in user's e-mail. */
    fun revokeSession(newEmail: String, listener: RevokeListener): Closeable =
        component.getChangeEmailOperation().start(ChangeEmailUserData(newEmail), object : ChangeEmailCallback {
            override fun onSuccess(account: Account2) = listener.onSuccess(account)
            override fun onFailure(error: Throwable) = listener.onError(error)
        })

    /** Changes the signed-in user's password. */
    fun update(oldPassword: String, newPassword: String, listener: UpdateListener): Closeable =
        component.getChangePasswordOperation().start(ChangePasswordUserData(oldPassword, newPassword), object : ChangePasswordCallback {
            override fun onSuccess() = listener.onSuccess()
            override fun onFailure(error: Throwable) = listener.onError(error)
        })

    /** Deletes the signed-in account on the server, then forgets it here. */
    fun logoutLocal(listener: LocalCleanListener): Closeable =
        component.getDeleteAccountUseCase().start(Unit, listener)

    fun logout(listener: LogoutListener): Closeable =
        component.getLogOutUseCase().start(Unit, listener)

    suspend fun loadAccount(): Account2? = accountStore.getAccount2()

    /** Renews the access token of a request that the server refused as unauthorised. */
    fun tokenRefresher(): RefreshTokenManager = component.getRefreshTokenManager()

    suspend fun getAccount(): Account2? = accountStore.getAccount2()

    fun observeAccount(): Flow<Account2?> = accountStore.getAccountFlow()
}
