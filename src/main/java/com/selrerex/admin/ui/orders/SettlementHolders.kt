package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.selrerex.admin.network.Order
import shim.runComposable

// State setters and composable-lambda holders that the table panel's compiled pieces call
// (TableDialogContent, TableDetailContent, CategoryTabsLambda, SettlementComposables) and the selected
// order's dialog (ClearSelectedOrderContent).

internal fun setDialogOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun openSecondaryDialog(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** The selected tab of the order screen's category tabs. */
internal fun setPrinterSlot(state: MutableIntState, index: Int) {
    state.intValue = index
}

/** The "Add" button label of the Tables screen's singletons (read by no caller). */
internal object AddButtonContent : (`as`, Composer, Int) -> Unit {
    override fun invoke(scope: `as`, composer: Composer, changed: Int) {
        composer.runComposable { Text("Add") }
    }
}

/** The summary row of the Tables screen's singletons (read by no caller): its heading. */
internal object SummaryRowContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { Text("Summary") }
    }
}
