/*
 * Supplies a full-screen destination body that centers a fixed text label where a camera scanner
 * view would go. Its lambda type matches the content parameter of a navigation destination.
 */
package com.selrerex.admin.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

// Destination content shown in place of the camera scanner.
object ScannerStubPreviews {
    /**
     * The back stack entry is ignored, so route arguments never change what is shown.
     */
    val scannerStub: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("Camera Scanner Stub (Desktop)")
        }
    }
}
