/*
 * Holds the UPI ID list for a restaurant and runs the add, activate, deactivate, business-type and
 * OTP-gated delete actions through the API client. All state lives in one UpiUiState held in a
 * MutableStateFlow, and each action replaces it with an updated copy. Network calls run in
 * viewModelScope coroutines, and most successful actions call fetchUpiIds to reload the list. Add
 * and delete each take two steps: first request an OTP, then submit with it. The otp-sent flags in
 * state record which step the dialog is on.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerex.admin.network.AddUpiRequest
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.DeleteUpiRequest
import com.selrerex.admin.network.OtpRequest
import com.selrerex.admin.network.UpdateUpiRequest
import com.selrerex.admin.network.UpiId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UpiViewModel(private val apiClient: SelreRexApiClient) : ViewModel() {

    private val _uiState = MutableStateFlow(UpiUiState())
    /**
     * Read-only view of the state; only this class writes _uiState.
     */
    val uiState = _uiState.asStateFlow()

    fun fetchUpiIds(restaurantId: String) {
        viewModelScope.launch {
            // Clears any old message when a reload starts, so an earlier result is not shown
            // during loading.
            _uiState.update { it.copy(isLoading = true, message = null) }
            try {
                val upis = apiClient.getUpiIds(restaurantId)
                _uiState.update { it.copy(upiList = upis, isLoading = false) }
            } catch (e: Exception) {
                // On failure upiList keeps its previous value and only the loading flag and error
                // change.
                _uiState.update { it.copy(isLoading = false, message = "Error: ${e.message}") }
            }
        }
    }

    fun dismissMessage() {
        _uiState.update { it.copy(message = null) }
    }

    // --- Add UPI Logic ---
    fun onAddUpiClicked() {
        // When the state reports the limit, the dialog stays closed and only an error message is
        // set.
        if (_uiState.value.isAtUpiLimit) {
            _uiState.update { it.copy(message = "Error: Maximum limit of 5 UPI IDs reached.") }
            return
        }
        _uiState.update { it.copy(showAddDialog = true) }
    }

    fun onAddUpiDialogDismiss() {
        // Resetting addUpiOtpSent makes the next opening start again at the OTP request step.
        _uiState.update { it.copy(showAddDialog = false, addUpiOtpSent = false, message = null) }
    }

    fun requestAddUpiOtp(phone: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(addUpiSubmitting = true, message = null) }
            try {
                // The purpose string differs from the deletion request, so an OTP asked for one
                // flow is tagged for that flow.
                apiClient.requestOtp(OtpRequest(phone, "UPI_ADDITION"))
                _uiState.update { it.copy(addUpiSubmitting = false, addUpiOtpSent = true) }
                startResendTimer()
            } catch (e: Exception) {
                _uiState.update { it.copy(addUpiSubmitting = false, message = "Error: ${e.message}") }
            }
        }
    }

    fun onAddUpiSubmit(
        restaurantId: String,
        upiId: String,
        isEnabled: Boolean,
        isBusiness: Boolean,
        otp: String,
        phone: String
    ) {
        viewModelScope.launch {
            _uiState.update { it.copy(addUpiSubmitting = true, message = null) }
            try {
                val request = AddUpiRequest(upiId, isEnabled, otp, phone, isBusiness)
                apiClient.addUpiId(restaurantId, request)
                // Dismiss clears message, so the success text is set after it; the reload runs in
                // its own coroutine and is not awaited, and a reload failure later replaces that
                // text with its error.
                onAddUpiDialogDismiss()
                fetchUpiIds(restaurantId)
                _uiState.update { it.copy(addUpiSubmitting = false, message = "UPI added successfully!") }
            } catch (e: Exception) {
                // The failure message carries the exception detail.
                _uiState.update { it.copy(addUpiSubmitting = false, message = "Error: ${e.message}") }
            }
        }
    }

    private fun startResendTimer() {
        // Stub
    }

    // --- List item actions ---
    fun setUpiActive(restaurantId: String, upi: UpiId) {
        viewModelScope.launch {
            // On success isLoading is not reset here; the reload from fetchUpiIds clears it when
            // it finishes.
            _uiState.update { it.copy(isLoading = true) }
            try {
                apiClient.updateUpiId(restaurantId, upi.id, UpdateUpiRequest(is_enabled = true))
                fetchUpiIds(restaurantId)
                _uiState.update { it.copy(message = "UPI set to active.") }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, message = "Error: ${e.message}") }
            }
        }
    }

    /**
     * Disables the UPI ID shown as upiIdResourceId; chefId is the restaurant whose IDs are listed.
     */
    fun onCancelUpi(chefId: String, upiIdResourceId: String) {
        // Looks up the loaded item whose upi_id matches to get its resource id; if none matches,
        // it returns without any call or message.
        val upi = _uiState.value.upiList.find { it.upi_id == upiIdResourceId } ?: return
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                apiClient.updateUpiId(chefId, upi.id, UpdateUpiRequest(is_enabled = false))
                fetchUpiIds(chefId)
                _uiState.update { it.copy(message = "UPI deactivated.") }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, message = "Error: ${e.message}") }
            }
        }
    }

    fun toggleUpiBusiness(restaurantId: String, upi: UpiId) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                // The new value is the negation of isBusiness on the passed item, so it flips
                // relative to the list the caller last saw.
                apiClient.updateUpiId(restaurantId, upi.id, UpdateUpiRequest(isBusiness = !upi.isBusiness))
                fetchUpiIds(restaurantId)
                _uiState.update { it.copy(message = "UPI business type updated.") }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, message = "Error: ${e.message}") }
            }
        }
    }

    // --- Delete UPI Logic ---
    fun onDeleteUpiClicked(upi: UpiId) {
        // onDeleteUpiConfirm reads this field, so the target must be stored before confirmation.
        _uiState.update { it.copy(upiToDelete = upi) }
    }

    fun onDeleteUpiDialogDismiss() {
        // Clearing upiToDelete makes a later confirm return without deleting.
        _uiState.update { it.copy(upiToDelete = null, deleteUpiOtpSent = false, message = null) }
    }

    fun requestDeleteUpiOtp(phone: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(deleteUpiSubmitting = true, message = null) }
            try {
                apiClient.requestOtp(OtpRequest(phone, "UPI_DELETION"))
                // Unlike the add flow, this sets an "OTP Sent." message and starts no resend
                // timer.
                _uiState.update { it.copy(deleteUpiSubmitting = false, deleteUpiOtpSent = true, message = "OTP Sent.") }
            } catch (e: Exception) {
                _uiState.update { it.copy(deleteUpiSubmitting = false, message = "Error: ${e.message}") }
            }
        }
    }

    fun onDeleteUpiConfirm(restaurantId: String, otp: String, phone: String) {
        // With no stored target, nothing is sent and the state stays unchanged.
        val upi = _uiState.value.upiToDelete ?: return
        viewModelScope.launch {
            _uiState.update { it.copy(deleteUpiSubmitting = true, message = null) }
            try {
                val request = DeleteUpiRequest(otp, phone)
                apiClient.deleteUpiId(restaurantId, upi.id, request)
                // Dismiss clears upiToDelete, deleteUpiOtpSent and message, so the success text must
                // be set after it.
                onDeleteUpiDialogDismiss()
                fetchUpiIds(restaurantId)
                _uiState.update { it.copy(deleteUpiSubmitting = false, message = "UPI deleted successfully!") }
            } catch (e: Exception) {
                // On failure upiToDelete and deleteUpiOtpSent are kept, so the dialog can retry
                // with another OTP without requesting a new one.
                _uiState.update { it.copy(deleteUpiSubmitting = false, message = "Error: ${e.message}") }
            }
        }
    }
}
