/*
 * Declares one method that a Dagger component implements to inject a ForgetPasswordCreateFragment.
 */
package com.evtevel.android.ui.forgetPass;

public interface ForgetPasswordCreateFragment_GeneratedInjector {
  void injectForgetPasswordCreateFragment(
      ForgetPasswordCreateFragment forgetPasswordCreateFragment);
}
