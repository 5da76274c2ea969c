package auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory<RefreshTokenManager> {
    private final Provider restApiProvider;

    public AccountRepositoryFactory(Provider provider) {
        this.restApiProvider = provider;
    }

    public static AccountRepositoryFactory create(Provider provider) {
        return new AccountRepositoryFactory(provider);
    }

    /**
     * Hands over the raw Provider instead of calling get(), leaving when and whether it is
     * resolved to RefreshTokenManager.
     */
    public static RefreshTokenManager newInstance(Provider provider) {
        return new RefreshTokenManager(provider);
    }

    @Override // javax.inject.Provider
    public RefreshTokenManager get() {
        return newInstance(this.restApiProvider);
    }
}
