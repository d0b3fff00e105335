package com.selrerex.admin.ui.viewmodels

// Defines the state for a single item from the scanner.
data class ScannerItemState(
    val id: String,
    val name: String,
    val price: String,
    val category: String,
    val isSelected: Boolean = true
)
