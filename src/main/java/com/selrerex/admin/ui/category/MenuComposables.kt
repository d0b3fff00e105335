/*
 * Holds fixed pieces of menu and category screen UI as composable lambdas stored in vals of a
 * singleton object, so callers pass them straight into button, dialog, icon and list-item slots
 * instead of writing the content inline. The receiver type decides where each fits: RowScope
 * lambdas go into button content slots, the LazyItemScope one into a lazy list item, and plain
 * ones into titles, labels and icon slots. Each lambda is created once, but MaterialTheme colors
 * and typography are read only when it is composed, so they follow whatever theme surrounds the
 * call site. Some pairs, such as refreshButton and refreshAction, render the same content but are
 * separate values, so editing one leaves the other unchanged.
 */
package com.selrerex.admin.ui.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shared composable lambdas for the menu and category screens.
 */
object MenuComposables {

    // --- Button label: Delete ---
    val deleteButton: @Composable RowScope.() -> Unit = {
        Text("Delete")
    }

    // --- Button label: Cancel ---
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    // --- Delete category dialog title ---
    val deleteCategoryAction: @Composable () -> Unit = {
        Text("Delete Category")
    }

    // --- Button label: Delete (confirmation) ---
    val confirmDeleteButton: @Composable RowScope.() -> Unit = {
        Text("Delete")
    }

    // --- Button label: Rename ---
    val renameAction: @Composable RowScope.() -> Unit = {
        Text("Rename")
    }

    // --- Button label: Cancel (rename dialog) ---
    val cancelItemAction: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    // --- Edit category dialog title ---
    val editCategoryTitle: @Composable () -> Unit = {
        Text(
            text = "Edit Category",
            fontWeight = FontWeight.SemiBold
        )
    }

    // --- "Category Name" text field label ---
    val categoryNameLabel: @Composable () -> Unit = {
        Text("Category Name")
    }

    // --- Tip row about ordering categories by name ---
    val tipText: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon comes first in the Row, so it is measured before the text and keeps its
            // full size. spacedBy(8.dp) puts 8 dp between icon and text, and vertical centering
            // keeps the icon level with the middle of the text even when the text wraps onto two
            // or three lines. The tint is the theme's secondary color, taken from the theme active
            // where the tip is shown.
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = "Tip",
                tint = MaterialTheme.colorScheme.secondary
            )
            // The text has no maxLines or overflow setting, so it wraps instead of being cut off.
            // Because it has no weight, the Row measures it with only the width left after the
            // icon and the 8 dp gap. The onSecondaryContainer color reads well only on a
            // secondary-container background, which the caller must supply because this Row sets
            // none.
            Text(
                text = "Tip: Use category names like '1. Starters', '2. Main Course' to control their sorting order.",
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    // --- Refresh icon ---
    val refreshButton: @Composable () -> Unit = {
        Icon(Icons.Default.Refresh, contentDescription = "Refresh")
    }

    // --- Button label: Template ---
    val templateAction: @Composable RowScope.() -> Unit = {
        Text(
            text = "Template",
            fontSize = 12.sp
        )
    }

    // --- Button label: Upload PDF ---
    val uploadPdfAction: @Composable RowScope.() -> Unit = {
        Text(
            text = "Upload PDF",
            fontSize = 12.sp
        )
    }

    // --- Offline notice (short) ---
    val offlineModeNotice: @Composable () -> Unit = {
        Text(
            text = "Offline: Changes may not sync.",
            modifier = Modifier.padding(4.dp),
            color = MaterialTheme.colorScheme.onErrorContainer,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }

    // --- Edit category icon ---
    val editCategoryAction: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = "Edit Category",
            tint = MaterialTheme.colorScheme.primary
        )
    }

    // --- Button content: Add Item ---
    val addItemAction: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Add, contentDescription = null)
        Spacer(Modifier.width(4.dp))
        Text("Add Item")
    }

    // --- Refresh icon ---
    val refreshAction: @Composable () -> Unit = {
        Icon(Icons.Default.Refresh, contentDescription = "Refresh")
    }

    // --- Section label: Template ---
    val templateLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Template",
            fontSize = 11.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    // --- Section label: Scan Menu ---
    val scanMenuLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Scan Menu",
            fontSize = 11.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    // --- Offline notice (long) ---
    val offlineNotice: @Composable () -> Unit = {
        Text(
            text = "Offline Mode: Changes may not sync.",
            modifier = Modifier.padding(4.dp),
            color = MaterialTheme.colorScheme.onErrorContainer,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }

    // --- Placeholder shown when no local menu exists ---
    val emptyMenuContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // fillMaxWidth together with CenterHorizontally centers both lines across the whole
            // list width, and the 32 dp vertical padding separates the message from rows above and
            // below. The error color marks the missing menu as a problem state, not just empty
            // space. The LazyItemScope receiver lets this lambda be passed directly as an item's
            // content.
            Text(
                text = "No Local Menu Found",
                color = MaterialTheme.colorScheme.error
            )
            // The Column only centers this Text as a block. textAlign Center also centers each
            // wrapped line within it, which matters on narrow screens where the sentence breaks
            // over two lines.
            Text(
                text = "Connect to the internet to add items.",
                textAlign = TextAlign.Center
            )
        }
    }

    // --- Edit category icon ---
    val editCategoryButton: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = "Edit Category",
            tint = MaterialTheme.colorScheme.primary
        )
    }

    // --- "New Category Name" dialog title ---
    val newCategoryNameTitle: @Composable () -> Unit = {
        Text("New Category Name")
    }

    // --- Button label: Save Category ---
    val saveCategoryAction: @Composable RowScope.() -> Unit = {
        Text("Save Category")
    }
}
