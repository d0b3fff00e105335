/*
 * Shared function object that ignores its argument and always returns null.
 */
package com.selrerex.admin.ui.orders

object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Nothing? = null
}
