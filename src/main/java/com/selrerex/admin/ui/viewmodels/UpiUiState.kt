/*
 * Immutable screen state for listing UPI IDs, with separate OTP-sent and submitting flags for the
 * add and delete flows.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.network.UpiId

data class UpiUiState(
    val upiList: List<UpiId> = emptyList(),
    val isLoading: Boolean = false,
    val message: String? = null,
    val showAddDialog: Boolean = false,
    val addUpiOtpSent: Boolean = false,
    val addUpiSubmitting: Boolean = false,
    val resendTimer: Int = 0,
    val canResendOtp: Boolean = false,
    val upiToDelete: UpiId? = null,
    val deleteUpiOtpSent: Boolean = false,
    val deleteUpiSubmitting: Boolean = false
) {
    /**
     * Computed on each read, so this turns true once upiList reaches five or more entries.
     */
    val isAtUpiLimit: Boolean get() = upiList.size >= 5
}
