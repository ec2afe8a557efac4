/*
 * Supplies the base URL string from AppModule.INSTANCE through one shared, stateless factory. The
 * holder class creates that factory lazily on the first create call, and checkNotNullFromProvides
 * rejects a null URL.
 */
package com.evtevel.android.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBaseUrlUnsplashFactory implements Factory<String> {
  @Override
  public String get() {
    return provideBaseUrlUnsplash();
  }

  public static AppModule_ProvideBaseUrlUnsplashFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrlUnsplash() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBaseUrlUnsplash());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideBaseUrlUnsplashFactory INSTANCE = new AppModule_ProvideBaseUrlUnsplashFactory();
  }
}
