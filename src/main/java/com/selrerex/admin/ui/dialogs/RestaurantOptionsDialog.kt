/*
 * Supplies two composable lambdas for a restaurant options menu: an icon with an accessibility
 * description, and a Delete Restaurant item label.
 */
package com.selrerex.admin.ui.dialogs

import androidx.c.c.a.b.y
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object RestaurantOptionsDialog {
    val RestaurantOptionsContent: @Composable () -> Unit = {
        Icon(y.a(Icons.Default), contentDescription = "Restaurant Options")
    }

    /**
     * The label color is taken from the theme's color scheme rather than a fixed value.
     */
    val DeleteRestaurantItem: @Composable () -> Unit = {
        Text(
            text = "Delete Restaurant",
            color = MaterialTheme.colorScheme.w()
        )
    }
}
