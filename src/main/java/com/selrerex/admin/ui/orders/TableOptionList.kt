/*
 * Draws one tab per string, marking as selected the tab whose index matches the shared selected
 * index.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
private fun TableOptionList(
    items: List<String>,
    selectedIndex: MutableState<Int>,
) {
    items.forEachIndexed { index, title ->
        Tab(
            selected = selectedIndex.value == index,
            onClick = remember(index) { { selectedIndex.value = index } },
            text = {
                Text(
                    text = title,
                )
            },
        )
    }
}
