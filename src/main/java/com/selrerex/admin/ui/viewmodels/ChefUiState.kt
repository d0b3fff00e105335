/*
 * Immutable snapshot of order lists, loading, error and navigation flags; ChefViewModel replaces
 * it through copy on each change, so every field keeps its default until then.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.network.Order

/**
 * restaurantName shows "Orders" until the restaurant details load, and ChefViewModel sets userRole
 * from TokenManager at construction.
 */
data class ChefUiState(
    val restaurantName: String = "Orders",
    val tableOrders: List<Order> = emptyList(),
    val incomingOrders: List<Order> = emptyList(),
    val tokenAssignedOrders: List<Order> = emptyList(),
    val completedOrders: List<Order> = emptyList(),
    val readyOrders: List<Order> = emptyList(),
    val isLoading: Boolean = false,
    val highlightedOrderIds: Set<String> = emptySet(),
    val isOwner: Boolean = false,
    val error: String? = null,
    val callStaffMessage: String? = null,
    val isConnected: Boolean = true,
    val navigateToLogin: Boolean = false,
    val userRole: String = "OWNER"
)
