/*
 * Holds the scanner screen's loading, item list, saving, success and error state.
 */
package com.selrerex.admin.ui.viewmodels

data class MenuScannerUiState(
    val isLoading: Boolean = false,
    val items: List<ScannerItemState> = emptyList(),
    val isSaving: Boolean = false,
    val saveSuccess: Boolean = false,
    val error: String? = null
)
