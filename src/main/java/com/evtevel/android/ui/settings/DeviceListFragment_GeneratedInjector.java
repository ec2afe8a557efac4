/*
 * Declares one method that a Dagger component implements to inject a DeviceListFragment.
 */
package com.evtevel.android.ui.settings;

public interface DeviceListFragment_GeneratedInjector {
  void injectDeviceListFragment(DeviceListFragment deviceListFragment);
}
