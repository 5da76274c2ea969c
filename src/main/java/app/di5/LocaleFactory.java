package app.di5;

import com.ralnetra.meltaza.injection.ContextModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import account.core.LocaleInfo;

public final class LocaleFactory implements Factory {
    private final ContextModule module;

    public LocaleFactory(ContextModule contextModule) {
        this.module = contextModule;
    }

    public static LocaleFactory create(ContextModule contextModule) {
        return new LocaleFactory(contextModule);
    }

    public static LocaleInfo provideLocale(ContextModule contextModule) {
        // The LocaleInfo comes from provideTimeSource; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(contextModule.provideTimeSource());
    }

    @Override // javax.inject.Provider
    public LocaleInfo get() {
        return provideLocale(this.module);
    }
}
