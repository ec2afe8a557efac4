/*
 * Room database over four entity tables, with four abstract DAO getters that Room's generated
 * subclass implements.
 */
package com.evtevel.android.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evtevel.android.room.dataClass.Fav
import com.evtevel.android.room.dataClass.IpBundle
import com.evtevel.android.room.dataClass.PurchasePackage
import com.evtevel.android.room.dataClass.RecentServer

import com.valtavo.atomic.dao.IpBundleDao
import com.evtevel.android.room.dao.Favdao
import com.evtevel.android.room.dao.PurchasePackageDao
import com.evtevel.android.room.dao.RecentServerDao

/**
 * Changing an entity's schema requires raising version above 1 with a migration, or Room fails
 * opening existing data.
 */
@Database(entities = [IpBundle::class, Fav::class, RecentServer::class, PurchasePackage::class], version = 1)
abstract class MainDatabase:RoomDatabase() {
    abstract fun RecentServerDao():RecentServerDao
    abstract fun PurchasePackageDao():PurchasePackageDao
    abstract fun FavDao():Favdao
    abstract fun IpBundleDao(): IpBundleDao
}
