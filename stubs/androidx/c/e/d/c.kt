// Stands in for the R8-renamed Compose runtime name androidx.c.e.d.c (ComposableLambdaKt) used by the
// obfuscated Compose-compiler-output files; hands on to androidx.compose.runtime.internal. The lambda is
// handed back with the arity of its block (see shim.ComposableLambdaOfArity), as the files cast it to that
// function type. The package clashes with the typealias androidx.c.e.d (ApplierAlias.kt), which the files
// need as well; the clash is only a naming one (no class androidx.c.e.d exists), so it is suppressed here.
@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")

package androidx.c.e.d

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import shim.ComposableLambdaOfArity

/** ComposableLambdaKt. */
object c {
    /** composableLambdaInstance(key, tracked, block) */
    fun a(key: Int, tracked: Boolean, block: Any): ComposableLambda =
        ComposableLambdaOfArity.of(composableLambdaInstance(key, tracked, block), block)

    /**
     * rememberComposableLambda(key, tracked, block, composer, changed): the remembered, updated lambda. Some
     * files declare their composer parameter nullable; it is never null when they compose.
     */
    fun a(key: Int, tracked: Boolean, block: Any, composer: Composer?, changed: Int): ComposableLambda =
        ComposableLambdaOfArity.of(composableLambda(composer!!, key, tracked, block), block)
}
