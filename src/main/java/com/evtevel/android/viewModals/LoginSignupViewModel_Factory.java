/*
 * Creates LoginSignupViewModel objects for Dagger: get() asks the stored provider for a
 * MainRepository on each call and passes it to newInstance, which runs the constructor.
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
public final class LoginSignupViewModel_Factory implements Factory<LoginSignupViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public LoginSignupViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public LoginSignupViewModel get() {
    // The provider is asked again on every call, so whether view models share one repository
    // depends on how MainRepository is scoped, not on this factory.
    return newInstance(mainRepositoryProvider.get());
  }

  public static LoginSignupViewModel_Factory create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new LoginSignupViewModel_Factory(mainRepositoryProvider);
  }

  public static LoginSignupViewModel newInstance(MainRepository mainRepository) {
    return new LoginSignupViewModel(mainRepository);
  }
}
