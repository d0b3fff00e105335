/*
 * A one-argument function that ignores its input and always returns null.
 */
package com.selrerex.admin.ui.orders

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object NullTemplateLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? {
        return null
    }
}
