/*
 * Builds a SessionManagerInternal from a SharedPreferences provider. Each get call asks the
 * provider for preferences and passes them to newInstance, which calls the constructor. Nothing is
 * cached here, so each get yields a new object.
 */
package com.lornenex.phoenixlib.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManagerInternal_Factory implements Factory<SessionManagerInternal> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SessionManagerInternal_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SessionManagerInternal get() {
    return newInstance(preferencesProvider.get());
  }

  public static SessionManagerInternal_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SessionManagerInternal_Factory(preferencesProvider);
  }

  public static SessionManagerInternal newInstance(SharedPreferences preferences) {
    return new SessionManagerInternal(preferences);
  }
}
