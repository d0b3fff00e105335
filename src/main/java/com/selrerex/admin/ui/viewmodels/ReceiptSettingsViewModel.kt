/*
 * Shows and edits one restaurant's receipt settings through a single state flow. Loading reads the
 * restaurant and receipt config from local storage first, then refreshes both from the backend and
 * stores the fresh restaurant locally. Config edits stay in memory until saved. Saving checks the
 * tax and safety ids against patterns for the restaurant's country, stores the config, and sends
 * the ids to the backend only when either one differs from the stored restaurant.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerex.admin.data.local.db.dao.RestaurantDao
import com.selrerex.admin.data.local.db.entities.ReceiptConfigEntity
import com.selrerex.admin.data.local.db.entities.RestaurantEntity
import com.selrerex.admin.data.repository.ReceiptConfigRepository
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.FssaiUpdateRequest
import com.selrerex.admin.network.GstinUpdateRequest
import com.selrerex.admin.ui.format.TaxIdRegistry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReceiptSettingsViewModel(
    private val restaurantId: String,
    private val receiptConfigRepository: ReceiptConfigRepository,
    private val restaurantDao: RestaurantDao,
    private val apiClient: SelreRexApiClient
) : ViewModel() {

    /**
     * Every change goes through update with copy, so fields a step doesn't touch keep their
     * values.
     */
    private val _uiState = MutableStateFlow(ReceiptSettingsUiState())
    val uiState: StateFlow<ReceiptSettingsUiState> = _uiState.asStateFlow()

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null, successMessage = null) }
            try {
                val restaurant = restaurantDao.getRestaurantById(restaurantId)
                val receiptConfig = receiptConfigRepository.getReceiptConfig(restaurantId)
                _uiState.update {
                    // Cached values appear before the backend sync runs. syncData catches its own
                    // exceptions, so the catch below only reports failures from the local reads.
                    it.copy(
                        isLoading = false,
                        restaurant = restaurant,
                        receiptConfig = receiptConfig
                    )
                }
                
                // Sync from backend
                syncData()
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = "Failed to load settings: ${e.message}") }
            }
        }
    }

    /**
     * Both refresh steps share one try, so a failing config sync also skips the restaurant fetch.
     * A null result from the config sync keeps the config already shown.
     */
    private suspend fun syncData() {
        try {
            // Sync receipt config
            val updatedConfig = receiptConfigRepository.syncReceiptConfig(restaurantId)
            if (updatedConfig != null) {
                _uiState.update { it.copy(receiptConfig = updatedConfig) }
            }
            
            // Sync restaurant data
            val freshRestaurant = apiClient.getRestaurantDetails(restaurantId)
            // A null owner phone or pincode becomes an empty string. Other nullable fields are
            // copied as they are.
            val entity = RestaurantEntity(
                id = freshRestaurant.id,
                name = freshRestaurant.name,
                address = freshRestaurant.address,
                phoneNumber = freshRestaurant.phoneNumber,
                currencyCode = freshRestaurant.currencyCode,
                isActive = freshRestaurant.isActive,
                isOpen = freshRestaurant.isOpen,
                ownerPhoneNumber = freshRestaurant.ownerPhoneNumber ?: "",
                pincode = freshRestaurant.pincode ?: "",
                gstin = freshRestaurant.gstin,
                fssaiNumber = freshRestaurant.fssaiNumber,
                englishName = freshRestaurant.englishName,
                country = freshRestaurant.country
            )
            restaurantDao.insertRestaurants(listOf(entity))
            _uiState.update { it.copy(restaurant = entity) }
        } catch (e: Exception) {
            // Failures are only logged, so no error appears and the local values stay on screen.
            println("ReceiptSettingsViewModel: Sync failed: ${e.message}")
            // Keep local data
        }
    }

    fun updateReceiptConfigField(updateBlock: (ReceiptConfigEntity) -> ReceiptConfigEntity) {
        // Does nothing until a config has loaded. Changes stay in memory until saveReceiptSettings
        // persists them.
        val current = _uiState.value.receiptConfig ?: return
        val updated = updateBlock(current)
        _uiState.update { it.copy(receiptConfig = updated) }
    }

    fun saveReceiptSettings(taxValue: String, safetyValue: String) {
        // Saving does nothing until both the restaurant and the config have loaded.
        val restaurant = _uiState.value.restaurant ?: return
        val config = _uiState.value.receiptConfig ?: return
        
        val formats = TaxIdRegistry.forCountry(restaurant.country)
        
        _uiState.update { it.copy(error = null, successMessage = null, taxIdError = null, safetyIdError = null) }
        
        var hasError = false
        
        // Validate tax format
        if (taxValue.isNotBlank() && formats.taxRegex != null) {
            // Blank input skips the check. Otherwise the trimmed text must match the whole
            // pattern. Both checks always run, so both errors can show together.
            if (!taxValue.trim().matches(Regex(formats.taxRegex))) {
                _uiState.update { it.copy(taxIdError = "Invalid ${formats.taxLabel} format") }
                hasError = true
            }
        }
        
        // Validate safety format
        if (safetyValue.isNotBlank() && formats.safetyRegex != null) {
            if (!safetyValue.trim().matches(Regex(formats.safetyRegex))) {
                _uiState.update { it.copy(safetyIdError = "Invalid ${formats.safetyLabel} format") }
                hasError = true
            }
        }
        
        // Returns before the coroutine starts, so an invalid id means nothing is saved, not even
        // the config.
        if (hasError) return
        
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true) }
            
            // The config is stored first, so it stays saved even if a later backend call fails.
            try {
                // Save receipt config
                receiptConfigRepository.updateReceiptConfig(restaurantId, config)
                
                // Update backend if values changed
                if (restaurant.gstin != taxValue || restaurant.fssaiNumber != safetyValue) {
                    // The test above compares the untrimmed input with the stored values. A stored
                    // null gstin with an empty field still counts as a change, because "" != null.
                    // Both requests are sent whenever either value differs. Blank input is sent as
                    // null, so "  " trims to "" and becomes null.
                    val updatedGstin = apiClient.updateRestaurantGstin(
                        restaurantId,
                        GstinUpdateRequest(gstin = taxValue.trim().takeIf { it.isNotBlank() })
                    )
                    val updatedFssai = apiClient.updateRestaurantFssai(
                        restaurantId,
                        FssaiUpdateRequest(fssaiNumber = safetyValue.trim().takeIf { it.isNotBlank() })
                    )
                    
                    // Update local restaurant
                    val updatedRestaurant = restaurant.copy(
                        gstin = updatedGstin.gstin,
                        fssaiNumber = updatedFssai.fssaiNumber
                    )
                    // The local copy is written only after both calls return, and it stores the
                    // ids the server sent back, not the typed text.
                    restaurantDao.insertRestaurants(listOf(updatedRestaurant))
                    _uiState.update { it.copy(restaurant = updatedRestaurant) }
                }
                
                _uiState.update { it.copy(isSaving = false, successMessage = "Receipt settings saved successfully!") }
            } catch (e: Exception) {
                // isSaving is cleared on failure as well as on success.
                _uiState.update { it.copy(isSaving = false, error = "Failed to save settings: ${e.message}") }
            }
        }
    }
}
