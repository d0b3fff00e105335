/*
 * Maps an index to an item: invoke turns the Number into an Int, looks up that position in items
 * and returns onItemSelected's result.
 */
package com.selrerex.admin.ui.orders

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ItemSelectLambda(
    private val onItemSelected: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        return onItemSelected.invoke(items[(index as Number).toInt()])
    }
}
