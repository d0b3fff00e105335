/*
 * Pairs a title string with an icon value, compared by value.
 */
package com.selrerex.admin.ui.orders

data class BottomNavigationItem(
    val title: String,
    val icon: androidx.c.f.g.e.d
)
