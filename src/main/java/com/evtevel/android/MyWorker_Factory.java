/*
 * Builds MyWorker instances from three inputs: a Context and WorkerParameters supplied by the
 * caller, and a MainRepository taken from the provider. get resolves the repository again on every
 * call and delegates to newInstance. newInstance takes all three values directly, and create only
 * wraps the provider in a new factory.
 */
package com.evtevel.android;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.evtevel.android.repository.MainRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyWorker_Factory {
  private final Provider<MainRepository> mainRepositoryProvider;

  public MyWorker_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  public MyWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, mainRepositoryProvider.get());
  }

  public static MyWorker_Factory create(Provider<MainRepository> mainRepositoryProvider) {
    return new MyWorker_Factory(mainRepositoryProvider);
  }

  public static MyWorker newInstance(Context context, WorkerParameters params,
      MainRepository mainRepository) {
    return new MyWorker(context, params, mainRepository);
  }
}
