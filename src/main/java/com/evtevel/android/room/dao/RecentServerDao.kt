/*
 * Room DAO for the RecentServers table, where queries find rows by ipId and protocol. Rows are
 * written through insertAll with replace-on-conflict. Most reads keep only open=1 rows and sort by
 * lastConnected descending, so the most recent connection comes first. The update methods change
 * the connection, recent and timestamp columns in place.
 */
package com.evtevel.android.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evtevel.android.room.dataClass.RecentServer

@Dao
interface RecentServerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun  insertAll(characters: RecentServer)

    @Query("SELECT * FROM RecentServers WHERE protocol=:userName ORDER BY lastConnected DESC")
    suspend fun getAllRecentServerList(userName:String): List<RecentServer>

    @Query("DELETE FROM RecentServers ")
    suspend fun clearAllServerList(): Int


/**
 * Only the row that matches both ipId and protocol changes, so the same ipId under another
 * protocol keeps its old timestamp.
 */
@Query("UPDATE RecentServers SET lastConnected=:time WHERE ipId = :ipId and protocol=:name")
suspend fun updateLastConnectedTime(ipId:Int,time: Long,name:String)

    @Query("UPDATE RecentServers SET isConnected=:time WHERE ipId = :ipId")
    suspend fun updateisconnected(ipId:Int,time: Boolean)

@Query("SELECT * FROM RecentServers WHERE protocol=:name and open=1 ORDER BY lastConnected DESC Limit 3")
suspend fun getRecentSelectedServers(name: String):List<RecentServer>

    /**
     * Unlike getRecentSelectedServers, this reads across all protocols, and rows with equal
     * lastConnected are ordered by protocol descending.
     */
    @Query("SELECT * FROM RecentServers WHERE open=1 ORDER BY lastConnected DESC ,protocol DESC Limit 2")
    suspend fun getRecentSelectedTop2Servers():List<RecentServer>

    @Query("SELECT * FROM RecentServers WHERE ipId = :ipId Limit 1 ")
    fun getIndividualServerByIpId(ipId:Int):RecentServer

    /**
     * Sets isConnected to 0 on every row with this User_ value, whatever its protocol.
     */
    @Query("UPDATE RecentServers SET isConnected=0 WHERE User_ =:userId")
    suspend fun updateAllToFalseForUser(userId:String)

    @Query("SELECT * FROM RecentServers WHERE protocol=:name AND open=1 AND isFavorite=:type")
    suspend fun getFavserver(name:String,type:Int,open:Int) :List<RecentServer>

    /**
     * ORDER BY RANDOM() LIMIT 1 picks one random open row, and the nullable return gives null when
     * no open row has that protocol value.
     */
    @Query("SELECT * FROM RecentServers WHERE protocol=:shouldConnectToFree AND open = 1 ORDER BY RANDOM() LIMIT 1")
    fun getARandomServerByType(shouldConnectToFree: Int): RecentServer?

    @Query("UPDATE RecentServers SET isRecent=:isrecent WHERE ipId=:ipId")
    suspend fun updaterecent(ipId:Int,isrecent: Boolean)




    @Query("""
    SELECT * FROM RecentServers
    WHERE protocol = :isFree AND open = 1
    ORDER BY lastConnected DESC
    LIMIT 5
""")
    suspend fun getTop5ServersToReconnect(
        isFree: Int,
        currentCountryCode: String
    ): List<RecentServer>






   @Query("UPDATE fav SET isfavorite=:isFav WHERE ipId=:ipId AND protocol=:name ")
   fun changeRecentServersFavStatus(ipId:Int,isFav:Int,name: String)
}
