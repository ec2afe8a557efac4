/*
 * Supplies SessionManagerInternal from a Context through the provides method of
 * SessionManagerModule, which is listed among SingletonC's modules. Each get fetches a Context
 * from the provider and calls provideSessionManager. That method delegates to the module's
 * INSTANCE and rejects a null result. This factory adds no caching; any single-instance behavior
 * must come from how the component wraps it.
 */
package com.lornenex.phoenixlib.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionManagerModule_ProvideSessionManagerFactory implements Factory<SessionManagerInternal> {
  private final Provider<Context> contextProvider;

  public SessionManagerModule_ProvideSessionManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionManagerInternal get() {
    return provideSessionManager(contextProvider.get());
  }

  public static SessionManagerModule_ProvideSessionManagerFactory create(
      Provider<Context> contextProvider) {
    return new SessionManagerModule_ProvideSessionManagerFactory(contextProvider);
  }

  public static SessionManagerInternal provideSessionManager(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null session manager from this path.
    return Preconditions.checkNotNullFromProvides(SessionManagerModule.INSTANCE.provideSessionManager(context));
  }
}
