/*
 * Keeps the chef form's icons and text as reusable composable lambdas. The lambdas with a RowScope
 * receiver fit the content slot of Material buttons, while the plain ones suit titles and
 * text-field labels.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

// Content lambdas used by the chef form screen.
object ChefFormComposables {
    val screenPreview: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            // With no content description, accessibility services treat this icon as decorative.
            // The onSurfaceVariant tint keeps it muted.
            Icon(
                imageVector = androidx.c.c.a.b.z.a(Icons.Default),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }

    /**
     * Unlike the preview icon, this one is announced as "Delete Chef" and takes the error color to
     * mark a destructive action.
     */
    val deleteChefButton: @Composable () -> Unit = {
        Icon(
            imageVector = androidx.c.c.a.b.n.a(Icons.Default),
            contentDescription = "Delete Chef",
            tint = MaterialTheme.colorScheme.error
        )
    }

    val saveButton: @Composable RowScope.() -> Unit = {
        Text("Save")
    }

    val cancelFormButton: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    val addNewChefTitle: @Composable () -> Unit = {
        Text("Add New Chef")
    }

    val selectPhotoButton: @Composable RowScope.() -> Unit = {
        Text("Select Photo")
    }

    val chefNameLabel: @Composable () -> Unit = {
        Text("Chef's Name")
    }

    /**
     * Only the label mentions ten digits. Nothing here checks the length of the input.
     */
    val phoneNumberLabel: @Composable () -> Unit = {
        Text("10-Digit Phone Number")
    }

    val deleteButton: @Composable RowScope.() -> Unit = {
        Text("Delete")
    }

    val cancelActionButton: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    val deleteChefLabel: @Composable () -> Unit = {
        Text("Delete Chef")
    }
}
