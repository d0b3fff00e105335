/*
 * Keeps a restaurant's receipt layout settings in step between a local database table and a remote
 * API. Reads prefer the local row, then fall back to the network and finally to a built-in
 * default, and each result is written back so later reads find it locally. Sync always asks the
 * server and overwrites the local row. Updates write locally first and then push, so the local
 * copy changes even when the push fails.
 */
package com.selrerex.admin.data.repository

import com.selrerex.admin.data.local.db.dao.ReceiptConfigDao
import com.selrerex.admin.data.local.db.entities.ReceiptConfigEntity
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.ReceiptConfig
import kotlinx.coroutines.flow.Flow

class ReceiptConfigRepository(
    private val receiptConfigDao: ReceiptConfigDao,
    private val apiClient: SelreRexApiClient
) {
    /**
     * Emits what the DAO's query observes for this restaurant; the rows stored by the methods
     * below all go through insertReceiptConfig.
     */
    fun getReceiptConfigFlow(restaurantId: String): Flow<ReceiptConfigEntity?> = 
        receiptConfigDao.getReceiptConfigFlow(restaurantId)

    /**
     * Never actually returns null despite the nullable type: the result is the local row, the
     * freshly fetched row, or the default.
     */
    suspend fun getReceiptConfig(restaurantId: String): ReceiptConfigEntity? {
        // Try local first
        val localConfig = receiptConfigDao.getReceiptConfigByRestaurantId(restaurantId)
        if (localConfig != null) return localConfig

        // Fetch from network
        try {
            val remoteConfig = apiClient.getReceiptConfig(restaurantId)
            val entity = ReceiptConfigEntity(
                restaurantId = restaurantId,
                showLogo = remoteConfig.showLogo,
                showRestaurantName = remoteConfig.showRestaurantName,
                showAddress = remoteConfig.showAddress,
                showPincode = remoteConfig.showPincode,
                showPhone = remoteConfig.showPhone,
                showTaxNumber = remoteConfig.showTaxNumber,
                showSafetyNumber = remoteConfig.showSafetyNumber,
                showOrderId = remoteConfig.showOrderId,
                showToken = remoteConfig.showToken,
                footerMessage = remoteConfig.footerMessage,
                layoutType = remoteConfig.layoutType
            )
            receiptConfigDao.insertReceiptConfig(entity)
            return entity
        } catch (e: Exception) {
            // Any exception from the fetch or from storing the fetched row is caught here, so a
            // failed insert after a successful fetch also falls through to the default.
            println("ReceiptConfigRepository: Error fetching config - ${e.message}")
        }

        // Fallback to default config
        val defaultConfig = ReceiptConfigEntity(
            restaurantId = restaurantId,
            showLogo = false,
            showRestaurantName = true,
            showAddress = true,
            showPincode = true,
            showPhone = true,
            showTaxNumber = true,
            showSafetyNumber = true,
            showOrderId = true,
            showToken = true,
            footerMessage = "Thank you! Visit again!",
            layoutType = "DEFAULT"
        )
        // The default is stored so the next call finds it locally instead of retrying the network;
        // a failed save is only logged, and the default is still returned.
        try {
            receiptConfigDao.insertReceiptConfig(defaultConfig)
        } catch (e: Exception) {
            println("ReceiptConfigRepository: Failed to save fallback locally - ${e.message}")
        }
        return defaultConfig
    }

    /**
     * Unlike getReceiptConfig, this skips the local check and returns null on any failure, leaving
     * any existing local row unchanged.
     */
    suspend fun syncReceiptConfig(restaurantId: String): ReceiptConfigEntity? {
        try {
            val remoteConfig = apiClient.getReceiptConfig(restaurantId)
            val entity = ReceiptConfigEntity(
                restaurantId = restaurantId,
                showLogo = remoteConfig.showLogo,
                showRestaurantName = remoteConfig.showRestaurantName,
                showAddress = remoteConfig.showAddress,
                showPincode = remoteConfig.showPincode,
                showPhone = remoteConfig.showPhone,
                showTaxNumber = remoteConfig.showTaxNumber,
                showSafetyNumber = remoteConfig.showSafetyNumber,
                showOrderId = remoteConfig.showOrderId,
                showToken = remoteConfig.showToken,
                footerMessage = remoteConfig.footerMessage,
                layoutType = remoteConfig.layoutType
            )
            receiptConfigDao.insertReceiptConfig(entity)
            return entity
        } catch (e: Exception) {
            println("ReceiptConfigRepository: Error syncing config - ${e.message}")
        }
        return null
    }

    /**
     * restaurantId is used only for the API call; the local write stores the entity as given, with
     * its own restaurantId field. A failing local insert throws before anything is pushed.
     */
    suspend fun updateReceiptConfig(restaurantId: String, entity: ReceiptConfigEntity) {
        // Update locally
        receiptConfigDao.insertReceiptConfig(entity)
        
        // Push to network
        try {
            val remoteConfig = ReceiptConfig(
                showLogo = entity.showLogo,
                showRestaurantName = entity.showRestaurantName,
                showAddress = entity.showAddress,
                showPincode = entity.showPincode,
                showPhone = entity.showPhone,
                showTaxNumber = entity.showTaxNumber,
                showSafetyNumber = entity.showSafetyNumber,
                showOrderId = entity.showOrderId,
                showToken = entity.showToken,
                footerMessage = entity.footerMessage,
                layoutType = entity.layoutType
            )
            apiClient.updateReceiptConfig(restaurantId, remoteConfig)
        } catch (e: Exception) {
            println("ReceiptConfigRepository: Error updating config on server - ${e.message}")
            // The local write has already happened, so after this rethrow the local table holds
            // the new settings while the server may still hold the old ones.
            throw e
        }
    }
}
