package com.selrerex.admin.ui.orders

/**
 * Returns null for every item.
 */
object NoOpActionCallback : Function1<Any?, Any?> {
    /**
     * Stateless singleton: every call returns null regardless of argument.
     */
    override fun invoke(p1: Any?): Any? = null
}
