/*
 * Keeps a local Room copy of a restaurant's tables in step with the server. Reads come straight
 * from the DAO flow, and refreshTables rewrites it from the remote list while keeping the
 * positions stored locally. createTable only calls the API, so a new table appears locally after
 * the next refresh. deleteTable removes the table on the server before the local row, so if the
 * API call throws, the local row stays.
 */
package com.selrerex.admin.data.repository

import com.selrerex.admin.data.local.db.dao.TableDao
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.CreateTableRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class TableRepository(
    private val tableDao: TableDao,
    private val apiClient: SelreRexApiClient
) {

    fun getTables(restaurantId: String): Flow<List<TableEntity>> {
        return tableDao.getTables(restaurantId)
    }

    suspend fun refreshTables(restaurantId: String) {
        val remoteTables = apiClient.getTables(restaurantId)
        
        // Preserve local positions if possible
        val currentTables = tableDao.getTables(restaurantId).firstOrNull() ?: emptyList()
        // If ids repeat, the position of the last row with that id is kept.
        val positions = currentTables.associate { it.id to Pair(it.posX, it.posY) }

        remoteTables.forEach { remote ->
            val pos = positions[remote.id]
            tableDao.insertTable(
                TableEntity(
                    id = remote.id,
                    name = remote.name,
                    restaurantId = restaurantId,
                    uniqueIdentifier = remote.uniqueIdentifier,
                    guestPin = remote.guestPin,
                    isOccupied = remote.isOccupied,
                    posX = pos?.first ?: 0f,
                    posY = pos?.second ?: 0f
                )
            )
        }

        val remoteIds = remoteTables.map { it.id }.toSet()
        // Local rows the server no longer returns are removed, e.g. local {a, b} and remote {b, c}
        // delete only a.
        currentTables.filter { it.id !in remoteIds }.forEach { tableDao.deleteTable(it) }
    }

    suspend fun createTable(restaurantId: String, name: String) {
        apiClient.createTable(restaurantId, CreateTableRequest(name))
    }

    suspend fun deleteTable(table: TableEntity) {
        apiClient.deleteTable(table.restaurantId, table.id)
        tableDao.deleteTable(table)
    }
}
