/*
 * Holds the cash register screen's state, with separate loading flags for the current session and
 * for the session history.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.network.CashRegisterSession

data class CashRegisterUiState(
    val isLoading: Boolean = false,
    val isHistoryLoading: Boolean = false,
    val currentSession: CashRegisterSession? = null,
    val history: List<CashRegisterSession> = emptyList(),
    val error: String? = null
)
