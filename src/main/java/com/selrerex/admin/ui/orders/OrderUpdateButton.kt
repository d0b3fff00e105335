/*
 * Shows the contents of the order update button: a spinner while the order state reports saving,
 * otherwise the label.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.selrerex.admin.ui.viewmodels.TableOrderUiState

@Composable
private fun RowScope.OrderUpdateButtonContent(state: TableOrderUiState) {
    // The RowScope receiver means this must be called inside a Row-scoped slot such as a button's
    // content.
    if(state.isSaving) {
        CircularProgressIndicator(Modifier.size(24.dp), color = Color.White)
    } else {
        Text("UPDATE ORDER", fontWeight = FontWeight.Bold)
    }
}
