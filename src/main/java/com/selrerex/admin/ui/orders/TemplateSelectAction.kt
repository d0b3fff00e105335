/*
 * Binds one template to onSelect, so invoking this no-argument function hands over that same
 * template.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.RecurringExpenseTemplate

internal class TemplateSelectAction(
    private val onSelect: (RecurringExpenseTemplate) -> Unit,
    private val template: RecurringExpenseTemplate
) : () -> Unit {
    override fun invoke() {
        onSelect(template)
    }
}
