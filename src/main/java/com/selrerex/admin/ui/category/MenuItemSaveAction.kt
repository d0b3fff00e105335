/*
 * Click handler that picks a menu item for editing by clearing the selected index state and
 * storing the given item, possibly null, in the selected item state. When isOnline is true it
 * instead launches a snackbar and returns, leaving both states untouched.
 */
package com.selrerex.admin.ui.category

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.selrerex.admin.network.MenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MenuItemSaveAction(
    private val isOnline: Boolean,
    private val scope: CoroutineScope,
    private val item: MenuItem?,
    private val snackbarHostState: SnackbarHostState,
    private val selectedIndexState: MutableState<Int?>,
    private val selectedItemState: MutableState<MenuItem?>
) : () -> Unit {
    override fun invoke() {
        if (isOnline) {
            scope.launch { OfflineEditToast(snackbarHostState) }
            return
        }
        writeSelectedIdState(selectedIndexState, null)
        writeMenuItemState(selectedItemState, item)
    }

    private suspend fun OfflineEditToast(snackbarHostState: SnackbarHostState) {
        snackbarHostState.showSnackbar("Cannot edit items offline.")
    }
}
