@file:Suppress("UNCHECKED_CAST")

package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// The kitchen board's composable-lambda holders, as its compiled pieces call them.

private fun <T> compiled(content: Any): T = content as T

private fun rowLabel(content: @Composable RowScope.() -> Unit): (`as`, Composer, Int) -> Unit = compiled(content)

/** The dismiss label of the selected order's dialog (ClearSelectedOrderContent). */
internal object OrdersComposableSingletons {
    private val dismiss = rowLabel { Text("Cancel") }

    fun dismissButtonContent(): (`as`, Composer, Int) -> Unit = dismiss
}
