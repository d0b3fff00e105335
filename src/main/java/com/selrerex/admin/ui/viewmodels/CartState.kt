/*
 * Cart snapshot with an id and items; total defaults to 0.0 and is not computed here.
 */
package com.selrerex.admin.ui.viewmodels

data class CartState(val id: Int, val items: List<CartItem> = emptyList(), val total: Double = 0.0)
