package com.selrerex.admin.ui.orders

/**
 * Function that ignores its argument and always returns null.
 */
class NullResultFunction : (Any?) -> Any? {
    /**
     * Holds no state, so one shared INSTANCE serves every caller.
     */
    companion object {
        @JvmField
        val INSTANCE = NullResultFunction()
    }
    override fun invoke(p1: Any?): Any? = null
}
