// Stands in for the R8-renamed library names (androidx.c.*) of the obfuscated Compose-compiler-output
// files: part of the lambda factories androidx.c.e.d.c. The files cast each composable lambda to the
// function type of its block (`as Function3<...>`, `as (`as`, k, Int) -> Unit`). Kotlin checks such a cast
// with TypeIntrinsics, which takes a ComposableLambda for a Function2 (the first interface it implements)
// and rejects every other arity; the compiled files used a plain checkcast. This wrapper reports the
// block's arity and hands every call on to the real ComposableLambda.
package shim

import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.TypeIntrinsics

class ComposableLambdaOfArity private constructor(
    private val lambda: ComposableLambda,
    override val arity: Int,
) : ComposableLambda by lambda, FunctionBase<Any?> {

    /** The same real lambda at the same arity is the same lambda, so callees can skip as before. */
    override fun equals(other: Any?): Boolean =
        other is ComposableLambdaOfArity && other.lambda === lambda && other.arity == arity

    override fun hashCode(): Int = System.identityHashCode(lambda) * 31 + arity

    companion object {
        /** [lambda] with the arity of [block], the compiled lambda it runs. */
        fun of(lambda: ComposableLambda, block: Any): ComposableLambda =
            ComposableLambdaOfArity(lambda, TypeIntrinsics.getFunctionArity(block))
    }
}
