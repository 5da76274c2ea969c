/*
 * Supplies a LocaleInfo. The value comes from the context module's provideTimeSource method, which
 * is asked again on each get(). A null return throws NullPointerException in the static provide
 * method instead of being handed on.
 */
package app.di5;

import com.ralnetra.meltaza.injection.ContextModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import account.core.LocaleInfo;

public final class LocaleInfoFactory implements Factory {
    private final ContextModule module;

    public LocaleInfoFactory(ContextModule contextModule) {
        this.module = contextModule;
    }

    public static LocaleInfoFactory create(ContextModule contextModule) {
        return new LocaleInfoFactory(contextModule);
    }

    public static LocaleInfo provideLocaleInfo(ContextModule contextModule) {
        return Preconditions.checkNotNullFromProvides(contextModule.provideTimeSource());
    }

    @Override // javax.inject.Provider
    public LocaleInfo get() {
        return provideLocaleInfo(this.module);
    }
}
