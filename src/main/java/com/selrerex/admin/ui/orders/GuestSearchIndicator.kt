/*
 * Shows a small white spinner while the loading state is true and a search icon otherwise, and as
 * a RowScope extension it can only be called inside a Row.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.GuestSearchIndicator(
    loading: MutableState<Boolean>,
) {
    // Reading loading.value here makes this composable recompose whenever the flag changes.
    if (loading.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color.White,
        )
    } else {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "Search",
        )
    }
}
