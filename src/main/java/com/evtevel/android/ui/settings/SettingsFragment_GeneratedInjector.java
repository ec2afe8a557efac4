/*
 * Declares one method that a Dagger component implements to inject a SettingsFragment.
 */
package com.evtevel.android.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
