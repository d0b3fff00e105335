// Stands in for the R8-renamed Compose runtime/UI member names that the obfuscated Compose-compiler-output
// files of this package call on real types (Composer, State, Modifier, Color, Offset, FontWeight, KeyEvent,
// pointer input, FocusRequester, BoxScope, ...). The files import classes only, so these extensions live in
// the consumer package; each hands on to the real member. Same text in every consumer package.
@file:Suppress("NOTHING_TO_INLINE", "unused")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.selrerex.admin.ui.category

import androidx.c.f.NodeFactory
import androidx.c.f.pointerEventType
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Constraints
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import shim.ComposeInternals
import shim.lazyGridItemContent
import shim.raw

// ---- Composer (androidx.c.e.k) --------------------------------------------------------------------------
/** getApplier */
internal inline fun Composer.a(): Applier<*> = applier
/** getInserting */
internal inline fun Composer.b(): Boolean = inserting
/** getSkipping */
internal inline fun Composer.c(): Boolean = skipping
/** updateRememberedValue */
internal inline fun Composer.a(value: Any?) = updateRememberedValue(value)
/** createNode(ComposeUiNode.Constructor) */
internal inline fun Composer.a(factory: NodeFactory) = createNode(factory.create)
/** changed(Float) */
internal inline fun Composer.a(value: Float): Boolean = changed(value)
/** consume(local), i.e. local.current */
internal inline fun <T> Composer.a(local: CompositionLocal<T>): T = consume(local)
/** apply(value, block) */
internal inline fun <V, T> Composer.a(value: V, noinline block: T.(V) -> Unit) = apply(value, block)
/** startReplaceGroup(key) */
internal inline fun Composer.b(key: Int) = startReplaceGroup(key)
/** changed(Any?) */
internal inline fun Composer.b(value: Any?): Boolean = changed(value)
/** changed(Boolean) */
internal inline fun Composer.b(value: Boolean): Boolean = changed(value)
/** changed(Int) */
internal inline fun Composer.d(value: Int): Boolean = changed(value)
/** endReplaceGroup */
internal inline fun Composer.h() = endReplaceGroup()
/** skipToGroupEnd */
internal inline fun Composer.m() = skipToGroupEnd()
/** startReusableNode */
internal inline fun Composer.n() = startReusableNode()
/** useNode */
internal inline fun Composer.o() = useNode()
/** endNode */
internal inline fun Composer.p() = endNode()
/** rememberedValue */
internal inline fun Composer.r(): Any? = rememberedValue()
/** currentCompositionLocalMap */
internal inline fun Composer.s(): CompositionLocalMap = currentCompositionLocalMap
/** Composer.Companion */
internal val Composer.Companion.a: Composer.Companion get() = this
/** Composer.Empty */
internal fun Composer.Companion.a(): Any? = Composer.Empty

// ---- state holders (androidx.c.e.ac / aW / Y) -----------------------------------------------------------
/** State.value */
internal fun <T> State<T>.b(): T = value
/** MutableState.value = value */
internal fun <T> MutableState<T>.a(value: T) {
    this.value = value
}
/** MutableFloatState.floatValue */
internal fun MutableFloatState.d(): Float = floatValue
/** MutableFloatState.floatValue = value */
internal fun MutableFloatState.b(value: Float) {
    floatValue = value
}

// ---- Modifier (androidx.c.f.l_2) ------------------------------------------------------------------------
/** Modifier (the companion, i.e. the empty Modifier) */
internal val Modifier.Companion.b: Modifier get() = Modifier
/** Modifier.then(other) */
internal fun Modifier.a(other: Modifier): Modifier = then(other)

