/*
 * Declares the Room queries for the restaurants table: two observable Flow reads (one filtered by
 * owner phone), a one-shot lookup by id, deletes, and a batch insert that replaces clashing rows.
 * clearAndInsertRestaurants chains the full-table delete and the insert, so the stored set is
 * swapped for a new list.
 */
package com.selrerex.admin.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.selrerex.admin.data.local.db.entities.RestaurantEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RestaurantDao {

    @Query("SELECT * FROM restaurants")
    fun getAllRestaurants(): Flow<List<RestaurantEntity>>

    @Query("SELECT * FROM restaurants WHERE ownerPhoneNumber = :phone")
    fun getRestaurantsForUser(phone: String): Flow<List<RestaurantEntity>>

    @Query("SELECT * FROM restaurants WHERE id = :id LIMIT 1")
    suspend fun getRestaurantById(id: String): RestaurantEntity?

    // Removes the row outright; the isDeleted column is not touched here.
    @Query("DELETE FROM restaurants WHERE id = :id")
    suspend fun softDeleteRestaurant(id: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRestaurants(restaurants: List<RestaurantEntity>)

    @Query("DELETE FROM restaurants")
    suspend fun clearAllRestaurants()

    @Query("DELETE FROM restaurants WHERE ownerPhoneNumber = :phone")
    suspend fun clearRestaurantsForUser(phone: String)

    @Transaction
    suspend fun clearAndInsertRestaurants(restaurants: List<RestaurantEntity>) {
        clearAllRestaurants()
        insertRestaurants(restaurants)
    }
}
