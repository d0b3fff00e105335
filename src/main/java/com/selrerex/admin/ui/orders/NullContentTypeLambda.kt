package com.selrerex.admin.ui.orders

import kotlin.jvm.internal.Lambda

/**
 * Returns null for every item, whatever its value or type.
 */
object NullContentTypeLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
