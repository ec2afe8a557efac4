/*
 * Registers LoginSignupViewModel with Dagger multibindings: BindsModule puts it in a ViewModel map
 * keyed by its class name, and KeyModule adds that same name to a string set.
 */
package com.evtevel.android.viewModals;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginSignupViewModel_HiltModules {
  private LoginSignupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evtevel.android.viewModals.LoginSignupViewModel")
    public abstract ViewModel binds(LoginSignupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the @StringKey in BindsModule, so the set entry and the map entry name the same
      // ViewModel.
      return "com.evtevel.android.viewModals.LoginSignupViewModel";
    }
  }
}
