package com.selrerex.admin.ui.orders

/**
 * Returns null for every item.
 */
object NoOpDismissCallback : Function1<Any?, Any?> {
    /**
     * Returns null whatever it receives, so callers must accept null.
     */
    override fun invoke(p1: Any?): Any? = null
}
