/*
 * Handles an availability switch change for one menu item. Offline, it only shows a snackbar.
 * Online, it asks the view model to toggle the item's availability using the category id and the
 * item.
 */
package com.selrerex.admin.ui.category

import androidx.compose.material3.SnackbarHostState
import com.selrerex.admin.network.Category
import com.selrerex.admin.network.MenuItem
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Availability switch callback. When isOnline is false, it only launches a snackbar and calls
 * nothing on viewModel.
 */
internal class AvailabilityToggleAction(
    private val isOnline: Boolean,
    private val scope: CoroutineScope,
    private val viewModel: CategoryViewModel,
    private val category: Category,
    private val item: MenuItem,
    private val snackbarHostState: SnackbarHostState
) : (Boolean) -> Unit {
    override fun invoke(available: Boolean) {
        if (!isOnline) {
            // showSnackbar suspends until the snackbar is dismissed, so it runs in a launched
            // coroutine and the callback returns at once.
            scope.launch { OfflineAvailabilityToast(snackbarHostState) }
            return
        }
        viewModel.toggleMenuItemAvailability(
            category.id,
            item
        )
    }

    private suspend fun OfflineAvailabilityToast(snackbarHostState: SnackbarHostState) {
        snackbarHostState.showSnackbar("Cannot update availability offline.")
    }
}
