package app.di5;

import com.ralnetra.meltaza.injection.ContextModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import account.core.ResourceProvider;

public final class DeviceInfoFactory implements Factory {
    private final ContextModule module;

    public DeviceInfoFactory(ContextModule contextModule) {
        this.module = contextModule;
    }

    public static DeviceInfoFactory create(ContextModule contextModule) {
        return new DeviceInfoFactory(contextModule);
    }

    public static ResourceProvider provideDeviceInfo(ContextModule contextModule) {
        // Despite the name, this yields the module's ResourceProvider; a null value throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(contextModule.provideResourceProvider());
    }

    @Override // javax.inject.Provider
    public ResourceProvider get() {
        return provideDeviceInfo(this.module);
    }
}
