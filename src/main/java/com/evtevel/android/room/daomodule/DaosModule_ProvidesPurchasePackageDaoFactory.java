/*
 * Supplies a PurchasePackageDao to Dagger. Each get() fetches a MainDatabase from the provider
 * handed to create or the constructor, then calls DaosModule.INSTANCE.providesPurchasePackageDao
 * with it. The static helper checks the module's result, so a null DAO fails at injection time
 * rather than later at first use.
 */
package com.evtevel.android.room.daomodule;

import com.evtevel.android.room.dao.PurchasePackageDao;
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
public final class DaosModule_ProvidesPurchasePackageDaoFactory implements Factory<PurchasePackageDao> {
  private final Provider<MainDatabase> databaseProvider;

  public DaosModule_ProvidesPurchasePackageDaoFactory(Provider<MainDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PurchasePackageDao get() {
    // Nothing is cached here, so repeated calls go back to the provider and the module each time.
    return providesPurchasePackageDao(databaseProvider.get());
  }

  public static DaosModule_ProvidesPurchasePackageDaoFactory create(
      Provider<MainDatabase> databaseProvider) {
    return new DaosModule_ProvidesPurchasePackageDaoFactory(databaseProvider);
  }

  public static PurchasePackageDao providesPurchasePackageDao(MainDatabase database) {
    return Preconditions.checkNotNullFromProvides(DaosModule.INSTANCE.providesPurchasePackageDao(database));
  }
}
