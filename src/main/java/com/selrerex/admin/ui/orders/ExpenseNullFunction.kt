/*
 * A one-argument function that ignores its input and returns null; INSTANCE holds one shared
 * instance.
 */
package com.selrerex.admin.ui.orders

import kotlin.jvm.internal.Lambda

class ExpenseNullFunction
    : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE: ExpenseNullFunction = ExpenseNullFunction()
    }
}
