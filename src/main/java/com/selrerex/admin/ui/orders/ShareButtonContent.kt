package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Small share icon followed by a "Share" label
internal val shareButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Share,
        contentDescription = null,
        modifier = Modifier.size(14.dp)
    )
    Text("Share", fontSize = 12.sp)
}
