/*
 * Shared function object that ignores its argument and returns null.
 */
package com.selrerex.admin.ui.orders

object NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
