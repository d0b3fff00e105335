// Stands in for the R8-renamed library names (androidx.c.*) of the obfuscated Compose-compiler-output
// files: the shared helpers of the stand-in. They run a real @Composable with the explicit composer that
// the files pass, turn the files' compiled composable lambdas (FunctionN objects) into real composable
// slots, and convert the raw values (Color/TextUnit/Offset as Long, Dp as Float) of the renamed signatures.
@file:Suppress("UNCHECKED_CAST")

package shim

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Runs [content] with this composer, as the renamed compiled entry points were called: the real
 * composable is called with named arguments inside [content]. The changed mask passed is 0, so the
 * wrapper lambda never skips on the caller's bits (those describe the callee's parameter slots, not
 * the wrapper's); the real composable compares its own arguments.
 */
fun Composer.runComposable(content: @Composable () -> Unit) {
    uncheckedCast<(Composer, Int) -> Unit>(content).invoke(this, 0)
}

/** True when bit [slot] of a compiled default mask is set, i.e. the parameter takes its default. */
fun Int.isDefault(slot: Int): Boolean = this and (1 shl slot) != 0

/**
 * The cast of a compiled lambda to the function type of a slot, unchecked: a Kotlin `as` to a function type
 * of arity 3 or more would reject a real ComposableLambda (see ComposableLambdaOfArity); the JVM checkcast
 * at the use is the check the compiled files had.
 */
private fun <T> uncheckedCast(value: Any?): T = value as T

/** A compiled `Function2<Composer, Int, Unit>` lambda of the files as a real composable slot. */
fun composable(obfuscated: Any?): @Composable () -> Unit = uncheckedCast(obfuscated)

/** Same as [composable] for nullable slots. */
fun composableOrNull(obfuscated: Any?): (@Composable () -> Unit)? = uncheckedCast(obfuscated)

/** A compiled `Function3<T, Composer, Int, Unit>` lambda whose first argument is a real type. */
fun <T> composable1(obfuscated: Any?): @Composable (T) -> Unit = uncheckedCast(obfuscated)

/** A compiled `Function3<T, Composer, Int, Unit>` lambda used as a receiver slot whose scope is a real type. */
fun <T> composableWithReceiver(obfuscated: Any?): @Composable T.() -> Unit = uncheckedCast(obfuscated)

/** A compiled `Function3<as, Composer, Int, Unit>` row-content lambda as a real RowScope slot. */
fun rowContent(obfuscated: Any?): @Composable RowScope.() -> Unit {
    val body = uncheckedCast<Function3<Any, Composer, Int, Unit>>(obfuscated)
    return { body.invoke(androidx.c.b.c.`as`(this), currentComposer, 0) }
}

/** A compiled `Function3<s, Composer, Int, Unit>` column-content lambda as a real ColumnScope slot. */
fun columnContent(obfuscated: Any?): @Composable ColumnScope.() -> Unit {
    val body = uncheckedCast<Function3<Any, Composer, Int, Unit>>(obfuscated)
    return { body.invoke(androidx.c.b.c.s(this), currentComposer, 0) }
}

/** A compiled `Function3<l, Composer, Int, Unit>` box-content lambda (BoxScope is a real type). */
fun boxContent(obfuscated: Any?): @Composable BoxScope.() -> Unit = uncheckedCast(obfuscated)

/** A compiled `Function4<c, Int, Composer, Int, Unit>` lazy-item lambda as a real LazyItemScope slot. */
fun lazyItemContent(obfuscated: Any?): @Composable LazyItemScope.(Int) -> Unit {
    val body = uncheckedCast<Function4<Any, Int, Composer, Int, Unit>>(obfuscated)
    return { index -> body.invoke(androidx.c.b.d.c(this), index, currentComposer, 0) }
}

/** A compiled `Function3<c, Composer, Int, Unit>` single lazy-item lambda as a real LazyItemScope slot. */
fun lazySingleItemContent(obfuscated: Any?): @Composable LazyItemScope.() -> Unit {
    val body = uncheckedCast<Function3<Any, Composer, Int, Unit>>(obfuscated)
    return { body.invoke(androidx.c.b.d.c(this), currentComposer, 0) }
}

/** A compiled `Function4<l, Int, Composer, Int, Unit>` grid-item lambda (LazyGridItemScope is a real type). */
fun lazyGridItemContent(obfuscated: Any?): @Composable LazyGridItemScope.(Int) -> Unit = uncheckedCast(obfuscated)

// ---- raw values of the compiled signatures ------------------------------------------------------

/** Color passed as its packed Long. */
fun color(raw: Long): Color = Color(raw.toULong())

/** Color as its packed Long. */
fun Color.raw(): Long = value.toLong()

/** Dp passed as its Float value. */
fun dp(raw: Float): Dp = Dp(raw)

private const val SP_TYPE = 0x1_0000_0000L
private const val EM_TYPE = 0x2_0000_0000L
private const val TYPE_MASK = 0xFF_0000_0000L

/** TextUnit passed as its packed Long (type in bits 32..39, Float bits below). */
fun textUnit(raw: Long): TextUnit {
    val value = Float.fromBits((raw and 0xFFFF_FFFFL).toInt())
    return when (raw and TYPE_MASK) {
        SP_TYPE -> value.sp
        EM_TYPE -> value.em
        else -> TextUnit.Unspecified
    }
}

/** TextUnit as its packed Long. */
fun TextUnit.raw(): Long = when (type) {
    TextUnitType.Sp -> SP_TYPE or (value.toRawBits().toLong() and 0xFFFF_FFFFL)
    TextUnitType.Em -> EM_TYPE or (value.toRawBits().toLong() and 0xFFFF_FFFFL)
    else -> 0L
}

/** TextOverflow values in the order of their raw Int (1 = Clip .. 5 = MiddleEllipsis). */
val textOverflows = listOf(
    TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis,
)

/** TextOverflow passed as its raw Int (androidx.c.f.r.f.p). */
fun textOverflow(raw: Int): TextOverflow = textOverflows.getOrElse(raw - 1) { TextOverflow.Clip }

/** TextOverflow as its raw Int. */
fun TextOverflow.raw(): Int = textOverflows.indexOf(this) + 1

/** Same as [runComposable] for a real composable that returns a value (e.g. rememberScrollState). */
fun <R> Composer.runComposableValue(content: @Composable () -> R): R =
    uncheckedCast<(Composer, Int) -> R>(content).invoke(this, 0)
