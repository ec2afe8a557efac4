/*
 * Declares one method that a Dagger component implements to inject a LoginFragment.
 */
package com.evtevel.android.ui.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
