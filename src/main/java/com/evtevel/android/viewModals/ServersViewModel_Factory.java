/*
 * Creates ServersViewModel objects for Dagger: get() obtains a MainRepository from the stored
 * provider on every call and hands it to newInstance, which runs the constructor.
 */
package com.evtevel.android.viewModals;

import com.evtevel.android.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ServersViewModel_Factory implements Factory<ServersViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public ServersViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public ServersViewModel get() {
    return newInstance(mainRepositoryProvider.get());
  }

  // Only wraps the given provider; no repository is fetched until get() is called on the returned
  // factory.
  public static ServersViewModel_Factory create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new ServersViewModel_Factory(mainRepositoryProvider);
  }

  public static ServersViewModel newInstance(MainRepository mainRepository) {
    return new ServersViewModel(mainRepository);
  }
}
