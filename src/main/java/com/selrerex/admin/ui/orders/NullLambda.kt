/*
 * Singleton function that ignores its argument and returns null for any input.
 */
package com.selrerex.admin.ui.orders

object NullLambda : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return null
    }
}
