/*
 * Supplies a DataStore by calling the context module's provideDataStore on each get(). A null from
 * the module throws NullPointerException; this class keeps no copy of its own.
 */
package app.di5;

import com.ralnetra.meltaza.injection.ContextModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.datastore.core.DataStore;

public final class PreferencesFactory implements Factory {
    private final ContextModule module;

    public PreferencesFactory(ContextModule module) {
        this.module = module;
    }

    public static PreferencesFactory create(ContextModule module) {
        return new PreferencesFactory(module);
    }

    public static DataStore providePreferences(ContextModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDataStore());
    }

    @Override // javax.inject.Provider
    public DataStore get() {
        return providePreferences(this.module);
    }
}
