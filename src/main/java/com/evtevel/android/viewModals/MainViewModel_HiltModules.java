/*
 * Registers MainViewModel with Dagger multibindings: BindsModule binds it into a ViewModel map
 * under its fully qualified class name, and KeyModule contributes that identical name to a string
 * set, so the set lists the key the map uses.
 */
package com.evtevel.android.viewModals;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evtevel.android.viewModals.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evtevel.android.viewModals.MainViewModel";
    }
  }
}
