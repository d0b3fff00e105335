/*
 * Shows a snackbar asking the user to connect before adding items, suspending until dismissed.
 */
package com.selrerex.admin.ui.category

import androidx.compose.material3.SnackbarHostState

internal suspend fun OfflineAddItemToast(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("Connect to internet to add items.")
}
