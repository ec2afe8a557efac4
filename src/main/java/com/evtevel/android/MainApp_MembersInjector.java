/*
 * Sets the HiltWorkerFactory field on an existing MainApp instance. injectMembers asks the
 * provider for a factory on each call and passes it to the static injectHiltWorkerFactory, which
 * can also be called directly with a factory already in hand.
 */
package com.evtevel.android;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainApp_MembersInjector implements MembersInjector<MainApp> {
  private final Provider<HiltWorkerFactory> hiltWorkerFactoryProvider;

  public MainApp_MembersInjector(Provider<HiltWorkerFactory> hiltWorkerFactoryProvider) {
    this.hiltWorkerFactoryProvider = hiltWorkerFactoryProvider;
  }

  public static MembersInjector<MainApp> create(
      Provider<HiltWorkerFactory> hiltWorkerFactoryProvider) {
    return new MainApp_MembersInjector(hiltWorkerFactoryProvider);
  }

  @Override
  public void injectMembers(MainApp instance) {
    injectHiltWorkerFactory(instance, hiltWorkerFactoryProvider.get());
  }

  public static void injectHiltWorkerFactory(MainApp instance,
      HiltWorkerFactory hiltWorkerFactory) {
    // Writes the field directly, so the field cannot be private. No null check is made here.
    instance.hiltWorkerFactory = hiltWorkerFactory;
  }
}