// ---- Color (androidx.c.f.g.j), as packed Long -----------------------------------------------------------
/** Color.unbox-impl: the packed value */
internal fun Color.a(): Long = raw()
/** Color.Companion */
internal val Color.Companion.a: Color.Companion get() = this
/** Color.copy$default(color, alpha, red, green, blue, mask) */
internal fun Color.Companion.a(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long {
    val source = shim.color(color)
    return source.copy(
        alpha = if (mask and 1 != 0) source.alpha else alpha,
        red = if (mask and 2 != 0) source.red else red,
        green = if (mask and 4 != 0) source.green else green,
        blue = if (mask and 8 != 0) source.blue else blue,
    ).raw()
}
/** Color.copy(alpha = alpha) */
internal fun Color.Companion.a(color: Long, alpha: Float): Long = shim.color(color).copy(alpha = alpha).raw()
/** Color.DarkGray */
internal fun Color.Companion.c(): Long = Color.DarkGray.raw()
/** Color.Gray */
internal fun Color.Companion.d(): Long = Color.Gray.raw()
/** Color.White */
internal fun Color.Companion.f(): Long = Color.White.raw()
/** Color.Red */
internal fun Color.Companion.g(): Long = Color.Red.raw()
/** Color.box-impl */
internal fun Color.Companion.i(color: Long): Color = shim.color(color)
/** Color.Transparent */
internal fun Color.Companion.k(): Long = Color.Transparent.raw()
/** Color.Unspecified */
internal fun Color.Companion.l(): Long = Color.Unspecified.raw()

// ---- Offset (androidx.c.f.f.b_2), as packed Long --------------------------------------------------------
/** Offset.unbox-impl: the packed value */
internal fun Offset.a(): Long = packedValue
/** Offset.x of a packed value */
internal fun Offset.Companion.a(offset: Long): Float = Offset(offset).x
/** Offset.y of a packed value */
internal fun Offset.Companion.b(offset: Long): Float = Offset(offset).y
/** Offset.box-impl */
internal fun Offset.Companion.j(offset: Long): Offset = Offset(offset)

// ---- FontWeight (androidx.c.f.r.b.o) --------------------------------------------------------------------
/** FontWeight.Companion */
internal val FontWeight.Companion.a: FontWeight.Companion get() = this
/** FontWeight.Normal */
internal fun FontWeight.Companion.c(): FontWeight = FontWeight.Normal
/** FontWeight.Medium */
internal fun FontWeight.Companion.d(): FontWeight = FontWeight.Medium
/** FontWeight.SemiBold */
internal fun FontWeight.Companion.e(): FontWeight = FontWeight.SemiBold
/** FontWeight.Bold */
internal fun FontWeight.Companion.f(): FontWeight = FontWeight.Bold
/** FontWeight.ExtraBold */
internal fun FontWeight.Companion.g(): FontWeight = FontWeight.ExtraBold
/** FontWeight.Normal */
internal val FontWeight.Companion.c: FontWeight get() = FontWeight.Normal
/** FontWeight.Bold */
internal val FontWeight.Companion.f: FontWeight get() = FontWeight.Bold
/** KeyboardType.Decimal (source-level, as the real type) */
internal fun KeyboardType.Companion.h(): KeyboardType = KeyboardType.Decimal

// ---- input (androidx.c.f.i.a.c, androidx.c.f.i.c.*, androidx.c.f.e.u) -----------------------------------
/** KeyEvent.nativeKeyEvent */
internal fun KeyEvent.a(): Any = nativeKeyEvent
/** PointerInputScope.awaitPointerEventScope(block) */
internal suspend fun <R> PointerInputScope.a(block: suspend AwaitPointerEventScope.() -> R): R = awaitPointerEventScope(block)
/**
 * AwaitPointerEventScope.awaitPointerEvent(), called as `scope.a()`. The files call it from plain
 * `suspend (a) -> Unit` lambdas, where Kotlin allows no suspending call on the restricted scope; so `a` is a
 * property holding the call, which goes through Java with the caller's continuation, as the compiled files did.
 */
internal val AwaitPointerEventScope.a: suspend () -> PointerEvent
    get() = {
        suspendCoroutineUninterceptedOrReturn { continuation -> ComposeInternals.awaitPointerEvent(this, continuation) }
    }
/** PointerEvent.changes */
internal fun PointerEvent.a(): List<PointerInputChange> = changes
/** PointerEvent.type, as its raw Int */
internal fun PointerEvent.e(): Int = pointerEventType(type)
/** PointerInputChange.position, as the packed Offset */
internal fun PointerInputChange.c(): Long = position.packedValue
/** FocusRequester.requestFocus() */
internal fun FocusRequester.b() = requestFocus()

// ---- layout scopes (androidx.c.b.c.l) -------------------------------------------------------------------
/** BoxScope.align(modifier, alignment) */
internal fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
/** BoxWithConstraintsScope.constraints */
internal fun BoxWithConstraintsScope.a(): Constraints = constraints
/** BoxWithConstraintsScope.maxWidth, as its Float value */
internal fun BoxWithConstraintsScope.b(): Float = maxWidth.value

// ---- lazy grid and pager (androidx.c.b.d.a.x, androidx.c.b.e.u) ----------------------------------------
/** LazyGridScope.items(count, key, span, contentType, itemContent) */
@Suppress("UNCHECKED_CAST")
internal fun LazyGridScope.a(count: Int, key: ((Int) -> Any)?, span: Any?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, key, span as (LazyGridItemSpanScope.(Int) -> GridItemSpan)?, contentType, lazyGridItemContent(itemContent))
/** PagerState.animateScrollToPage(page) */
internal suspend fun PagerState.a(page: Int) = animateScrollToPage(page)
/** PagerState.currentPage */
internal fun PagerState.q(): Int = currentPage
