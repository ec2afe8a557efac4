/*
 * Room DAO for the Fav table: it inserts rows, reads rows by their protocol value (optionally only
 * open=1 rows), deletes by protocol and ipAddress, and updates the isFav or isRecent flag by ipId.
 */
package com.evtevel.android.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evtevel.android.room.dataClass.Fav

@Dao
interface Favdao {
    /**
     * With REPLACE, inserting a row that conflicts with an existing one overwrites it instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun  insertAll(characters: Fav)

    @Query("SELECT * FROM Fav WHERE protocol=:username ")
    suspend fun getAllfavServerList(username:String): List<Fav>


    /**
     * This is not suspend, so Room requires callers to run it off the main thread.
     */
    @Query("UPDATE Fav SET isFav=:isFav  WHERE ipId = :ipId")
     fun changeFavStatus(ipId:Int,isFav: Int)

    @Query("DELETE FROM Fav WHERE protocol =:name AND  ipAddress = :ipname")
    suspend fun deleteById(ipname:String,name: String)

@Query("SELECT * FROM Fav WHERE protocol=:username and open=1")
suspend fun getAllfavServerListwithallprotocol(username:String):List<Fav>



    @Query("UPDATE fav SET isRecent=:isRecent WHERE ipId=:ipId and protocol=:name")
    fun changeFavServersRecentStatus( ipId:Int,isRecent: Boolean,name: String)




}
