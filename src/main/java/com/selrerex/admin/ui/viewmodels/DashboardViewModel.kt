/*
 * Drives the dashboard through a single state flow that the UI observes. On creation it reads the
 * stored phone number, starts collecting the repository's restaurant list, and asks the repository
 * to refresh from the network. Restaurants reach the UI only through that collector, while
 * fetchRestaurants handles loading, errors and banners. An authorization failure clears stored
 * credentials and raises navigateToLogin, which the UI resets with onLoginNavigationComplete.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.data.repository.RestaurantRepository
import com.selrerex.admin.network.Restaurant

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DashboardViewModel(private val restaurantRepository: RestaurantRepository) : ViewModel() {

    /**
     * Every change goes through update with copy, so no field written by one path is lost by
     * another.
     */
    private val _uiState = MutableStateFlow(DashboardUiState())
    val uiState: StateFlow<DashboardUiState> = _uiState.asStateFlow()

    init {
        loadUserPhoneNumber()
        
        // Observe locally stored restaurants
        viewModelScope.launch {
            // Runs for the view model's lifetime, and each emission replaces the whole restaurant
            // list.
            restaurantRepository.restaurants.collect { entities ->
                // Map RestaurantEntity to Restaurant network domain model for UI
                val mapped = entities.map {
                    Restaurant(
                        id = it.id,
                        name = it.name,
                        address = it.address,
                        phoneNumber = it.phoneNumber,
                        currencyCode = it.currencyCode,
                        isActive = it.isActive,
                        isOpen = it.isOpen,
                        ownerPhoneNumber = it.ownerPhoneNumber,
                        pincode = it.pincode,
                        gstin = it.gstin,
                        fssaiNumber = it.fssaiNumber
                    )
                }
                // An empty list leaves isLoading as it was, so the spinner stays up until
                // fetchRestaurants clears it when the refresh finds zero restaurants.
                _uiState.update { state -> state.copy(restaurants = mapped, isLoading = if (mapped.isNotEmpty()) false else state.isLoading) }
            }
        }

        // Its results arrive through the collector above, not from this call.
        fetchRestaurants()
    }

    private fun loadUserPhoneNumber() {
        val phone = TokenManager.getPhoneNumber()
        _uiState.update { it.copy(userPhoneNumber = phone) }
    }

    fun fetchRestaurants() {
        viewModelScope.launch {
            // Clears any earlier error before each attempt.
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                // A nonzero count leaves isLoading for the collector to clear once the stored list
                // emits.
                val restaurantCount = restaurantRepository.refreshRestaurants()
                if (restaurantCount == 0) {
                    _uiState.update { it.copy(isLoading = false) }
                }
            } catch (e: Exception) {
                 // Detects an auth failure only from the message text, e.g. "HTTP 401", then logs
                 // out and skips the banner fetch.
                 if (e.message?.contains("401") == true || e.message?.contains("Unauthorized") == true) {
                     logout()
                     return@launch
                 }
                 // Restaurants already held in state stay shown beside this error.
                 _uiState.update { it.copy(isLoading = false, error = "Offline: Could not sync. (${e.message})") }
            }

            // Fetch Banners independently and gracefully
            try {
                // Also runs after a non-auth refresh failure; if it fails, banners keep their
                // previous value.
                val fetchedBanners = restaurantRepository.getBanners()
                _uiState.update { it.copy(banners = fetchedBanners) }
            } catch(e: Exception) {
                println("DashboardViewModel: Failed to fetch banners - ${e.message}")
            }
        }
    }

    fun softDeleteRestaurant(restaurantId: String, onComplete: (() -> Unit)? = null) {
        viewModelScope.launch {
            try {
                restaurantRepository.deleteRestaurant(restaurantId)
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to delete: ${e.message}") }
            }
            // Runs whether the delete succeeded or failed.
            onComplete?.invoke()
        }
    }

    /**
     * Runs synchronously; onComplete is called only after both values are saved.
     */
    fun setPin(pin: String, dontShowAgain: Boolean, onComplete: () -> Unit) {
        TokenManager.savePin(pin)
        TokenManager.setDontShowPinPrompt(dontShowAgain)
        onComplete()
    }

    fun logout() {
        TokenManager.clearTokenAndPhone()
        // Stays true until onLoginNavigationComplete resets it.
        _uiState.update { it.copy(navigateToLogin = true) }
    }

    fun onLoginNavigationComplete() {
        _uiState.update { it.copy(navigateToLogin = false) }
    }
}
