/*
 * Provider of Gson. get() delegates to the REST module's provideGson on every call, and the static
 * provide method throws NullPointerException if the module returns null. Nothing is cached here.
 */
package app.di5;

import com.ralnetra.meltaza.injection.CareeRestApiModule;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory {
    private final CareeRestApiModule module;

    public GsonFactory(CareeRestApiModule module) {
        this.module = module;
    }

    public static GsonFactory create(CareeRestApiModule module) {
        return new GsonFactory(module);
    }

    public static Gson provideGson(CareeRestApiModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideGson());
    }

    @Override // javax.inject.Provider
    public Gson get() {
        return provideGson(this.module);
    }
}
