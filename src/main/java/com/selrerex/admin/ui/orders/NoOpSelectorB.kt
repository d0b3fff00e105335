/*
 * Ignores its argument and returns null for every input.
 */
package com.selrerex.admin.ui.orders

object NoOpSelectorB : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
