/*
 * Shows a snackbar saying the menu item limit is reached, suspending until it is dismissed.
 */
package com.selrerex.admin.ui.category

import androidx.compose.material3.SnackbarHostState

internal suspend fun MenuItemLimitToast(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar(
        message = "Menu item limit reached."
    )
}
