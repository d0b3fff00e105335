/*
 * Keeps one TeamUiState in a MutableStateFlow and exposes it read-only, replacing it with copies
 * on each change. fetchChefs loads the chef list and remembers the restaurant id, which
 * onSaveNewChef needs later, so a fetch must run before a save can succeed. The add-chef dialog
 * handlers edit draft fields and clear addChefError. onSaveNewChef validates the draft, uploads
 * it, closes the dialog and reloads. Both deleteChef and onSaveNewChef reload by calling
 * fetchChefs, which starts its own coroutine.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerex.admin.network.SelreRexApiClient
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TeamViewModel(
    private val apiClient: SelreRexApiClient
) : ViewModel() {
    private val _uiState = MutableStateFlow(TeamUiState())
    val uiState: StateFlow<TeamUiState> = _uiState.asStateFlow()

    /**
     * Set only by fetchChefs and null until it first runs; onSaveNewChef stops early while it is
     * null.
     */
    private var currentRestaurantId: String? = null

    fun fetchChefs(restaurantId: String) {
        currentRestaurantId = restaurantId
        viewModelScope.launch {
            // Clears the error and offline flag left by any earlier attempt, but keeps the old
            // chefs list shown until the new one arrives.
            _uiState.update { it.copy(isLoading = true, error = null, isOfflineMode = false) }
            try {
                val chefs = apiClient.getChefs(restaurantId)
                _uiState.update { 
                    it.copy(
                        chefs = chefs,
                        isLoading = false
                    ) 
                }
            } catch (e: Exception) {
                // If the network is unavailable, enable Offline Mode instead of showing an error
                if (e is IOException) {
                    // An IOException turns on offline mode with no error text, and the previously
                    // loaded chefs stay in place.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = null, // Clear generic error
                            isOfflineMode = true // Toggle offline flag
                        )
                    }
                } else {
                    // Other failures show an error message, and isOfflineMode stays false from the
                    // reset above.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = "Network error: ${e.message}"
                        )
                    }
                }
            }
        }
    }

    fun deleteChef(restaurantId: String, chefId: Int) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                // After a successful delete, fetchChefs sets isLoading again and clears it based
                // on its own result.
                apiClient.deleteChef(restaurantId, chefId)
                // Re-fetch list automatically once deleted successfully
                fetchChefs(restaurantId)
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = "Network error: ${e.message}"
                    )
                }
            }
        }
    }

    // Add Chef Dialog Actions
    fun onAddChefClicked() {
        // Opening the dialog wipes all draft fields, so input from an earlier dialog never carries
        // over.
        _uiState.update { 
            it.copy(
                isAddChefDialogOpen = true, 
                newChefName = "", 
                newChefPhone = "", 
                newChefImageUri = null,
                addChefError = null
            ) 
        }
    }

    /**
     * Draft values stay in state after dismissal and are cleared only when the dialog opens again.
     */
    fun onAddChefDialogDismiss() {
        _uiState.update { it.copy(isAddChefDialogOpen = false, addChefError = null) }
    }

    fun onNewChefNameChange(name: String) {
        _uiState.update { it.copy(newChefName = name, addChefError = null) }
    }

    fun onNewChefPhoneChange(phone: String) {
        // Accept digits only, at most 10 of them
        if (phone.all { it.isDigit() } && phone.length <= 10) {
            // For example, "98765" is accepted, while "98a" or an 11-digit string is dropped and
            // the field keeps its previous value.
            _uiState.update { it.copy(newChefPhone = phone, addChefError = null) }
        }
    }

    fun onNewChefImageSelected(uri: String?) {
        _uiState.update { it.copy(newChefImageUri = uri, addChefError = null) }
    }

    fun onSaveNewChef() {
        val state = _uiState.value
        val imageUri = state.newChefImageUri
        val restaurantId = currentRestaurantId

        // A missing restaurant id also produces the picture message, because both cases are
        // checked together.
        if (imageUri == null || restaurantId == null) {
            _uiState.update { it.copy(addChefError = "Profile picture is missing.") }
            return
        }
        // Together with the digits-only filter, this length check means the phone must be exactly
        // 10 digits.
        if (state.newChefName.isBlank() || state.newChefPhone.length < 10) {
            _uiState.update { it.copy(addChefError = "Please enter a valid name and 10-digit phone number.") }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, addChefError = null) }
            
            // The chef goes up with the picked photo's bytes and file name, then the list reloads
            try {
                val photo = java.io.File(imageUri)
                // The state is read before launch, so edits made during the upload are not sent. A
                // phone of "9876543210" is sent as "+919876543210".
                apiClient.createChef(restaurantId, state.newChefName, "+91${state.newChefPhone}", photo.readBytes(), photo.name)
                
                // The dialog closes before the reload, and the draft fields stay until it is
                // opened again.
                _uiState.update { it.copy(isLoading = false, isAddChefDialogOpen = false) }
                fetchChefs(restaurantId)
             } catch (e: Exception) {
                // The failure is shown inside the dialog, which stays open, rather than in the
                // screen-level error.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        addChefError = "Network error: ${e.message}"
                    )
                }
            }
        }
    }
    
    /**
     * Returns the text between the first [" and the "] that follows it. For example,
     * {"phone":["Already exists"]} gives "Already exists".
     */
    private fun parseBackendError(errorBody: String?): String {
        if (errorBody.isNullOrBlank()) return "Failed to add chef."
        return try {
            if (errorBody.contains("[\"")) {
                errorBody.substringAfter("[\"").substringBefore("\"]")
            } else {
                "Failed to add chef. Please check details."
            }
        } catch (e: Exception) {
            "Failed to add chef. Please check the provided details."
        }
    }
}
