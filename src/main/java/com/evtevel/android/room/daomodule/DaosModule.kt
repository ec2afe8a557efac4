/*
 * Hilt module in the singleton component that gets each DAO from the injected MainDatabase, so
 * classes can inject a DAO directly.
 */
package com.evtevel.android.room.daomodule

import com.valtavo.atomic.dao.IpBundleDao
import com.evtevel.android.room.dao.Favdao
import com.evtevel.android.room.dao.PurchasePackageDao
import com.evtevel.android.room.dao.RecentServerDao
import com.evtevel.android.room.database.MainDatabase
import dagger.Module
import dagger.Provides

@Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object DaosModule {
    /**
     * These providers have no scope, so each injection calls the database accessor again.
     */
    @Provides
    fun providesIpBundleDao(database: MainDatabase): IpBundleDao = database.IpBundleDao()

    @Provides
    fun providesFavDao(database: MainDatabase): Favdao = database.FavDao()

    @Provides
    fun providesRecentServerDao(database: MainDatabase): RecentServerDao = database.RecentServerDao()

    @Provides
    fun providesPurchasePackageDao(database: MainDatabase): PurchasePackageDao = database.PurchasePackageDao()
}
