/*
 * Keeps a local restaurant table in step with the admin API and reads restaurant data from it. The
 * restaurants flow is read straight from the DAO, so the methods here change it only by writing to
 * the DAO. refreshRestaurants replaces the whole table with the server list, and getRestaurantName
 * adds single rows one at a time as it looks them up. deleteRestaurant soft-deletes the local row
 * first and then asks the server, and it catches and prints every failure. Banners pass straight
 * through from the API.
 */
package com.selrerex.admin.data.repository

import com.selrerex.admin.data.local.db.dao.RestaurantDao
import com.selrerex.admin.data.local.db.entities.RestaurantEntity
import com.selrerex.admin.network.AdminBanner
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.Restaurant
import kotlinx.coroutines.flow.Flow

class RestaurantRepository(
    private val restaurantDao: RestaurantDao,
    private val apiClient: SelreRexApiClient
) {
    
    /**
     * Nothing here emits into this flow, so only DAO writes such as clearAndInsertRestaurants,
     * insertRestaurants and softDeleteRestaurant can change what it reports.
     */
    val restaurants: Flow<List<RestaurantEntity>> = restaurantDao.getAllRestaurants()
    
    suspend fun getBanners(): List<AdminBanner> {
        return apiClient.getBanners()
    }

    /**
     * Returns the number of rows written, so if the server lists 3 restaurants the result is 3. A
     * null ownerPhoneNumber or pincode is stored as an empty string.
     */
    suspend fun refreshRestaurants(): Int {
        try {
            val networkRestaurants = apiClient.getRestaurants()
            val entities = networkRestaurants.map { netRest ->
                RestaurantEntity(
                    id = netRest.id,
                    name = netRest.name,
                    address = netRest.address,
                    phoneNumber = netRest.phoneNumber,
                    currencyCode = netRest.currencyCode,
                    isActive = netRest.isActive,
                    isOpen = netRest.isOpen,
                    ownerPhoneNumber = netRest.ownerPhoneNumber ?: "",
                    pincode = netRest.pincode ?: ""
                    , gstin = netRest.gstin
                    , fssaiNumber = netRest.fssaiNumber
                    , englishName = netRest.englishName
                    , country = netRest.country
                )
            }
            // The table is only replaced after the whole list has been fetched and mapped, so a
            // failed getRestaurants call leaves the cached rows as they were.
            restaurantDao.clearAndInsertRestaurants(entities)
            return entities.size
        } catch (e: Exception) {
            // The error is printed and then rethrown, so the caller still sees the failure and
            // gets no count.
            println("RestaurantRepository: Network error during refresh - ${e.message}")
            throw e
        }
    }

    /**
     * The two steps are in separate try blocks, so a failed local delete does not stop the server
     * call. Because both failures are only printed, the caller cannot tell whether either step
     * worked.
     */
    suspend fun deleteRestaurant(restaurantId: String) {
        // 1. Optimistic Delete (Local Soft Delete)
        try {
            restaurantDao.softDeleteRestaurant(restaurantId)
            println("RestaurantRepository: Soft deleted locally.")
        } catch (e: Exception) {
            println("RestaurantRepository: Failed to delete locally - ${e.message}")
        }
        
        // 2. Sync with Backend (Best Effort)
        try {
            apiClient.deleteRestaurant(restaurantId)
            println("RestaurantRepository: Backend deletion successful.")
        } catch (e: Exception) {
            println("RestaurantRepository: Failed to sync deletion to server - ${e.message}")
        }
    }

    suspend fun getRestaurantName(restaurantId: String): String {
        // Try local first, then fetch network if missing
        var rest = restaurantDao.getRestaurantById(restaurantId)
        // A local hit returns at once without using the network.
        if (rest != null) return rest.name
        
        try {
            val list = apiClient.getRestaurants()
            val netRest = list.find { it.id == restaurantId }
            // Only the matching restaurant is cached, with insertRestaurants rather than
            // clearAndInsert, so the other cached rows stay in place.
            if (netRest != null) {
                // Cache the fetched restaurant locally
                restaurantDao.insertRestaurants(listOf(RestaurantEntity(
                    id = netRest.id,
                    name = netRest.name,
                    address = netRest.address,
                    phoneNumber = netRest.phoneNumber,
                    currencyCode = netRest.currencyCode,
                    isActive = netRest.isActive,
                    isOpen = netRest.isOpen,
                    ownerPhoneNumber = netRest.ownerPhoneNumber ?: "",
                    pincode = netRest.pincode ?: "",
                    gstin = netRest.gstin,
                    fssaiNumber = netRest.fssaiNumber,
                    englishName = netRest.englishName,
                    country = netRest.country
                )))
                return netRest.name
            }
        } catch (_: Exception) {}
        
        // This is returned when the id is missing both locally and on the server, or when the
        // fetch or the insert threw, so callers cannot tell it apart from a real name.
        return "Restaurant"
    }
}
