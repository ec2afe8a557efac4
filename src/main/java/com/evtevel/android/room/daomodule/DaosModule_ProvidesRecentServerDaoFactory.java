/*
 * Supplies a RecentServerDao to Dagger. Each get() fetches a MainDatabase from the stored provider
 * and passes it to DaosModule.INSTANCE.providesRecentServerDao. The static providesRecentServerDao
 * performs the same step for direct callers, and it throws instead of returning when the module
 * yields null.
 */
package com.evtevel.android.room.daomodule;

import com.evtevel.android.room.dao.RecentServerDao;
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
public final class DaosModule_ProvidesRecentServerDaoFactory implements Factory<RecentServerDao> {
  private final Provider<MainDatabase> databaseProvider;

  public DaosModule_ProvidesRecentServerDaoFactory(Provider<MainDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecentServerDao get() {
    // Calls the provider each time, so any caching depends on how that provider is bound.
    return providesRecentServerDao(databaseProvider.get());
  }

  public static DaosModule_ProvidesRecentServerDaoFactory create(
      Provider<MainDatabase> databaseProvider) {
    return new DaosModule_ProvidesRecentServerDaoFactory(databaseProvider);
  }

  public static RecentServerDao providesRecentServerDao(MainDatabase database) {
    return Preconditions.checkNotNullFromProvides(DaosModule.INSTANCE.providesRecentServerDao(database));
  }
}
