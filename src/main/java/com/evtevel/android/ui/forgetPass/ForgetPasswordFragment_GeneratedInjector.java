/*
 * Declares one method that a Dagger component implements to inject a ForgetPasswordFragment.
 */
package com.evtevel.android.ui.forgetPass;

public interface ForgetPasswordFragment_GeneratedInjector {
  void injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment);
}
