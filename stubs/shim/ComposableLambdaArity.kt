// Part of the stand-in for the R8-renamed Compose runtime names: the files cast their composable-lambda
// singletons to the FunctionN of their block (`c.a(key, tracked, Body) as Function3<...>`). Kotlin checks
// such casts by arity, and ComposableLambdaImpl, which implements Function2..21 at once, reads as arity 2,
// so a Function3 cast fails. The view below carries the block's own arity and hands every call on.
package shim

import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.TypeIntrinsics

private class ArityComposableLambda(
    private val lambda: ComposableLambda,
    override val arity: Int
) : ComposableLambda by lambda, FunctionBase<Any?>

/** [lambda] as a function of the arity of [block], the compiled body it wraps. */
fun withBlockArity(lambda: ComposableLambda, block: Any): ComposableLambda {
    val arity = (0..22).firstOrNull { TypeIntrinsics.isFunctionOfArity(block, it) } ?: return lambda
    return if (arity == 2) lambda else ArityComposableLambda(lambda, arity)
}
