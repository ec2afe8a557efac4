/*
 * Marks a Dagger assisted factory type that builds MyWorker workers.
 */
package com.evtevel.android;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface MyWorker_AssistedFactory extends WorkerAssistedFactory<MyWorker> {
}
