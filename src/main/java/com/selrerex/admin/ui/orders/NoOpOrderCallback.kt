package com.selrerex.admin.ui.orders

/**
 * Returns null for every item.
 */
object NoOpOrderCallback : Function1<Any?, Any?> {
    /**
     * Ignores its argument, null included; the result is always null.
     */
    override fun invoke(p1: Any?): Any? = null
}
