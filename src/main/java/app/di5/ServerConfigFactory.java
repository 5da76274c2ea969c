/*
 * Supplies the ServerConfig produced by the manager module. get() defers to the static provide
 * method each time and keeps no state besides the module itself.
 */
package app.di5;

import com.ralnetra.meltaza.injection.NormeFenManagerModule;

import config.ServerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerConfigFactory implements Factory {
    private final NormeFenManagerModule module;

    public ServerConfigFactory(NormeFenManagerModule module) {
        this.module = module;
    }

    public static ServerConfigFactory create(NormeFenManagerModule module) {
        return new ServerConfigFactory(module);
    }

    /**
     * Returns the module's ServerConfig; a null value throws
     * NullPointerException.
     */
    public static ServerConfig provideServerConfig(NormeFenManagerModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideServerConfig());
    }

    @Override // javax.inject.Provider
    public ServerConfig get() {
        // Each call asks the module again, so whether callers share one config is up to the
        // module.
        return provideServerConfig(this.module);
    }
}
