/*
 * Supplies the ResourceProvider held by the context module. Both the static method and get() go
 * straight to the module, and the instance supplies the module that get() uses.
 */
package app.di5;

import com.ralnetra.meltaza.injection.ContextModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import account.core.ResourceProvider;

public final class ResourceProviderFactory implements Factory {
    private final ContextModule module;

    public ResourceProviderFactory(ContextModule contextModule) {
        this.module = contextModule;
    }

    public static ResourceProviderFactory create(ContextModule contextModule) {
        return new ResourceProviderFactory(contextModule);
    }

    public static ResourceProvider provideResourceProvider(ContextModule contextModule) {
        // Yields the module's ResourceProvider; a null value throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(contextModule.provideResourceProvider());
    }

    @Override // javax.inject.Provider
    public ResourceProvider get() {
        // Nothing is cached, so each call asks the module again; whether the same instance comes
        // back depends only on the module.
        return provideResourceProvider(this.module);
    }
}
