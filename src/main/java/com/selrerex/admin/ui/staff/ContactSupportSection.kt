/*
 * Shows a support contact string under a small label, with a copy button beside it that passes the
 * same string to copyToClipboard. The contact comes from the caller, and the composable keeps no
 * state of its own.
 */
package com.selrerex.admin.ui.staff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selrerex.admin.ui.format.copyToClipboard

@Composable
internal fun ContactSupportSection(supportContact: String) {
    Row(
        modifier = Modifier.padding(16.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives this column all the width the icon button leaves free, so a long
        // contact stays inside that space instead of pushing the button off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                "Contact Support",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                supportContact,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // The click lambda is remembered with the contact as its key. Recompositions reuse one
        // lambda while the contact is unchanged, and a new contact produces a lambda that copies
        // the new value.
        IconButton(onClick = remember(supportContact) { { copyToClipboard(supportContact) } }) {
            Icon(Icons.Default.ContentCopy, contentDescription = "Copy")
        }
    }
}
