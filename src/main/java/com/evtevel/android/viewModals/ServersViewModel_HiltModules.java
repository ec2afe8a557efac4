/*
 * Registers ServersViewModel with Dagger multibindings: BindsModule places it in a ViewModel map
 * keyed by its class name, and KeyModule adds the same name to a string set.
 */
package com.evtevel.android.viewModals;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ServersViewModel_HiltModules {
  private ServersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evtevel.android.viewModals.ServersViewModel")
    public abstract ViewModel binds(ServersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Equal to the map key above, so both contributions refer to the same ViewModel.
      return "com.evtevel.android.viewModals.ServersViewModel";
    }
  }
}
