/*
 * Renders a back-arrow icon button that, when tapped, calls e() on the navigator it is given.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.f.h

/** Top-bar navigation icon button. */
@Composable
internal fun DashboardBackAction(navigator: h) {
    IconButton(onClick = { navigator.e() }) {
        // A null content description leaves this icon unlabeled for accessibility services.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
