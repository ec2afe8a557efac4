/*
 * Creates SettingsViewModel objects for Dagger: get() pulls a MainRepository from the stored
 * provider on each call and passes it to newInstance, which invokes the constructor.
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
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public SettingsViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new SettingsViewModel_Factory(mainRepositoryProvider);
  }

  // Static entry point that takes the repository directly; get() calls it, and it can also be used
  // without any provider.
  public static SettingsViewModel newInstance(MainRepository mainRepository) {
    return new SettingsViewModel(mainRepository);
  }
}
