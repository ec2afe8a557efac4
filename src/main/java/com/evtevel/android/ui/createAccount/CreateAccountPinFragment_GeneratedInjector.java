/*
 * Declares one method that a Dagger component implements to inject a CreateAccountPinFragment.
 */
package com.evtevel.android.ui.createAccount;

public interface CreateAccountPinFragment_GeneratedInjector {
  void injectCreateAccountPinFragment(CreateAccountPinFragment createAccountPinFragment);
}
