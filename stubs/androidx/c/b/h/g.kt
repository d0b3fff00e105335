// Stands in for the R8-renamed Compose foundation name androidx.c.b.h.g (RoundedCornerShapeKt) used by the
// obfuscated Compose-compiler-output files; hands on to androidx.compose.foundation.shape.
package androidx.c.b.h

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import shim.dp

/** RoundedCornerShapeKt. */
object g {
    /** CircleShape */
    fun a(): RoundedCornerShape = CircleShape

    /** RoundedCornerShape(size: Dp) */
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(dp(size))
}
