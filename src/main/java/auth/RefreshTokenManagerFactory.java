/*
 * Dagger factory whose get() passes the stored raw Provider itself to the RefreshTokenManager
 * constructor instead of resolving it, so the manager decides when to obtain that value.
 */
package auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshTokenManagerFactory implements Factory<RefreshTokenManager> {
    private final Provider restApiProvider;

    public RefreshTokenManagerFactory(Provider provider) {
        this.restApiProvider = provider;
    }

    public static RefreshTokenManagerFactory create(Provider provider) {
        return new RefreshTokenManagerFactory(provider);
    }

    public static RefreshTokenManager newInstance(Provider provider) {
        return new RefreshTokenManager(provider);
    }

    @Override // javax.inject.Provider
    public RefreshTokenManager get() {
        return newInstance(this.restApiProvider);
    }
}
