/*
 * Supplies the inner content for a pairing-code control: a 24dp spinner while isLoading is true,
 * otherwise a TV icon, an 8dp gap and a bold label.
 */
package com.selrerex.admin.ui.staff

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun PairingCodeSection(isLoading: Boolean) {
    if (isLoading) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp))
    } else {
        // No Row wraps these three, so they sit side by side only if the caller lays out its
        // content horizontally.
        Icon(Icons.Default.Tv, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text("Generate TV Pairing Code", fontWeight = FontWeight.Bold)
    }
}
