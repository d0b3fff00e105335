/*
 * Ignores its single argument and always returns null; INSTANCE holds a shared instance.
 */
package com.selrerex.admin.ui.orders

import kotlin.jvm.internal.Lambda

class NullResultFunction : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullResultFunction()
    }
}
