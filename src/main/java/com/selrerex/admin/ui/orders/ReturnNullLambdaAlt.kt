/*
 * A singleton one-argument function, reached through instance, that discards its argument and
 * returns null.
 */
package com.selrerex.admin.ui.orders

class ReturnNullLambdaAlt : Function1<Any?, Any?> { companion object {

		@JvmField
		val instance: ReturnNullLambdaAlt = ReturnNullLambdaAlt()
	}
    override fun invoke(it: Any?): Any? {
        return null
    }
}
