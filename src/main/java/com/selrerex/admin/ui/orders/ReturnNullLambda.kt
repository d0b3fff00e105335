/*
 * A shared single-argument callback that ignores its input and returns null.
 */
package com.selrerex.admin.ui.orders

class ReturnNullLambda : Function1<Any?, Any?> { companion object {

		@JvmField
		val instance: ReturnNullLambda = ReturnNullLambda()
	}
    override fun invoke(it: Any?): Any? {
        return null
    }
}
