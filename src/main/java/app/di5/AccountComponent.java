/*
 * Exposes the account operations, the account repository and the refresh-token manager as getters,
 * and fills an InjectionTarget through inject. Callers obtain each object here instead of
 * constructing it. Whether a getter returns a fresh or a reused instance is decided by the
 * implementation, not by this interface.
 */
package app.di5;

import cysatix.ChangeEmailOperation;
import cysatix.ChangePasswordOperation;
import cysatix.ChangeUserInfoOperation;
import cysatix.DeleteAccountUseCase;
import cysatix.EmailExistsUseCase;
import cysatix.EmailLoginOperation;
import cysatix.EmailRegistrationUseCase;
import cysatix.GetCountriesUseCase;
import cysatix.GetCurrentAccountUseCase;
import cysatix.LogOutUseCase;
import cysatix.RequestPasswordResetUseCase;

import auth.RefreshTokenManager;

import login.account.AccountRepository;

import account.InjectionTarget;

public interface AccountComponent {
    EmailRegistrationUseCase getEmailRegistrationUseCase();

    ChangePasswordOperation getChangePasswordOperation();

    /**
     * Populates the given target in place and returns nothing, so the target must already exist
     * when this is called.
     */
    void inject(InjectionTarget injectionTarget);

    EmailLoginOperation getEmailLoginOperation();

    RequestPasswordResetUseCase getRequestPasswordResetUseCase();

    EmailExistsUseCase getEmailExistsUseCase();

    AccountRepository getAccountRepository();

    GetCurrentAccountUseCase getCurrentAccountUseCase();

    RefreshTokenManager getRefreshTokenManager();

    DeleteAccountUseCase getDeleteAccountUseCase();

    ChangeEmailOperation getChangeEmailOperation();

    GetCountriesUseCase getCountriesUseCase();

    ChangeUserInfoOperation getChangeUserInfoOperation();

    LogOutUseCase getLogOutUseCase();
}
