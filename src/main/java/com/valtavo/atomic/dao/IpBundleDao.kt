/*
 * Room data-access interface over the server IP tables: one table per server category, all mapped
 * to `IpBundle`. Most reads filter by `vpnUserUUID`. The flag updates (recent, connected,
 * favourite, last-connected time) and the bulk insert target `free_server_ip`.
 */
package com.valtavo.atomic.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evtevel.android.room.dataClass.IpBundle

@Dao
interface IpBundleDao {
    @Query("SELECT * FROM free_server_ip where vpnUserUUID =:name")
    suspend fun getAllFreeServerList(name:String): List<IpBundle>

    @Query("SELECT * FROM gaming_server_ip where vpnUserUUID =:name")
    suspend fun getAllGamingServer(name:String): List<IpBundle>

    @Query("SELECT * FROM high_speed_server_ip where vpnUserUUID =:name")
    suspend fun getAllHighSpeedServer(name:String): List<IpBundle>

    @Query("SELECT * FROM premium_server_ip where vpnUserUUID =:name")
    suspend fun getAllPremiumServerList(name:String): List<IpBundle>

    @Query("SELECT * FROM streaming_server_ip where vpnUserUUID =:name")
    suspend fun getAllStreamingServerList(name:String): List<IpBundle>

    /**
     * Lists both tables in FROM with no join condition, so SQLite forms their cross product before
     * LIMIT 1.
     */
    @Query("SELECT * FROM free_server_ip,premium_server_ip where vpnUserUUID =:name limit 1")
    suspend fun getAllServerList(name:String): List<IpBundle>

    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE FROM free_server_ip")
    suspend fun clearAllServerList(): Int

    @Query("update free_server_ip set isRecent=:isrecent where ipId=:ipId")
    suspend fun updaterecent(ipId: Int, isrecent: Boolean)

    @Query("update free_server_ip set isConnected=:time where ipId=:ipId")
    suspend fun updateisconnected(ipId: Int, time: Boolean)

    @Query("update free_server_ip set  lastUpdatedTimestamp=:time  where ipId=:ipId and vpnUserUUID =:name")
    suspend fun updateLastConnectedTime(ipId: Int, time: Long,name: String)

    /**
     * Resets the recent and connected flags on every row of the given user in one statement.
     */
    @Query("UPDATE free_server_ip SET isRecent = 0,isConnected=0 where vpnUserUUID =:userId")
    suspend fun updateAllToFalseForUser(userId: String)

    @Query("select * from free_server_ip,premium_server_ip where isRecent = 1 order by  lastUpdatedTimestamp DESC limit 2")
    suspend fun getRecentSelectedTop2Servers(): List<IpBundle>

    /**
     * Newest first by `lastUpdatedTimestamp`.
     */
    @Query("SELECT * FROM free_server_ip where vpnUserUUID =:name and isrecent = 1 order by  lastUpdatedTimestamp DESC")
    suspend fun getRecentSelectedServers(name: String): List<IpBundle>

    /**
     * Returns at most two rows of the given `serverType` whose country differs from the current
     * one, newest first.
     */
    @Query("SELECT * FROM free_server_ip where serverType =:isFree and countryCode !=:currentCountryCode order by  lastUpdatedTimestamp DESC limit 2")
    suspend fun getTop5ServersToReconnect(isFree:Int,currentCountryCode: String): List<IpBundle>


    /**
     * This method and the others below without `suspend` block the caller. Room rejects such calls
     * on the main thread unless the database allows them.
     */
    @Query("SELECT * FROM free_server_ip where ipId =:ipId")
    fun getIndividualServerByIpId(ipId:Int): IpBundle

    /**
     * Rows come back in ascending `isFav` order.
     */
    @Query("SELECT * FROM free_server_ip where serType =:type and vpnUserUUID =:name and connoteType =:open order by isFav")
    suspend fun getFavserver(name:String,type:Int,open:Int): List<IpBundle>

    /**
     * `ORDER BY RANDOM() LIMIT 1` picks one row of the type uniformly at random.
     */
    @Query("SELECT * FROM free_server_ip where serverType =:shouldConnectToFree order by RANDOM() LIMIT 1")
    fun getARandomServerByType(shouldConnectToFree: Int): IpBundle


    @Query("SELECT * FROM free_server_ip where serType =1  LIMIT 1")
    fun gethighspeedserver(): IpBundle


    @Query("SELECT * FROM free_server_ip where serType =1 LIMIT 1")
    fun getgamingserver(): IpBundle

    @Query("SELECT * FROM free_server_ip where serverType =:type LIMIT 1")
    fun getQuickConnectServer(type:Int): IpBundle

    @Query("update free_server_ip set isRecent=:isrecent where ipId=:ipId   or  isFav=:name")
    fun changeServersRecentStatus(ipId: Int, isrecent: Boolean,name:String)

    @Query("update free_server_ip set isRecent=:isrecent where  vpnUserUUID =:name")
    fun changeallServersRecentStatus(isrecent: Boolean,name:String)


    @Query("update free_server_ip set isFav=:isFav where ipId=:ipId   or  isFav=:name")
    fun changeServersFavStatus(ipId: Int, isFav: Int,name:String)
    @Query("update free_server_ip set isFav=:isFav where  vpnUserUUID =:name")
    fun changeallServersFavStatus(isFav: Int,name:String)

    /**
     * A row whose primary key already exists is replaced, not kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(characters: List<IpBundle>)
}
