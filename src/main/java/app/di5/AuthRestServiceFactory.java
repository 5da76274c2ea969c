/*
 * Provider of the auth endpoint API. Each get() takes a fresh Retrofit from the provider and asks
 * the REST module to build the API from it. A null result from the module becomes a
 * NullPointerException in the static provide method.
 */
package app.di5;

import com.ralnetra.meltaza.injection.CareeRestApiModule;
import com.ralnetra.meltaza.rest.endpoints.AuthRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthRestServiceFactory implements Factory {
    private final CareeRestApiModule module;
    private final Provider retrofitProvider;

    public AuthRestServiceFactory(CareeRestApiModule module, Provider provider) {
        this.module = module;
        this.retrofitProvider = provider;
    }

    public static AuthRestServiceFactory create(CareeRestApiModule module, Provider provider) {
        return new AuthRestServiceFactory(module, provider);
    }

    public static AuthRestService.Api provideAuthRestService(CareeRestApiModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthApi(retrofit));
    }

    @Override // javax.inject.Provider
    public AuthRestService.Api get() {
        // No caching: each call reaches the module again, and a non-Retrofit value from the raw
        // provider throws ClassCastException here.
        return provideAuthRestService(this.module, (Retrofit) this.retrofitProvider.get());
    }
}
