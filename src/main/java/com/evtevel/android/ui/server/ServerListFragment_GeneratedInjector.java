/*
 * Declares one method that a Dagger component implements to inject a ServerListFragment.
 */
package com.evtevel.android.ui.server;

public interface ServerListFragment_GeneratedInjector {
  void injectServerListFragment(ServerListFragment serverListFragment);
}
