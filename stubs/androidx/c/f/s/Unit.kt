// Stands in for the R8-renamed Compose UI unit names (androidx.c.f.s.*) used by the obfuscated
// Compose-compiler-output files; hands each on to androidx.compose.ui.unit. Dp travels as its Float value.
package androidx.c.f.s

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/** Dp. */
object d {
    /** Dp(value): the Float value itself */
    fun c(value: Float): Float = Dp(value).value

    /** Dp.compareTo(other) */
    fun a(value: Float, other: Float): Int = Dp(value).compareTo(Dp(other))
}

/** Constraints. */
object a {
    /** Constraints.maxWidth */
    fun b(constraints: Constraints): Int = constraints.maxWidth
}
