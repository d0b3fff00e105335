/*
 * Shows a Cancel text button that only calls the caller's onBack callback when tapped.
 */
package com.selrerex.admin.ui.staff

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun StaffCancelButton(onBack: () -> Unit) {
    TextButton(onClick = onBack) {
        Text("Cancel")
    }
}
