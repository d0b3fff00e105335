/*
 * Holds the carts and which one is active; by default there is one cart with id 1, which
 * activeCartId also names.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.network.Order

data class CounterUiState(
    val carts: List<CartState> = listOf(CartState(id = 1)),
    val activeCartId: Int = 1,
    val isPlacingOrder: Boolean = false,
    val lastPrintedOrder: Order? = null,
    val showPrinterDialog: Boolean = false
)
