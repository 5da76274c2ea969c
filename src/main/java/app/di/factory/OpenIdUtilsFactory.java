/*
 * Dagger factory that produces OpenIdUtils from three injected providers: an AuthRestService.Api,
 * an AuthClient and a LocaleInfo. On each call, get resolves all three and hands them to
 * newInstance, which constructs a new OpenIdUtils every time. The static create method builds the
 * factory itself from the same three providers.
 */
package app.di.factory;

import account.core.LocaleInfo;

import api.AuthClient;

import com.ralnetra.meltaza.rest.endpoints.AuthRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenIdUtilsFactory implements Factory<OpenIdUtils> {
  private final Provider<AuthRestService.Api> apiProvider;

  private final Provider<AuthClient> authClientProvider;

  private final Provider<LocaleInfo> localeInfoProvider;

  public OpenIdUtilsFactory(Provider<AuthRestService.Api> apiProvider,
      Provider<AuthClient> authClientProvider, Provider<LocaleInfo> localeInfoProvider) {
    this.apiProvider = apiProvider;
    this.authClientProvider = authClientProvider;
    this.localeInfoProvider = localeInfoProvider;
  }

  @Override
  public OpenIdUtils get() {
    // The providers are read in argument order on every call. Nothing is cached here, so any reuse
    // of instances depends on how the providers are scoped.
    return newInstance(apiProvider.get(), authClientProvider.get(), localeInfoProvider.get());
  }

  public static OpenIdUtilsFactory create(Provider<AuthRestService.Api> apiProvider,
      Provider<AuthClient> authClientProvider, Provider<LocaleInfo> localeInfoProvider) {
    return new OpenIdUtilsFactory(apiProvider, authClientProvider, localeInfoProvider);
  }

  public static OpenIdUtils newInstance(AuthRestService.Api api, AuthClient authClient,
      LocaleInfo localeInfo) {
    return new OpenIdUtils(api, authClient, localeInfo);
  }
}
