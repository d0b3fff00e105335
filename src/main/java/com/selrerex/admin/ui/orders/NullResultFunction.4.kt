package com.selrerex.admin.ui.orders

/** Returns null for every item. */
class NullResultFunction : Function1<Any?, Any?> {
    companion object {
        /**
         * Holds no state, so one instance serves every caller.
         */
        val instance = NullResultFunction()
    }

    /**
     * Ignores item; every input, null included, gives null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
