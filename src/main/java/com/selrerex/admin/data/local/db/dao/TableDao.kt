/*
 * Declares Room access to the tables table: an observable list for one restaurantId, an insert
 * that replaces conflicting rows, and a delete.
 */
package com.selrerex.admin.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selrerex.admin.data.local.db.entities.TableEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TableDao {
    @Query("SELECT * FROM tables WHERE restaurantId = :restaurantId")
    fun getTables(restaurantId: String): Flow<List<TableEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTable(table: TableEntity)

    @Delete
    suspend fun deleteTable(table: TableEntity)
}
