package com.selrerex.admin.ui.orders

/**
 * Returns null for every item.
 */
object NoOpSelectionCallback : Function1<Any?, Any?> {
    /**
     * Any input, including null, yields null with no side effects.
     */
    override fun invoke(p1: Any?): Any? = null
}
