// Stand-in helpers for the R8-renamed library names (part 2: material3, icons, animation, navigation,
// resources, Coil, ZXing). The renamed call sites pass Compose values in their compiled (erased) form:
// Color/TextUnit/DpOffset as Long, Dp as Float, TextOverflow/FabPosition/FilterQuality as Int, and
// composable lambdas as FunctionN objects taking (…, Composer, Int). These helpers turn them back into
// the real types and run real @Composable code with the composer the call site hands over.
@file:Suppress("UNCHECKED_CAST")

package shim2

import androidx.compose.material3.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** True when bit [index] of a compiled `$default` mask is set, i.e. the caller left that parameter to its default. */
fun Int.defaulted(index: Int): Boolean = this and (1 shl index) != 0

/**
 * Runs [content] as a composable lambda with [composer]. Changed is 0, so the lambda never skips:
 * the call site's changed bits describe the bridged function's parameters, not this lambda.
 */
fun Composer.runComposable(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit).invoke(this, 0)

/** Runs a value-returning @Composable block (colors, elevations…) with [composer]. */
fun <T> Composer.composeValue(block: @Composable () -> T): T = (block as (Composer, Int) -> T).invoke(this, 0)

fun color(packed: Long): Color = Color(packed.toULong())

fun Color.packed(): Long = value.toLong()

fun dp(value: Float): Dp = Dp(value)

/** TextUnit packed form: low 32 bits the value, bits 32..39 the type (1 = sp, 2 = em, 0 = unspecified). */
fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** DpOffset packed form: x in the high 32 bits, y in the low 32 bits. */
fun dpOffset(packed: Long): DpOffset =
    DpOffset(Dp(Float.fromBits((packed ushr 32).toInt())), Dp(Float.fromBits((packed and 0xFFFFFFFFL).toInt())))

fun textOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}

fun fabPosition(value: Int): FabPosition = when (value) {
    0 -> FabPosition.Start
    1 -> FabPosition.Center
    3 -> FabPosition.EndOverlay
    else -> FabPosition.End
}

fun filterQuality(value: Int): FilterQuality = when (value) {
    0 -> FilterQuality.None
    1 -> FilterQuality.Low
    3 -> FilterQuality.High
    else -> FilterQuality.Medium
}

/** A renamed `Function2<Composer, Int, Unit>` content object, seen as the real composable slot type. */
fun content0(function: Any): @Composable () -> Unit = function as @Composable () -> Unit

fun content0OrNull(function: Any?): (@Composable () -> Unit)? = function as (@Composable () -> Unit)?

/** A renamed `Function3<S, Composer, Int, Unit>` content object whose receiver is passed through as is. */
fun <S> content1(function: Any): @Composable S.() -> Unit = function as @Composable S.() -> Unit

/** Button/TopAppBar-actions/Badge content: the renamed lambda receives the RowScope. */
fun rowContent(function: Any): @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = content1(function)

/** Card/DropdownMenu content: the renamed lambda receives the ColumnScope. */
fun columnContent(function: Any): @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = content1(function)

/** A renamed `Function3<P, Composer, Int, Unit>` content object whose first argument is a plain value (PaddingValues, SnackbarData…). */
fun <P> contentOf(function: Any): @Composable (P) -> Unit = function as @Composable (P) -> Unit

/** The real ColumnScope behind a renamed column-scope value (AnimatedVisibility's receiver). */
fun realColumnScope(scope: Any): androidx.compose.foundation.layout.ColumnScope =
    scope as androidx.compose.foundation.layout.ColumnScope
