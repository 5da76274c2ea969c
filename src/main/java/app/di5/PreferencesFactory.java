package app.di5;

import com.ralnetra.meltaza.injection.ContextModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import w2.h_2;

public final class PreferencesFactory implements Factory {
    private final ContextModule module;

    public PreferencesFactory(ContextModule module) {
        this.module = module;
    }

    public static PreferencesFactory create(ContextModule module) {
        return new PreferencesFactory(module);
    }

    public static h_2 providePreferences(ContextModule module) {
        // Returns the module's data store; a null throws NullPointerException, and each get() asks
        // again.
        return (h_2) Preconditions.checkNotNullFromProvides(module.provideDataStore());
    }

    @Override // javax.inject.Provider
    public h_2 get() {
        return providePreferences(this.module);
    }
}
