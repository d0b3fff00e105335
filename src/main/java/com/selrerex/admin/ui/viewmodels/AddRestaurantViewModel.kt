/*
 * Holds the form state for creating a restaurant and submits it to the API. Each field handler
 * copies one new value into a single StateFlow that the UI observes, and the GSTIN and FSSAI
 * inputs are cleaned as they are typed. saveRestaurant checks the required fields synchronously,
 * then builds a CreateRestaurantRequest in a coroutine and sends it through the API client. On
 * success it sets navigateBack, which onNavigationComplete resets.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.CreateRestaurantRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddRestaurantViewModel(private val apiClient: SelreRexApiClient) : ViewModel() {

    private val _uiState = MutableStateFlow(AddRestaurantUiState())
    val uiState: StateFlow<AddRestaurantUiState> = _uiState.asStateFlow()

    /**
     * Strips a leading "+91" so the field holds only the local part, e.g. "+919876543210" becomes
     * "9876543210"; saveRestaurant adds the prefix back. Null or blank input leaves the current
     * value unchanged.
     */
    fun setInitialPhoneNumber(phone: String?) {
        if (!phone.isNullOrBlank()) {
            val cleaned = phone.removePrefix("+91")
            _uiState.update { it.copy(phoneNumber = cleaned) }
        }
    }

    fun onNameChange(newName: String) {
        _uiState.update { it.copy(name = newName) }
    }

    fun onEnglishNameChange(newEnglishName: String) {
        _uiState.update { it.copy(englishName = newEnglishName) }
    }

    fun onAddressChange(newAddress: String) {
        _uiState.update { it.copy(address = newAddress) }
    }

    fun onPhoneNumberChange(newPhone: String) {
        _uiState.update { it.copy(phoneNumber = newPhone) }
    }

    fun onPincodeChange(newPincode: String) {
        _uiState.update { it.copy(pincode = newPincode) }
    }

    fun onGstinChange(newGstin: String) {
        // Length is checked on the raw input before filtering, so an edit longer than 15
        // characters is dropped and the previous value is kept. The rest keeps only letters and
        // digits, uppercased, e.g. "ab-12" is stored as "AB12".
        if (newGstin.length <= 15) {
            _uiState.update { it.copy(gstin = newGstin.uppercase().filter { char -> char.isLetterOrDigit() }) }
        }
    }

    fun onFssaiChange(newVal: String) {
        // Same pattern with a 14-character cap, keeping digits only, so "12a3" is stored as "123".
        if (newVal.length <= 14) {
            _uiState.update { it.copy(fssaiNumber = newVal.filter { c -> c.isDigit() }) }
        }
    }

    fun saveRestaurant() {
        // Any language other than English also requires the English name
        val isEnglishMode = TokenManager.getLanguageCode() != "en"

        // Validation runs before any loading state or coroutine, so a failed check only sets error
        // and sends no request.
        if (_uiState.value.name.isBlank() || _uiState.value.pincode.isBlank() || (isEnglishMode && _uiState.value.englishName.isBlank())) {
            val errorMsg = if (isEnglishMode && _uiState.value.englishName.isBlank()) {
                "Restaurant Name, English Name, and Pincode are required."
            } else {
                "Restaurant Name and Pincode are required."
            }
            _uiState.update { it.copy(error = errorMsg) }
            return
        }

        viewModelScope.launch {
            // Starting a new attempt clears any earlier error.
            _uiState.update { it.copy(isLoading = true, error = null) }

            try {
                // Phone, address, GSTIN and FSSAI are sent as null when blank, while the pincode
                // is sent as entered.
                val formattedPhone = if (_uiState.value.phoneNumber.isNotBlank()) {
                    "+91${_uiState.value.phoneNumber}"
                } else {
                    null
                }

                // Collapses runs of whitespace and capitalises the first character of each word,
                // e.g. "  spice   garden " becomes "Spice Garden"; other letters keep their case.
                val formattedName = _uiState.value.name.trim().split("\\s+".toRegex()).joinToString(" ") {
                    it.replaceFirstChar { char -> char.uppercase() }
                }

                // A blank English name is sent as null rather than an empty string.
                val formattedEnglish = _uiState.value.englishName.trim().takeIf { it.isNotBlank() }?.let { english ->
                    english.split("\\s+".toRegex()).joinToString(" ") {
                        it.replaceFirstChar { char -> char.uppercase() }
                    }
                }

                val request = CreateRestaurantRequest(
                    name = formattedName,
                    englishName = formattedEnglish,
                    address = _uiState.value.address.takeIf { it.isNotBlank() },
                    phone_number = formattedPhone,
                    pincode = _uiState.value.pincode,
                    gstin = _uiState.value.gstin.takeIf { it.isNotBlank() },
                    fssaiNumber = _uiState.value.fssaiNumber.takeIf { it.isNotBlank() }
                )

                // Any exception from this call reaches the catch, which clears loading and stores
                // the message as the error; navigateBack is set only if the call returns.
                apiClient.createRestaurant(request)

                _uiState.update { it.copy(isLoading = false, navigateBack = true) }

            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = "Network Error: ${e.message}") }
            }
        }
    }

    /**
     * Resets navigateBack after the UI has acted on it, so the signal is consumed once.
     */
    fun onNavigationComplete() {
        _uiState.update { it.copy(navigateBack = false) }
    }
}
