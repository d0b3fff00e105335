// Stands in for the R8-renamed Compose foundation-layout names (androidx.c.b.c.*) used by the obfuscated
// Compose-compiler-output files: Row/Column/Box measure policies and scopes, Arrangement, padding, size,
// Spacer, aspectRatio, BoxWithConstraints. Hands each on to androidx.compose.foundation.layout; Dp travels
// as its Float value, default masks pick the real defaults. The files' row and column scopes are the
// wrappers `as` and s, because the renamed names also serve as static holders (`as`.a(scope, ...)).
@file:Suppress("ClassName")

package androidx.c.b.c

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import shim.ComposeInternals
import shim.composableWithReceiver
import shim.dp
import shim.isDefault
import shim.runComposable

/** RowScope, as the files' wrapper (also the holder of RowScope.weight$default). */
open class `as`(private val scope: RowScope) : RowScope by scope {
    companion object {
        /** RowScope.weight$default(scope, modifier, weight, fill, mask, marker) */
        fun a(scope: `as`, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
            with(scope) { modifier.weight(weight, if (mask.isDefault(1)) true else fill) }
    }
}

/** RowScopeInstance (the files use both the object and its INSTANCE field a). */
object at : `as`(ComposeInternals.rowScope()) {
    val a: `as` get() = this
}

/** ColumnScope, as the files' wrapper (also the holder of ColumnScope.weight$default). */
open class s(private val scope: ColumnScope) : ColumnScope by scope {
    companion object {
        /** ColumnScope.weight$default(scope, modifier, weight, fill, mask, marker) */
        fun a(scope: s, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
            with(scope) { modifier.weight(weight, if (mask.isDefault(1)) true else fill) }
    }
}

/** ColumnScopeInstance (the object and its INSTANCE field a). */
object t : s(ComposeInternals.columnScope()) {
    val a: s get() = this
}

/** BoxScope. */
typealias l = BoxScope

/** BoxScopeInstance. */
object m {
    val a: BoxScope = ComposeInternals.boxScope()
}

/** BoxWithConstraintsScope. */
typealias o = BoxWithConstraintsScope

/** PaddingValues. */
typealias ai = PaddingValues

/** RowKt. */
object aq {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed) */
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        ComposeInternals.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** ColumnKt. */
object q {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed) */
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ComposeInternals.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** BoxKt. */
object j {
    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) */
    fun a(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        ComposeInternals.boxMeasurePolicy(alignment, propagateMinConstraints)

    /** Box(modifier): the content-less Box */
    fun a(modifier: Modifier, composer: Composer, changed: Int) =
        composer.runComposable { androidx.compose.foundation.layout.Box(modifier = modifier) }
}

/** BoxWithConstraintsKt. */
object n {
    /** BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content) */
    fun a(
        modifier: Modifier?, contentAlignment: Alignment?, propagateMinConstraints: Boolean, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        BoxWithConstraints(
            modifier = if (default.isDefault(0)) Modifier else modifier!!,
            contentAlignment = if (default.isDefault(1)) Alignment.TopStart else contentAlignment!!,
            propagateMinConstraints = if (default.isDefault(2)) false else propagateMinConstraints,
            content = composableWithReceiver<BoxWithConstraintsScope>(content),
        )
    }
}

/** Arrangement. */
object d {
    /** Arrangement (INSTANCE) */
    val a: Arrangement = Arrangement

    /** Arrangement.Horizontal. */
    typealias e = Arrangement.Horizontal

    /** Arrangement.Vertical. */
    typealias m = Arrangement.Vertical

