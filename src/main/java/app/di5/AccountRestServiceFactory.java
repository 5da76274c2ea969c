/*
 * Provider of the account endpoint API. get() pulls a Retrofit from the supplied provider on every
 * call and routes it through the static provide method. That method asks the REST module to build
 * the API and throws NullPointerException if the module returns null.
 */
package app.di5;

import com.ralnetra.meltaza.injection.CareeRestApiModule;
import com.ralnetra.meltaza.rest.endpoints.AccountRestService$Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountRestServiceFactory implements Factory {
    private final CareeRestApiModule module;
    /**
     * Raw Provider whose value get() casts to Retrofit, so a provider of any other type fails
     * there with ClassCastException.
     */
    private final Provider retrofitProvider;

    public AccountRestServiceFactory(CareeRestApiModule module, Provider provider) {
        this.module = module;
        this.retrofitProvider = provider;
    }

    public static AccountRestServiceFactory create(CareeRestApiModule module, Provider provider) {
        return new AccountRestServiceFactory(module, provider);
    }

    public static AccountRestService$Api provideAccountRestService(CareeRestApiModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideAccountApi(retrofit));
    }

    @Override // javax.inject.Provider
    public AccountRestService$Api get() {
        return provideAccountRestService(this.module, (Retrofit) this.retrofitProvider.get());
    }
}
