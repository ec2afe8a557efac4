/*
 * Declares one method that a Dagger component implements to inject a ForgetPasswordPinFragment.
 */
package com.evtevel.android.ui.forgetPass;

public interface ForgetPasswordPinFragment_GeneratedInjector {
  void injectForgetPasswordPinFragment(ForgetPasswordPinFragment forgetPasswordPinFragment);
}
