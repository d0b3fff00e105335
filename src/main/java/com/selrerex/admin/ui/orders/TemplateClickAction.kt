/*
 * Binds one template to a callback, so a click handler that takes no arguments can report which
 * RecurringExpenseTemplate was tapped. Each invoke passes the same stored template.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.RecurringExpenseTemplate

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

internal class TemplateClickAction(
    private val onClick: Function1<RecurringExpenseTemplate, Unit>,
    private val template: RecurringExpenseTemplate
) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke(template)
    }
}
