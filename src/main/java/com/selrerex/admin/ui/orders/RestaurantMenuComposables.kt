/*
 * Holds fixed composable content for a restaurant list screen: a title, refresh and overflow
 * icons, and a logout label. Each is a stateless composable lambda stored in a val, ready to be
 * passed as slot content.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object RestaurantMenuComposables {
    
    val myRestaurants: @Composable () -> Unit = @Composable {
        Text(
            text = "My Restaurants"
        )
    }
    
    val refresh: @Composable () -> Unit = @Composable {
        Icon(
            Icons.Default.Refresh,
            contentDescription = "Refresh"
        )
    }
    
    val moreOptions: @Composable () -> Unit = @Composable {
        Icon(
            Icons.Default.MoreVert,
            contentDescription = "More options"
        )
    }
    
    /**
     * This is plain text with no icon, so a caller must wrap it in a clickable element for it to
     * act.
     */
    val logout: @Composable () -> Unit = @Composable {
        Text(text = "Logout")
    }
}
