/*
 * Declares one method that a Dagger component implements to inject a FeedBackFragment.
 */
package com.evtevel.android.ui.settings;

public interface FeedBackFragment_GeneratedInjector {
  void injectFeedBackFragment(FeedBackFragment feedBackFragment);
}
