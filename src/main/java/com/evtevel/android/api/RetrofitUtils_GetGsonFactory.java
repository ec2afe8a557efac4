/*
 * Supplies the Gson returned by RetrofitUtils.INSTANCE.getGson and throws if that value is null.
 */
package com.evtevel.android.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetrofitUtils_GetGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return getGson();
  }

  public static RetrofitUtils_GetGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson getGson() {
    return Preconditions.checkNotNullFromProvides(RetrofitUtils.INSTANCE.getGson());
  }

  // The holder class defers creating the one shared factory until create first touches it. JVM
  // class initialization makes that creation run once.
  private static final class InstanceHolder {
    private static final RetrofitUtils_GetGsonFactory INSTANCE = new RetrofitUtils_GetGsonFactory();
  }
}
