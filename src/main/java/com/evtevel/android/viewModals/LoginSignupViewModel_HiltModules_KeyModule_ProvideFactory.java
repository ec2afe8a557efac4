/*
 * Exposes the LoginSignupViewModel key string as a Dagger Factory; get() and provide() both return
 * KeyModule.provide() after checkNotNullFromProvides rejects a null.
 */
package com.evtevel.android.viewModals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginSignupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginSignupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoginSignupViewModel_HiltModules.KeyModule.provide());
  }

  // The factory has no state, so one shared instance is enough; this holder class delays building
  // it until create() first runs.
  private static final class InstanceHolder {
    private static final LoginSignupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginSignupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
