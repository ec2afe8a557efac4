/*
 * Declares one method that a Dagger component implements to inject a HomeFragment.
 */
package com.evtevel.android.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
