/*
 * Provider of the countries endpoint API. get() feeds the Retrofit taken from the raw provider
 * into the static provide method, which delegates to the REST module and rejects a null result
 * with NullPointerException.
 */
package app.di5;

import com.ralnetra.meltaza.injection.CareeRestApiModule;
import com.ralnetra.meltaza.rest.endpoints.CountriesRestService$Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CountriesRestServiceFactory implements Factory {
    private final CareeRestApiModule module;
    private final Provider retrofitProvider;

    public CountriesRestServiceFactory(CareeRestApiModule module, Provider provider) {
        this.module = module;
        this.retrofitProvider = provider;
    }

    public static CountriesRestServiceFactory create(CareeRestApiModule module, Provider provider) {
        return new CountriesRestServiceFactory(module, provider);
    }

    public static CountriesRestService$Api provideCountriesRestService(CareeRestApiModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideCountriesApi(retrofit));
    }

    @Override // javax.inject.Provider
    public CountriesRestService$Api get() {
        // Every call repeats the whole lookup, so any reuse of one API instance must come from the
        // module or from the Retrofit provider.
        return provideCountriesRestService(this.module, (Retrofit) this.retrofitProvider.get());
    }
}
