package com.selrerex.admin.ui.orders

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.TablesViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import shim.composable

/** The dashboard's Tables tab: the restaurant's tables, their QR codes, orders and payment alerts. */
@Composable
fun TablesScreen(
    restaurantId: String,
    categoryViewModel: CategoryViewModel,
    viewModel: TablesViewModel = koinInject { parametersOf(restaurantId) },
) {
    val uiState = viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val showAddDialog = remember { mutableStateOf(false) }
    val tableToTransfer = remember { mutableStateOf<TableEntity?>(null) }
    val editName = remember { mutableStateOf("") }
    val showSettings = remember { mutableStateOf<TableEntity?>(null) }
    // The view model has no loading flag; the tables show as they arrive from the database.
    val content = TablesScreenContent(
        false, uiState.value.error != null, uiState, showAddDialog, viewModel, tableToTransfer,
        snackbarHostState, editName, showSettings,
    )
    Scaffold(snackbarHost = composable(TablesScreenLambda(snackbarHostState))) { padding ->
        content.invoke(padding, currentComposer, 0)
    }
}

/** The Tables screen's state setters and add button, as its compiled pieces call them. */
internal object TablesScreen {
    fun setState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    fun ActionButton(modifier: Modifier?, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
        AddTableCard(modifier, enabled, onClick, composer, changed, default)
}
