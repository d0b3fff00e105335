/*
 * Room access to receipt settings rows, looked up by restaurantId: one write that replaces on
 * conflict, a one-time read, a Flow read and a delete.
 */
package com.selrerex.admin.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selrerex.admin.data.local.db.entities.ReceiptConfigEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ReceiptConfigDao {

    /**
     * On a primary-key conflict, the old row is deleted and the new one inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReceiptConfig(config: ReceiptConfigEntity)

    /**
     * Returns null when the restaurant has no settings row.
     */
    @Query("SELECT * FROM receipt_configs WHERE restaurantId = :restaurantId LIMIT 1")
    suspend fun getReceiptConfigByRestaurantId(restaurantId: String): ReceiptConfigEntity?

    @Query("SELECT * FROM receipt_configs WHERE restaurantId = :restaurantId LIMIT 1")
    fun getReceiptConfigFlow(restaurantId: String): Flow<ReceiptConfigEntity?>

    /**
     * Removes every row for the restaurant; finding none is not an error.
     */
    @Query("DELETE FROM receipt_configs WHERE restaurantId = :restaurantId")
    suspend fun deleteReceiptConfig(restaurantId: String)
}
