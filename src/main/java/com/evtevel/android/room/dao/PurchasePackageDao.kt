package com.evtevel.android.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evtevel.android.room.dataClass.PurchasePackage

/**
 * Data Access Object for [PurchasePackage] table.
 */
@Dao
interface PurchasePackageDao {

    /**
     * Insert a list of packages, replacing conflicting rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllPackages(characters: List<PurchasePackage>)

    /**
     * Get all packages from the local database.
     */
    @Query("SELECT * FROM purchase_packages")
    suspend fun getAllPackages(): List<PurchasePackage>

    /**
     * Delete all packages from the table.
     */
    @Query("DELETE FROM purchase_packages")
    suspend fun clearAllPackages(): Int
}
