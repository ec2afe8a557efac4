/*
 * Supplies a Favdao to Dagger. Each call to get() takes a MainDatabase from the injected provider
 * and passes it to DaosModule.INSTANCE.providesFavDao. The static providesFavDao can also be
 * called directly, and it throws if the module returns null.
 */
package com.evtevel.android.room.daomodule;

import com.evtevel.android.room.dao.Favdao;
import com.evtevel.android.room.database.MainDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaosModule_ProvidesFavDaoFactory implements Factory<Favdao> {
  private final Provider<MainDatabase> databaseProvider;

  public DaosModule_ProvidesFavDaoFactory(Provider<MainDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Favdao get() {
    // Asks the provider again on every call; this factory caches nothing.
    return providesFavDao(databaseProvider.get());
  }

  public static DaosModule_ProvidesFavDaoFactory create(Provider<MainDatabase> databaseProvider) {
    return new DaosModule_ProvidesFavDaoFactory(databaseProvider);
  }

  public static Favdao providesFavDao(MainDatabase database) {
    return Preconditions.checkNotNullFromProvides(DaosModule.INSTANCE.providesFavDao(database));
  }
}
