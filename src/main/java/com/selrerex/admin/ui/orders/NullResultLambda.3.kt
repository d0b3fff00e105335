/*
 * Provides a shared one-argument function, INSTANCE, that ignores its argument and always returns
 * null.
 */
package com.selrerex.admin.ui.orders

import kotlin.jvm.internal.Lambda

class NullResultLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullResultLambda()
    }
}
