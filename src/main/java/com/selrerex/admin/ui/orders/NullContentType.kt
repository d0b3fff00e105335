/*
 * One shared function, reachable as INSTANCE, that ignores its argument and always returns null.
 */
package com.selrerex.admin.ui.orders

import kotlin.jvm.internal.Lambda

class NullContentType : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullContentType()
    }
}
