/*
 * Keeps a restaurant admin dashboard's state as one immutable value in a StateFlow that observers
 * read. Three loads start when the object is created: restaurant details, user profile and
 * banners. After that, public methods toggle the restaurant's status, save GSTIN and FSSAI values,
 * build a kiosk QR bitmap and request a display pairing code. Each action launches in
 * viewModelScope, sets a busy flag and calls the API client, then writes back either the returned
 * restaurant or a message. Message and dialog fields stay set until the matching clear or dismiss
 * method nulls them.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerex.admin.data.repository.RestaurantRepository
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.FssaiUpdateRequest
import com.selrerex.admin.network.GstinUpdateRequest
import com.selrerex.admin.ui.format.ContentLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RestaurantDashboardViewModel(
    private val restaurantId: String,
    private val restaurantRepository: RestaurantRepository,
    private val apiClient: SelreRexApiClient
) : ViewModel() {

    /**
     * Every change goes through update with copy, so the concurrent coroutines each apply their
     * own field change to the latest state instead of overwriting one another's results.
     */
    private val _uiState = MutableStateFlow(RestaurantDashboardUiState())
    val uiState: StateFlow<RestaurantDashboardUiState> = _uiState.asStateFlow()

    /**
     * The three loads run as separate coroutines in no fixed order, and each fails on its own.
     * Only a restaurant failure reaches error; profile and banner failures are only logged.
     */
    init {
        fetchRestaurantDetails()
        fetchUserProfile()
        fetchBanners()
    }

    private fun fetchBanners() {
        viewModelScope.launch {
            try {
                val banners = restaurantRepository.getBanners()
                // If the call throws, banners keep their previous value and no error is shown.
                _uiState.update { it.copy(banners = banners) }
            } catch (e: Exception) {
                println("RestaurantDashboardViewModel: Failed to fetch banners - ${e.message}")
            }
        }
    }

    fun refreshRestaurantDetails() {
        fetchRestaurantDetails()
    }

    private fun fetchRestaurantDetails() {
        viewModelScope.launch {
            // The spinner and error reset happen only while no restaurant is loaded. A later
            // refresh keeps the old restaurant on screen until the call returns. A failed refresh
            // still sets error but leaves that restaurant in place.
            if (_uiState.value.restaurant == null) {
                _uiState.update { it.copy(error = null, isLoading = true) }
            }
            try {
                println("RestaurantDashboardViewModel: Fetching details for $restaurantId")
                val details = apiClient.getRestaurantDetails(restaurantId)
                println("RestaurantDashboardViewModel: Fetched details for ${details.name}")
                _uiState.update { it.copy(restaurant = details, isLoading = false) }
            } catch (e: Exception) {
                println("RestaurantDashboardViewModel: fetch failed - ${e.message}")
                _uiState.update { it.copy(error = "Dashboard Error: ${e.message}", isLoading = false) }
            }
        }
    }

    private fun fetchUserProfile() {
        viewModelScope.launch {
            try {
                println("RestaurantDashboardViewModel: Fetching user profile...")
                val profile = apiClient.getUserProfile()
                println("RestaurantDashboardViewModel: Fetched user profile name=${profile.name}, email=${profile.email}")
                _uiState.update { it.copy(userProfile = profile) }
            } catch (e: Exception) {
                println("RestaurantDashboardViewModel: fetch user profile failed - ${e.message}")
            }
        }
    }

    fun toggleRestaurantStatus() {
        viewModelScope.launch {
            // The toggle has its own busy flag, separate from isLoading, so the dashboard spinner
            // does not show during it.
            _uiState.update { it.copy(isTogglingStatus = true) }
            try {
                val updatedRestaurant = apiClient.toggleRestaurantStatus(restaurantId)
                // The shown status comes from the restaurant the server returns, not from flipping
                // the local value.
                _uiState.update { it.copy(restaurant = updatedRestaurant, isTogglingStatus = false) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isTogglingStatus = false, error = "Network Error: ${e.message}") }
            }
        }
    }

    fun updateGstin(gstin: String) {
        // Blank input skips the length check and is sent as null. Example: "" passes and sends
        // null. "27ABC" (5 characters) stops here with a message and makes no network call. Any 15
        // characters pass, since only the length is checked.
        if (gstin.length != 15 && gstin.isNotBlank()) {
            _uiState.update { it.copy(gstinMessage = "GSTIN must be 15 characters") }
            return
        }
        viewModelScope.launch {
            _uiState.update { it.copy(isUpdatingGstin = true, gstinMessage = null) }
            try {
                val req = GstinUpdateRequest(if (gstin.isBlank()) null else gstin)
                val updatedRestaurant = apiClient.updateRestaurantGstin(restaurantId, req)
                _uiState.update { 
                    it.copy(restaurant = updatedRestaurant, isUpdatingGstin = false, gstinMessage = "GSTIN updated successfully!") 
                }
            } catch (e: Exception) {
                // A case-insensitive match on "connect" in the exception message picks the
                // connection text. A null message falls to the generic branch, which then shows
                // "null".
                val msg = if (e.message?.contains("connect", true) == true) "Please connect to the server to save GSTIN." else "Network Error: ${e.message}"
                _uiState.update { it.copy(isUpdatingGstin = false, gstinMessage = msg) }
            }
        }
    }

    /**
     * The screen calls this to remove a shown success or error text. Without it the message stays,
     * because only a new update call clears it.
     */
    fun clearGstinMessage() {
        _uiState.update { it.copy(gstinMessage = null) }
    }

    fun updateFssai(fssai: String) {
        // Uses the same rule as updateGstin with a required length of 14. Blank input is sent as
        // null, and only the length is checked.
        if (fssai.length != 14 && fssai.isNotBlank()) {
            _uiState.update { it.copy(fssaiMessage = "FSSAI must be 14 digits") }
            return
        }
        viewModelScope.launch {
            _uiState.update { it.copy(isUpdatingFssai = true, fssaiMessage = null) }
            try {
                val req = FssaiUpdateRequest(if (fssai.isBlank()) null else fssai)
                val updatedRestaurant = apiClient.updateRestaurantFssai(restaurantId, req)
                _uiState.update { 
                    it.copy(restaurant = updatedRestaurant, isUpdatingFssai = false, fssaiMessage = "FSSAI updated successfully!") 
                }
            } catch (e: Exception) {
                // Uses the same "connect" match as the GSTIN path, with its own message texts.
                val msg = if (e.message?.contains("connect", true) == true) "Check internet connection." else "Error: ${e.message}"
                _uiState.update { it.copy(isUpdatingFssai = false, fssaiMessage = msg) }
            }
        }
    }

    fun clearFssaiMessage() {
        _uiState.update { it.copy(fssaiMessage = null) }
    }

    fun generateKioskQRCode() {
        viewModelScope.launch {
            // This shares isLoading with the dashboard load, so the same spinner shows while the
            // QR is fetched and encoded. A failure reports through error and sets no dialog
            // data.
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                val qrData = apiClient.getKioskQRCodeData(restaurantId)
                val qrString = qrData.qr_data
                // Encodes the string returned by the server into a 512 by 512 bitmap.
                val qrCode = ContentLoader.createQrCode(qrString, 512, 512, 100)
                _uiState.update { 
                    // Both fields become non-null together, which the screen can use to open the
                    // QR dialog. onQRCodeDialogDismissed nulls both again.
                    it.copy(isLoading = false, kioskQRCodeBitmap = qrCode, kioskQRData = qrString)
                }
            } catch (e: Exception) {
                val msg = if (e.message?.contains("connect", true) == true) "You must be connected to the server to generate the Kiosk QR." else "Network Error: ${e.message}"
                _uiState.update { it.copy(isLoading = false, error = msg) }
            }
        }
    }

    fun onQRCodeDialogDismissed() {
        _uiState.update { it.copy(kioskQRCodeBitmap = null, kioskQRData = null) }
    }

    fun copyQRCodeDataToClipboard() {
        // Does nothing when no QR has been generated or the dialog has already been dismissed.
        val data = _uiState.value.kioskQRData ?: return
        // Stubbed KMP clipboard
        println("STUBBED KMP CLIPBOARD: Copied $data")
    }

    fun shareQRCode() {
        // Stubbed KMP share
        println("STUBBED KMP SHARE: QR Code")
    }

    fun printQRCode() {
        // Stubbed KMP print
        println("STUBBED KMP PRINT: QR Code")
    }

    fun generateChefAuthQRCode() {
        println("Generate Chef Auth QR Code clicked")
    }

    fun generateDisplayPairingCode() {
        viewModelScope.launch {
            // Clearing error first removes any earlier dashboard error as soon as a code is
            // requested.
            _uiState.update { it.copy(isGeneratingPairingCode = true, error = null) }
            try {
                val response = apiClient.generateDisplayPairingCode(restaurantId)
                // The code stays in state until onPairingCodeDialogDismissed nulls it. A second
                // request replaces it.
                _uiState.update { it.copy(isGeneratingPairingCode = false, displayPairingCode = response.code) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isGeneratingPairingCode = false, error = "Failed to generate pairing code: ${e.message}") }
            }
        }
    }

    fun onPairingCodeDialogDismissed() {
        _uiState.update { it.copy(displayPairingCode = null) }
    }
}
