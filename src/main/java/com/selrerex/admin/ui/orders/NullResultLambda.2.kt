/*
 * Singleton function that ignores its argument and always returns null.
 */
package com.selrerex.admin.ui.orders

object NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
