/*
 * Declares one method that a Dagger component implements to inject a CreatePasswordFragment.
 */
package com.evtevel.android.ui.createAccount;

public interface CreatePasswordFragment_GeneratedInjector {
  void injectCreatePasswordFragment(CreatePasswordFragment createPasswordFragment);
}
