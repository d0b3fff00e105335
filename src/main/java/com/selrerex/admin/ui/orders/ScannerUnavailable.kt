package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.f.h

// Desktop stand-in for the menu scanner; the parameters are accepted but not used.
@Composable
fun RenderScannerNotice(
    controller: h,
    id: String,
) {
    // Fills all available space so the notice stays centred whatever size its container gives it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text("Menu Scanner is not supported on Desktop.")
    }
}
