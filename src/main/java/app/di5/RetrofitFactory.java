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
    private final Provider clientProvider;
    private final Provider authApiProvider;
    private final Provider gsonProvider;

    /**
     * Despite their names, clientProvider supplies the ServerConfig, authApiProvider the OkHttpClient
     * client, and gsonProvider the Gson.
     */
    public RetrofitFactory(CareeRestApiModule module, Provider clientProvider, Provider authApiProvider, Provider gsonProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.authApiProvider = authApiProvider;
        this.gsonProvider = gsonProvider;
    }

    public static RetrofitFactory create(CareeRestApiModule module, Provider clientProvider, Provider authApiProvider, Provider gsonProvider) {
        return new RetrofitFactory(module, clientProvider, authApiProvider, gsonProvider);
    }

    public static Retrofit provideRetrofit(CareeRestApiModule module, ServerConfig serverConfig, OkHttpClient apiClient, Gson gson) {
        return Preconditions.checkNotNullFromProvides(module.provideRetrofit(serverConfig, apiClient, gson));
    }

    @Override // javax.inject.Provider
    public Retrofit get() {
        // With raw Providers, a provider passed in the wrong slot still compiles; only the casts
        // at get() catch it.
        return provideRetrofit(this.module, (ServerConfig) this.clientProvider.get(), (OkHttpClient) this.authApiProvider.get(), (Gson) this.gsonProvider.get());
    }
}
