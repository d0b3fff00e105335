/*
 * Pairs a menu item with the quantity of it held in a cart.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.network.MenuItem

data class CartItem(val menuItem: MenuItem, val quantity: Int)
