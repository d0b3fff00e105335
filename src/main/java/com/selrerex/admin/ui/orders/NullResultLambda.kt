/*
 * A function that ignores its argument and returns null, shared through a single static instance.
 */
package com.selrerex.admin.ui.orders

import kotlin.jvm.functions.Function1

class NullResultLambda : Function1<Any?, Any?> {
    companion object {
        @JvmField
        val instance = NullResultLambda()
    }

    override fun invoke(it: Any?) = null
}
