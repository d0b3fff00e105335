/*
 * Manages the cash-register screen state for one restaurant through a single StateFlow of
 * CashRegisterUiState. Creating the model starts loading the current session and the session
 * history. Each action first validates its amount string, then launches a coroutine in
 * viewModelScope that calls the repository and writes the result back with copy. Session fetches
 * and open, close and transaction calls share isLoading, while history uses isHistoryLoading. All
 * of them write failures to the one shared error field.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerex.admin.data.repository.CashRegisterRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CashRegisterViewModel(
    val restaurantId: String,
    private val cashRegisterRepository: CashRegisterRepository
) : ViewModel() {

    /**
     * Writes go through update, which applies each copy atomically, so overlapping coroutines do
     * not overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(CashRegisterUiState())
    val uiState: StateFlow<CashRegisterUiState> = _uiState.asStateFlow()

    /**
     * Both loads run at the same time. A history failure can set error after loadCurrentSession
     * has cleared it, and a session success does not clear that error again.
     */
    init {
        loadCurrentSession()
        loadHistory()
    }

    fun loadCurrentSession() {
        _uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            try {
                val session = cashRegisterRepository.getCurrentCashSession(restaurantId)
                _uiState.update { it.copy(isLoading = false, currentSession = session) }
            } catch (e: Exception) {
                // Ignore no-session-found or closed-session errors since session is null
                if (e.message?.contains("HTTP 404") == true ||
                    e.message?.contains("404") == true ||
                    e.message?.contains("No active cash") == true ||
                    e.message?.contains("CLOSED") == true ||
                    e.message?.contains("till session") == true ||
                    e.message?.contains("not found") == true ||
                    e.message?.contains("Not Found") == true) {
                    // Matching is by substring of the message, so any message containing "404" or
                    // "CLOSED" counts as no open session. In that case the session is left null
                    // and no error is shown.
                    _uiState.update { it.copy(isLoading = false, currentSession = null) }
                } else {
                    _uiState.update { it.copy(isLoading = false, error = e.message ?: "") }
                }
            }
        }
    }

    fun loadHistory() {
        // Unlike loadCurrentSession, this does not clear an existing error before fetching.
        _uiState.update { it.copy(isHistoryLoading = true) }
        viewModelScope.launch {
            try {
                val history = cashRegisterRepository.getCashSessionHistory(restaurantId)
                _uiState.update { it.copy(isHistoryLoading = false, history = history) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isHistoryLoading = false, error = e.message ?: "Failed to load history") }
            }
        }
    }

    fun openSession(openingFloat: String, notes: String?, onComplete: (() -> Unit)? = null) {
        // Blank and unparsable text is rejected, as are negative values such as "-5". "0" is
        // accepted. The raw string, not the parsed number, is what goes to the repository.
        if (openingFloat.isBlank() || openingFloat.toDoubleOrNull() == null || (openingFloat.toDoubleOrNull() ?: 0.0) < 0.0) {
            _uiState.update { it.copy(error = "Please enter a valid positive opening float amount") }
            return
        }

        _uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            try {
                val session = cashRegisterRepository.openCashSession(
                    restaurantId = restaurantId,
                    openingFloat = openingFloat,
                    notes = notes
                )
                _uiState.update { it.copy(isLoading = false, currentSession = session) }
                // The callback runs only after the session is stored. On failure it never runs.
                onComplete?.invoke()
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to open register session") }
            }
        }
    }

    fun closeSession(actualClosingAmount: String, notes: String?, onComplete: () -> Unit) {
        if (actualClosingAmount.isBlank() || actualClosingAmount.toDoubleOrNull() == null || (actualClosingAmount.toDoubleOrNull() ?: 0.0) < 0.0) {
            _uiState.update { it.copy(error = "Please enter a valid positive actual closing amount") }
            return
        }

        _uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            try {
                cashRegisterRepository.closeCashSession(
                    restaurantId = restaurantId,
                    actualClosingAmount = actualClosingAmount,
                    notes = notes
                )
                // The session is cleared locally instead of being fetched again. History is then
                // reloaded so the list reflects the close.
                _uiState.update { it.copy(isLoading = false, currentSession = null) }
                loadHistory()
                // loadHistory only launches its own coroutine, so this callback runs before the
                // refreshed history arrives.
                onComplete()
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to close register session") }
            }
        }
    }

    fun addTransaction(transactionType: String, amount: String, description: String, onComplete: (() -> Unit)? = null) {
        // Zero is rejected here, unlike in openSession and closeSession, which accept it.
        if (amount.isBlank() || amount.toDoubleOrNull() == null || (amount.toDoubleOrNull() ?: 0.0) <= 0.0) {
            _uiState.update { it.copy(error = "Please enter a valid positive transaction amount") }
            return
        }
        if (description.isBlank()) {
            _uiState.update { it.copy(error = "Please enter a description") }
            return
        }

        _uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            try {
                cashRegisterRepository.addCashTransaction(
                    restaurantId = restaurantId,
                    transactionType = transactionType,
                    amount = amount,
                    description = description
                )
                // isLoading is not reset on this path. The refetch sets it again and clears it
                // when the session arrives, so onComplete runs while that refresh is still
                // pending.
                loadCurrentSession()
                onComplete?.invoke()
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to record cash transaction") }
            }
        }
    }

    /**
     * Lets the screen dismiss a shown message without touching the other fields.
     */
    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }
}
