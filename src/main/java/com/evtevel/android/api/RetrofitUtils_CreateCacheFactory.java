/*
 * Supplies an OkHttp Cache to Dagger by passing the Application from its provider into
 * RetrofitUtils.INSTANCE.createCache. get fetches the Application on each call. The static
 * createCache can be called directly, and a null result from RetrofitUtils makes
 * checkNotNullFromProvides throw instead of handing null to the graph.
 */
package com.evtevel.android.api;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetrofitUtils_CreateCacheFactory implements Factory<Cache> {
  private final Provider<Application> applicationProvider;

  public RetrofitUtils_CreateCacheFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return createCache(applicationProvider.get());
  }

  public static RetrofitUtils_CreateCacheFactory create(
      Provider<Application> applicationProvider) {
    return new RetrofitUtils_CreateCacheFactory(applicationProvider);
  }

  public static Cache createCache(Application application) {
    return Preconditions.checkNotNullFromProvides(RetrofitUtils.INSTANCE.createCache(application));
  }
}