    /** Arrangement.Start */
    fun a(): Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.spacedBy(space) */
    fun a(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(dp(space))

    /** Arrangement.spacedBy(space, alignment) */
    fun a(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(dp(space), alignment)

    /** Arrangement.End */
    fun b(): Arrangement.Horizontal = Arrangement.End

    /** Arrangement.Top */
    fun c(): Arrangement.Vertical = Arrangement.Top

    /** Arrangement.Center */
    fun e(): Arrangement.HorizontalOrVertical = Arrangement.Center

    /** Arrangement.SpaceBetween */
    fun g(): Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}

/** SpacerKt (a(modifier, composer, changed)) and AspectRatioKt (a(modifier, ratio, matchHeight, mask)). */
object a {
    /** Spacer(modifier) */
    fun a(modifier: Modifier, composer: Composer, changed: Int) = composer.runComposable { Spacer(modifier = modifier) }

    /** Modifier.aspectRatio$default(ratio, matchHeightConstraintsFirst, mask) */
    fun a(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean, mask: Int): Modifier =
        modifier.aspectRatio(ratio, if (mask.isDefault(1)) false else matchHeightConstraintsFirst)
}

/** PaddingKt. */
object ag {
    /** PaddingValues(all) */
    fun a(all: Float): PaddingValues = PaddingValues(dp(all))

    /** PaddingValues(horizontal, vertical) */
    fun a(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(dp(horizontal), dp(vertical))

    /** PaddingValues$default(horizontal, vertical, mask) */
    fun a(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(orZero(horizontal, mask, 0), orZero(vertical, mask, 1))

    /** Modifier.padding(all) */
    fun a(modifier: Modifier, all: Float): Modifier = modifier.padding(dp(all))

    /** Modifier.padding(horizontal, vertical) */
    fun a(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(dp(horizontal), dp(vertical))

    /** Modifier.padding(paddingValues) */
    fun a(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** Modifier.padding$default(horizontal, vertical, mask) */
    fun a(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(orZero(horizontal, mask, 0), orZero(vertical, mask, 1))

    /** Modifier.padding$default(start, top, end, bottom, mask) */
    fun a(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(orZero(start, mask, 0), orZero(top, mask, 1), orZero(end, mask, 2), orZero(bottom, mask, 3))

    private fun orZero(value: Float, mask: Int, slot: Int): Dp = if (mask.isDefault(slot)) Dp(0f) else dp(value)
}

/** SizeKt (a = width, b = height, c = size, in class-file order). */
object av {
    /** Modifier.width(width) */
    fun a(modifier: Modifier, width: Float): Modifier = modifier.width(dp(width))

    /** Modifier.height(height) */
    fun b(modifier: Modifier, height: Float): Modifier = modifier.height(dp(height))

    /** Modifier.size(size) */
    fun c(modifier: Modifier, size: Float): Modifier = modifier.size(dp(size))

    /** Modifier.fillMaxWidth$default(fraction, mask) */
    fun a(modifier: Modifier, fraction: Float, mask: Int): Modifier = modifier.fillMaxWidth(fraction(fraction, mask))

    /** Modifier.fillMaxHeight$default(fraction, mask) */
    fun b(modifier: Modifier, fraction: Float, mask: Int): Modifier = modifier.fillMaxHeight(fraction(fraction, mask))

    /** Modifier.fillMaxSize$default(fraction, mask) */
    fun c(modifier: Modifier, fraction: Float, mask: Int): Modifier = modifier.fillMaxSize(fraction(fraction, mask))

    /** Modifier.widthIn$default(min, max, mask) */
    fun a(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.widthIn(unspecifiedIf(min, mask, 0), unspecifiedIf(max, mask, 1))

    /** Modifier.heightIn$default(min, max, mask) */
    fun b(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(unspecifiedIf(min, mask, 0), unspecifiedIf(max, mask, 1))

    /** Modifier.wrapContentSize$default(align, unbounded, mask) */
    fun a(modifier: Modifier, align: Alignment?, unbounded: Boolean, mask: Int): Modifier =
        modifier.wrapContentSize(
            if (mask.isDefault(0)) Alignment.Center else align!!,
            if (mask.isDefault(1)) false else unbounded,
        )

    private fun fraction(fraction: Float, mask: Int): Float = if (mask.isDefault(0)) 1f else fraction

    private fun unspecifiedIf(value: Float, mask: Int, slot: Int): Dp = if (mask.isDefault(slot)) Dp.Unspecified else dp(value)
}

/** Modifier.fillMaxSize() (top-level in SizeKt). */
fun Modifier.c(): Modifier = fillMaxSize()
