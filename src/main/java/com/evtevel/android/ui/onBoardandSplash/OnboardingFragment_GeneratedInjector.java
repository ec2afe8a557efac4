/*
 * Declares one method that a Dagger component implements to inject an OnboardingFragment.
 */
package com.evtevel.android.ui.onBoardandSplash;

public interface OnboardingFragment_GeneratedInjector {
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
