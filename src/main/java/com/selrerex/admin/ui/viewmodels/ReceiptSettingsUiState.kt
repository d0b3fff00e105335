package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.data.local.db.entities.ReceiptConfigEntity
import com.selrerex.admin.data.local.db.entities.RestaurantEntity

/**
 * UI State for Receipt Settings
 */
data class ReceiptSettingsUiState(
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val error: String? = null,
    val successMessage: String? = null,

    // Data
    val receiptConfig: ReceiptConfigEntity? = null,
    val restaurant: RestaurantEntity? = null,

    // Validation
    val taxIdError: String? = null,
    val safetyIdError: String? = null
)
