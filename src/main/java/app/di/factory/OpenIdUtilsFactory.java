package app.di.factory;

import account.core.LocaleInfo;

import api.AuthClient;

import com.ralnetra.meltaza.rest.endpoints.AuthRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenIdUtilsFactory implements Factory<OpenIdUtils> {
  private final Provider<AuthRestService.Api> apiProvider;

  private final Provider<AuthClient> accountProvider;

  private final Provider<LocaleInfo> tokenProvider;

  public OpenIdUtilsFactory(Provider<AuthRestService.Api> apiProvider,
      Provider<AuthClient> accountProvider, Provider<LocaleInfo> tokenProvider) {
    this.apiProvider = apiProvider;
    this.accountProvider = accountProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public OpenIdUtils get() {
    // Every call resolves all three providers in order (api, auth client, locale) and builds a new
    // OpenIdUtils.
    return newInstance(apiProvider.get(), accountProvider.get(), tokenProvider.get());
  }

  public static OpenIdUtilsFactory create(Provider<AuthRestService.Api> apiProvider,
      Provider<AuthClient> accountProvider, Provider<LocaleInfo> tokenProvider) {
    return new OpenIdUtilsFactory(apiProvider, accountProvider, tokenProvider);
  }

  /**
   * Argument order must match the OpenIdUtils constructor: api, auth client, locale. Providers are
   * bypassed here, so callers supply resolved instances.
   */
  public static OpenIdUtils newInstance(AuthRestService.Api api, AuthClient authClient,
      LocaleInfo localeInfo) {
    return new OpenIdUtils(api, authClient, localeInfo);
  }
}
