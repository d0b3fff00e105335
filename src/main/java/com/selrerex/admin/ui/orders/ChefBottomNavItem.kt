/*
 * Same shape as BottomNavigationItem: a title and an icon, with value equality.
 */
package com.selrerex.admin.ui.orders

data class ChefBottomNavItem(
    val title: String,
    val icon: androidx.c.f.g.e.d
)
