/*
 * Supplies an OkHttpClient built by RetrofitUtils.INSTANCE.createOkHttpClient from a Cache taken
 * from the provider. The client therefore uses whichever Cache the graph binds. get asks the
 * provider for a Cache on every call and routes it through the static createOkHttpClient, where a
 * null client raises an exception instead of being returned.
 */
package com.evtevel.android.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetrofitUtils_CreateOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Cache> cacheProvider;

  public RetrofitUtils_CreateOkHttpClientFactory(Provider<Cache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return createOkHttpClient(cacheProvider.get());
  }

  public static RetrofitUtils_CreateOkHttpClientFactory create(Provider<Cache> cacheProvider) {
    return new RetrofitUtils_CreateOkHttpClientFactory(cacheProvider);
  }

  public static OkHttpClient createOkHttpClient(Cache cache) {
    return Preconditions.checkNotNullFromProvides(RetrofitUtils.INSTANCE.createOkHttpClient(cache));
  }
}
