/*
 * Declares one method that a Dagger component implements to inject a SplashFragment.
 */
package com.evtevel.android.ui.onBoardandSplash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
