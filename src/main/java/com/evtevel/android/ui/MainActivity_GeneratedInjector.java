/*
 * Declares one method that a Dagger component implements to inject a MainActivity.
 */
package com.evtevel.android.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
