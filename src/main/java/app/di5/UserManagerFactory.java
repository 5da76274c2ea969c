package app.di5;

import com.ralnetra.meltaza.injection.NormeFenManagerModule;

import config.ServerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserManagerFactory implements Factory {
    private final NormeFenManagerModule module;

    public UserManagerFactory(NormeFenManagerModule module) {
        this.module = module;
    }

    public static UserManagerFactory create(NormeFenManagerModule module) {
        return new UserManagerFactory(module);
    }

    /**
     * Despite the name, this returns the module's ServerConfig; a null value throws
     * NullPointerException.
     */
    public static ServerConfig provideUserManager(NormeFenManagerModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideServerConfig());
    }

    @Override // javax.inject.Provider
    public ServerConfig get() {
        return provideUserManager(this.module);
    }
}
