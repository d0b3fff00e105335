/*
 * Function object that ignores its argument and always returns null.
 */
package com.selrerex.admin.ui.category

import kotlin.jvm.functions.Function1

object NullInvoker : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = null
}
