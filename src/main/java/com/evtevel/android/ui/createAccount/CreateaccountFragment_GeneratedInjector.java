/*
 * Declares one method that a Dagger component implements to inject a CreateaccountFragment.
 */
package com.evtevel.android.ui.createAccount;

public interface CreateaccountFragment_GeneratedInjector {
  void injectCreateaccountFragment(CreateaccountFragment createaccountFragment);
}
