/*
 * Shows an Apply button that passes the current query text to onChange when pressed.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun GuestSearchField(
    query: MutableState<String>,
    onChange: (String) -> Unit,
) {
    // Remembered per callback; the query is read at click time.
    val onClick = remember(onChange) { { onChange(query.value) } }
    Button(
        onClick = onClick,
        modifier = Modifier.height(48.dp),
    ) {
        // Pressing Apply only calls onChange with the query text; any search has to be started by
        // the caller.
        Text("Apply")
    }
}
