/*
 * Shows an add-table icon button only while isOffline is false; a click sets the shared dialog
 * state to true, or, when showSnackbar is true, shows an offline snackbar instead of opening the
 * dialog.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import shim.composable

@Composable
internal fun AddTableDialogContent(
    isOffline: Boolean,
    showSnackbar: Boolean,
    dialogOpenState: MutableState<Boolean>,
    snackbarHost: SnackbarHostState,
) {
    if (!isOffline) {
        // The scope is remembered so the click handler can launch the suspending showSnackbar call
        // outside composition.
        val scope = rememberCoroutineScope()
        IconButton(
            onClick = {
                if (!showSnackbar) {
                    dialogOpenState.value = true
                } else {
                    scope.launch {
                        snackbarHost.showSnackbar("Cannot add tables while Offline.")
                    }
                }
            },
        ) {
            composable(AddTableLabel(showSnackbar))()
        }
    }
}
