/*
 * Fills the sessionManager field of CountdownTimerService. The create method wraps a provider.
 * Each injectMembers call pulls one SessionManagerInternal from that provider and hands it to the
 * static injectSessionManager, which does the plain field write.
 */
package com.lornenex.phoenixlib.service;

import com.lornenex.phoenixlib.utils.SessionManagerInternal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountdownTimerService_MembersInjector implements MembersInjector<CountdownTimerService> {
  private final Provider<SessionManagerInternal> sessionManagerProvider;

  public CountdownTimerService_MembersInjector(
      Provider<SessionManagerInternal> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<CountdownTimerService> create(
      Provider<SessionManagerInternal> sessionManagerProvider) {
    return new CountdownTimerService_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(CountdownTimerService instance) {
    // The provider is queried on every injection, so whether two services share one instance
    // depends on the provider's scope.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(CountdownTimerService instance,
      SessionManagerInternal sessionManager) {
    // A direct field write, so sessionManager must be non-private and visible from this package.
    instance.sessionManager = sessionManager;
  }
}
