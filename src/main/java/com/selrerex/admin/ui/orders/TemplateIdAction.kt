/*
 * When invoked, passes the template's id to onIdResolved; a null id makes the call do nothing.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.RecurringExpenseTemplate

internal class TemplateIdAction(
    private val template: RecurringExpenseTemplate,
    private val onIdResolved: (Long) -> Unit
) : () -> Unit {

    override fun invoke() {
        val id = template.id
        if (id != null) {
            onIdResolved(id)
        }
    }
}
