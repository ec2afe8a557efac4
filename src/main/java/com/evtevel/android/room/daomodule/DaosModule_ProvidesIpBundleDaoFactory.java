/*
 * Supplies an IpBundleDao to Dagger from the shared MainDatabase. The static create wraps a
 * database provider in a new factory, and each get() then fetches the database and delegates to
 * DaosModule.INSTANCE.providesIpBundleDao. A null result from the module becomes an exception, so
 * callers never receive a null DAO.
 */
package com.evtevel.android.room.daomodule;

import com.valtavo.atomic.dao.IpBundleDao;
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
public final class DaosModule_ProvidesIpBundleDaoFactory implements Factory<IpBundleDao> {
  private final Provider<MainDatabase> databaseProvider;

  public DaosModule_ProvidesIpBundleDaoFactory(Provider<MainDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IpBundleDao get() {
    // The database is fetched from the provider on each call, not stored in a field.
    return providesIpBundleDao(databaseProvider.get());
  }

  public static DaosModule_ProvidesIpBundleDaoFactory create(
      Provider<MainDatabase> databaseProvider) {
    return new DaosModule_ProvidesIpBundleDaoFactory(databaseProvider);
  }

  public static IpBundleDao providesIpBundleDao(MainDatabase database) {
    return Preconditions.checkNotNullFromProvides(DaosModule.INSTANCE.providesIpBundleDao(database));
  }
}
