package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.network.Chef

/**
 * One immutable snapshot for the chef list and the add-chef dialog, replaced through copy() on
 * each change.
 */
data class TeamUiState(
    val chefs: List<Chef> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val isOfflineMode: Boolean = false, // Set when fetching failed with an I/O error
    
    // Add Chef Dialog State
    val isAddChefDialogOpen: Boolean = false,
    val newChefName: String = "",
    val newChefPhone: String = "",
    val newChefImageUri: String? = null, // Stored as String path
    val addChefError: String? = null
)
