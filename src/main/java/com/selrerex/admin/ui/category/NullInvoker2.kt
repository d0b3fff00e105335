/*
 * Ignores its single argument and returns null on every call.
 */
package com.selrerex.admin.ui.category

import kotlin.jvm.functions.Function1

object NullInvoker2 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = null
}
