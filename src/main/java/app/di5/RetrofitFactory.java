/*
 * Provider of Retrofit, built by the REST module from three inputs: a server config, an OkHttp
 * client and a Gson. get() pulls one value from each raw provider on every call, casts it, and
 * passes all three to the static provide method. That method rejects a null Retrofit with
 * NullPointerException.
 */
package app.di5;

import com.ralnetra.meltaza.injection.CareeRestApiModule;
import com.google.gson.Gson;

import config.ServerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory {
    private final CareeRestApiModule module;
    private final Provider serverConfigProvider;
    private final Provider okHttpClientProvider;
    private final Provider gsonProvider;

    /**
     * The three Provider arguments are raw and positional, so passing them in another order still
     * compiles; the mismatch only shows up as a ClassCastException on the first get().
     */
    public RetrofitFactory(CareeRestApiModule module, Provider serverConfigProvider, Provider okHttpClientProvider, Provider gsonProvider) {
        this.module = module;
        this.serverConfigProvider = serverConfigProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static RetrofitFactory create(CareeRestApiModule module, Provider serverConfigProvider, Provider okHttpClientProvider, Provider gsonProvider) {
        return new RetrofitFactory(module, serverConfigProvider, okHttpClientProvider, gsonProvider);
    }

    public static Retrofit provideRetrofit(CareeRestApiModule module, ServerConfig serverConfig, OkHttpClient okHttpClient, Gson gson) {
        return Preconditions.checkNotNullFromProvides(module.provideRetrofit(serverConfig, okHttpClient, gson));
    }

    @Override // javax.inject.Provider
    public Retrofit get() {
        // Providers are read left to right, server config, then client, then Gson, so an exception
        // from an earlier provider stops the later ones from being asked.
        return provideRetrofit(this.module, (ServerConfig) this.serverConfigProvider.get(), (OkHttpClient) this.okHttpClientProvider.get(), (Gson) this.gsonProvider.get());
    }
}
