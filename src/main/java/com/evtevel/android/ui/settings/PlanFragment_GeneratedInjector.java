/*
 * Declares one method that a Dagger component implements to inject a PlanFragment.
 */
package com.evtevel.android.ui.settings;

public interface PlanFragment_GeneratedInjector {
  void injectPlanFragment(PlanFragment planFragment);
}
