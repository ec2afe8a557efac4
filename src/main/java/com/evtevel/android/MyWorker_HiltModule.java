/*
 * Adds the MyWorker assisted factory to a Dagger map of worker factories. Its entry is keyed by
 * the string given in StringKey.
 */
package com.evtevel.android;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface MyWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.evtevel.android.MyWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(MyWorker_AssistedFactory factory);
}
