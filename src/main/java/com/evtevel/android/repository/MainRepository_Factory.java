/*
 * Builds MainRepository from five Providers: the ApiService and the IpBundleDao, Favdao,
 * RecentServerDao and PurchasePackageDao. create and the constructor only store the providers. get
 * resolves all five when it is called and passes them to newInstance, which calls the repository
 * constructor. The factory keeps no repository, so each get returns a new one built from whatever
 * the providers return at that moment.
 */
package com.evtevel.android.repository;

import com.valtavo.atomic.dao.IpBundleDao;
import com.evtevel.android.api.ApiService;
import com.evtevel.android.room.dao.Favdao;
import com.evtevel.android.room.dao.PurchasePackageDao;
import com.evtevel.android.room.dao.RecentServerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<ApiService> networkProvider;

  private final Provider<IpBundleDao> ipBundleDaoProvider;

  private final Provider<Favdao> favdaoProvider;

  private final Provider<RecentServerDao> recentServerDaoProvider;

  private final Provider<PurchasePackageDao> purchasePackageDaoProvider;

  public MainRepository_Factory(Provider<ApiService> networkProvider,
      Provider<IpBundleDao> ipBundleDaoProvider, Provider<Favdao> favdaoProvider,
      Provider<RecentServerDao> recentServerDaoProvider,
      Provider<PurchasePackageDao> purchasePackageDaoProvider) {
    this.networkProvider = networkProvider;
    this.ipBundleDaoProvider = ipBundleDaoProvider;
    this.favdaoProvider = favdaoProvider;
    this.recentServerDaoProvider = recentServerDaoProvider;
    this.purchasePackageDaoProvider = purchasePackageDaoProvider;
  }

  @Override
  public MainRepository get() {
    // The argument order here must match newInstance and the MainRepository constructor. Swapping
    // two DAOs of different types fails to compile, but adding a parameter means updating the
    // fields, the constructor, create, get and newInstance together.
    return newInstance(networkProvider.get(), ipBundleDaoProvider.get(), favdaoProvider.get(), recentServerDaoProvider.get(), purchasePackageDaoProvider.get());
  }

  public static MainRepository_Factory create(Provider<ApiService> networkProvider,
      Provider<IpBundleDao> ipBundleDaoProvider, Provider<Favdao> favdaoProvider,
      Provider<RecentServerDao> recentServerDaoProvider,
      Provider<PurchasePackageDao> purchasePackageDaoProvider) {
    return new MainRepository_Factory(networkProvider, ipBundleDaoProvider, favdaoProvider, recentServerDaoProvider, purchasePackageDaoProvider);
  }

  /**
   * Lets code that already holds the five dependencies build a repository directly, without
   * wrapping them in Providers.
   */
  public static MainRepository newInstance(ApiService network, IpBundleDao ipBundleDao,
      Favdao favdao, RecentServerDao recentServerDao, PurchasePackageDao purchasePackageDao) {
    return new MainRepository(network, ipBundleDao, favdao, recentServerDao, purchasePackageDao);
  }
}
