@file:Suppress("UNCHECKED_CAST")

package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.RowScope
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.ui.viewmodels.TableUiState

// State accessors and composable-lambda holders of the Tables screen, as the screen's compiled pieces
// call them (the getters and setters of its `by remember` states and its ComposableSingletons).

internal fun getUiState3(state: State<TableUiState>): TableUiState = state.value

internal fun readPhone(state: MutableState<String>): String? = state.value

internal fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setPrimaryFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setSecondaryFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setSelectedTable(state: MutableState<TableEntity>, table: TableEntity) {
    state.value = table
}

/**
 * A composable lambda as the compiled function type: unchecked, since a Kotlin cast to a function type
 * checks the arity, which a ComposableLambda does not report as 3 (see shim/ComposableLambdaOfArity).
 */
private fun <T> compiled(content: Any): T = content as T

private fun label(content: @Composable () -> Unit): (Composer, Int) -> Unit = compiled(content)

private fun rowLabel(content: @Composable RowScope.() -> Unit): (`as`, Composer, Int) -> Unit = compiled(content)

internal object TableTabLabels {
    private val grid = androidx.c.e.d.c.a(566092360, false, GridViewContent)
    private val floor = androidx.c.e.d.c.a(1262818097, false, FloorPlanContent)

    fun gridLabel(): Any = grid

    fun floorLabel(): Any = floor
}

internal object TableComposables {
    private val confirm = rowLabel { Text("Delete", color = MaterialTheme.colorScheme.error) }
    private val dismiss = rowLabel { Text("Cancel") }

    fun confirmLabel(): (`as`, Composer, Int) -> Unit = confirm

    fun dismissLabel(): (`as`, Composer, Int) -> Unit = dismiss
}

internal object TableComposableSingletons {
    private val deleteTitle = androidx.c.e.d.c.a(-162227608, false, DeleteTableContent)
    private val dismiss = rowLabel { Text("Cancel") }
    private val close = rowLabel { Text("Close") }
    private val copy = label { Icon(Icons.Default.ContentCopy, contentDescription = "Copy") }
    private val share = label { Icon(Icons.Default.Share, contentDescription = "Share") }
    private val print = label { Icon(Icons.Default.Print, contentDescription = "Print") }

    fun deleteDialogTitle(): Any = deleteTitle

    fun dismissButtonLabel(): (`as`, Composer, Int) -> Unit = dismiss

    fun closeButtonLabel(): (`as`, Composer, Int) -> Unit = close

    fun copyButtonIcon(): (Composer, Int) -> Unit = copy

    fun shareButtonIcon(): (Composer, Int) -> Unit = share

    fun printButtonIcon(): (Composer, Int) -> Unit = print
}

internal object TablesScreenSingletons {
    private val dismiss = rowLabel { Text("Cancel") }

    fun dismissLabel(): (`as`, Composer, Int) -> Unit = dismiss
}
