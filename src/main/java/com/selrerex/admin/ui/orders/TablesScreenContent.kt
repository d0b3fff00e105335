/*
 * Serves as the padded content slot of the tables screen. It receives PaddingValues and forwards
 * all nine captured values unchanged into a new TablesContentBody, which n.a hosts as its content.
 * The shared state objects are passed by reference: dialog visibility, table to transfer, edit
 * name and settings target. Writes made inside TablesContentBody therefore reach the code that
 * created them.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.av
import androidx.c.d.bp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.ui.viewmodels.TableUiState
import com.selrerex.admin.ui.viewmodels.TablesViewModel

internal class TablesScreenContent(
    private val isLoading: Boolean,
    private val isError: Boolean,
    private val uiState: State<TableUiState>,
    private val showAddDialog: MutableState<Boolean>,
    private val viewModel: TablesViewModel,
    private val tableToTransfer: MutableState<TableEntity?>,
    private val editingTable: bp?,
    private val editName: MutableState<String>,
    private val showSettings: MutableState<TableEntity?>
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(
        it: PaddingValues,
        composer: Composer,
        i: Int
    ) {
        if ((i and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            // The body is wrapped by c.a with a fixed key and a true flag before n.a receives it.
            // Each run that is not skipped builds a fresh TablesContentBody from the current field
            // values.
            androidx.c.b.c.n.a(
                av.c(Modifier, 0.0f, 1),
                null,
                false,
                androidx.c.e.d.c.a(
                    1531962415,
                    true,
                    TablesContentBody(
                        isLoading,
                        isError,
                        uiState,
                        showAddDialog,
                        viewModel,
                        tableToTransfer,
                        editingTable,
                        editName,
                        showSettings
                    ),
                    composer,
                    54
                ),
                composer,
                3078,
                6
            )
        }
    }
}
