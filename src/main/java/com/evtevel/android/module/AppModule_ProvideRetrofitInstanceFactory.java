/*
 * Builds the ApiService by calling AppModule.INSTANCE.provideRetrofitInstance with a base URL, a
 * Gson and an OkHttpClient, each taken from its own Provider.
 */
package com.evtevel.android.module;

import com.google.gson.Gson;
import com.evtevel.android.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideRetrofitInstanceFactory implements Factory<ApiService> {
  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public AppModule_ProvideRetrofitInstanceFactory(Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> httpClientProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ApiService get() {
    // Resolves all three providers on every call, in the order base URL, Gson, client. Nothing is
    // cached here, so each get asks the module again.
    return provideRetrofitInstance(baseUrlProvider.get(), gsonProvider.get(), httpClientProvider.get());
  }

  public static AppModule_ProvideRetrofitInstanceFactory create(
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new AppModule_ProvideRetrofitInstanceFactory(baseUrlProvider, gsonProvider, httpClientProvider);
  }

  public static ApiService provideRetrofitInstance(String baseUrl, Gson gson,
      OkHttpClient httpClient) {
    // checkNotNullFromProvides throws if the module returns null instead of passing the null on to
    // the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofitInstance(baseUrl, gson, httpClient));
  }
}
