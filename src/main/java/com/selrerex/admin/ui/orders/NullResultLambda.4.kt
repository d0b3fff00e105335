/*
 * Behaves like NullContentType: one shared INSTANCE whose invoke ignores its input and returns
 * null.
 */
package com.selrerex.admin.ui.orders

import kotlin.jvm.internal.Lambda

class NullResultLambda : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullResultLambda()
    }
}
