/*
 * Registers SettingsViewModel with Dagger multibindings: BindsModule binds it into a ViewModel map
 * keyed by its class name, and KeyModule contributes the same name to a string set.
 */
package com.evtevel.android.viewModals;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evtevel.android.viewModals.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Equal to the @StringKey in BindsModule, so the set entry and the map key line up.
      return "com.evtevel.android.viewModals.SettingsViewModel";
    }
  }
}
