@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")
// Stands in for the R8-renamed Compose runtime name androidx.c.e.d.c (ComposableLambdaKt) used by the
// obfuscated Compose-compiler-output files; hands on to androidx.compose.runtime.internal.
package androidx.c.e.d

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** ComposableLambdaKt. */
object c {
    /** composableLambdaInstance(key, tracked, block) */
    fun a(key: Int, tracked: Boolean, block: Any): ComposableLambda =
        shim.withBlockArity(composableLambdaInstance(key, tracked, block), block)

    /**
     * rememberComposableLambda(key, tracked, block, composer, changed): the remembered, updated lambda. Some
     * files declare their composer parameter nullable; it is never null when they compose.
     */
    fun a(key: Int, tracked: Boolean, block: Any, composer: Composer?, changed: Int): ComposableLambda =
        shim.withBlockArity(composableLambda(composer!!, key, tracked, block), block)
}
