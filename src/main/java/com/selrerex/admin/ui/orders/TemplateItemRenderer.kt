/*
 * Draws one recurring-expense template for a lazy-list position. It casts the entry at index to
 * RecurringExpenseTemplate, remembers a TemplateClickAction for it and hands that action to
 * templateCard.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.selrerex.admin.network.RecurringExpenseTemplate

import kotlin.Unit
import kotlin.jvm.functions.Function1

class TemplateItemRenderer(
    private val items: List<Any?>,
    private val onEdit: Function1<RecurringExpenseTemplate, Unit>
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The cast throws if the entry is not a RecurringExpenseTemplate, and an index outside
        // items also throws.
        val template = items[index] as RecurringExpenseTemplate
        // The click action is rebuilt only when the callback or the template changes
        val onClick = remember(onEdit, template) { TemplateClickAction(onEdit, template) }
        template.templateCard(onClick = onClick)
    }
}
