package com.selrerex.admin.ui.category

import androidx.compose.runtime.MutableState
import com.selrerex.admin.network.MenuItem

// Reads and writes of the item selection that the menu's compiled pieces share.

internal fun readMenuItemState(state: MutableState<MenuItem?>): MenuItem? = state.value

internal fun writeMenuItemState(state: MutableState<MenuItem?>, item: MenuItem?) {
    state.value = item
}

internal fun writeSelectedIdState(state: MutableState<Int?>, id: Int?) {
    state.value = id
}
