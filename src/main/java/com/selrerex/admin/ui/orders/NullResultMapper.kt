package com.selrerex.admin.ui.orders

/**
 * A function that always returns null, regardless of input.
 */
object NullResultMapper : (Any?) -> Any? {
    /**
     * Every input maps to null, including null itself.
     */
    override fun invoke(p1: Any?): Any? = null
}
