// Stands in for the R8-renamed library names (part 2: material3, animation, Coil): raw values of the
// renamed signatures that the shared helpers in Bridge.kt do not cover (DpOffset as Long; FabPosition,
// FilterQuality and StrokeCap as Int) and the callbacks as the renamed files pass them.
@file:Suppress("UNCHECKED_CAST")

package shim

import androidx.compose.material3.FabPosition
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

/** A colour parameter whose real default is Color.Unspecified: the default when bit [slot] of [mask] is set. */
fun colorOrUnspecified(raw: Long, mask: Int, slot: Int): Color = if (mask.isDefault(slot)) Color.Unspecified else color(raw)

/** DpOffset passed as its packed Long (x in the high 32 bits, y in the low 32 bits). */
fun dpOffset(raw: Long): DpOffset =
    DpOffset(Dp(Float.fromBits((raw ushr 32).toInt())), Dp(Float.fromBits((raw and 0xFFFF_FFFFL).toInt())))

/** FabPosition passed as its raw Int (0 Start, 1 Center, 2 End, 3 EndOverlay). */
fun fabPosition(raw: Int): FabPosition = when (raw) {
    0 -> FabPosition.Start
    1 -> FabPosition.Center
    3 -> FabPosition.EndOverlay
    else -> FabPosition.End
}

/** FilterQuality passed as its raw Int (0 None, 1 Low, 2 Medium, 3 High). */
fun filterQuality(raw: Int): FilterQuality = when (raw) {
    0 -> FilterQuality.None
    1 -> FilterQuality.Low
    3 -> FilterQuality.High
    else -> FilterQuality.Medium
}

/** StrokeCap passed as its raw Int (0 Butt, 1 Round, 2 Square). */
fun strokeCap(raw: Int): StrokeCap = when (raw) {
    1 -> StrokeCap.Round
    2 -> StrokeCap.Square
    else -> StrokeCap.Butt
}

/**
 * A callback as the renamed files pass it: a Kotlin function type, a `kotlin.jvm.functions.Function0`
 * they import by its class name, or a `Function0<*>` read back from the composer.
 */
fun callback0(function: Function<*>): () -> Unit = function as () -> Unit

/** Same as [callback0] for one-argument callbacks (onValueChange, onCheckedChange…). */
fun <P> callback1(function: Function<*>): (P) -> Unit = function as (P) -> Unit
