// Stands in for the R8-renamed Compose foundation names (androidx.c.b.*) used by the obfuscated
// Compose-compiler-output files: Image, scrolling, clickable, background and border. Hands each on to
// androidx.compose.foundation; colors travel as packed Long, Dp as Float, default masks pick the real
// defaults.
@file:Suppress("ClassName")

package androidx.c.b

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import shim.color
import shim.dp
import shim.isDefault
import shim.runComposable
import shim.runComposableValue

/** ImageKt. */
object L {
    /** Image(bitmap, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, filterQuality) */
    fun a(
        bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, filterQuality: Int,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        // The changed argument is ignored here, whereas the real compiled Image uses it to skip
        // recomposition. filterQuality is looked up by position in filterQualities, so a raw value
        // outside 0..3 throws IndexOutOfBoundsException in this stub; the real Image takes the raw
        // Int of the FilterQuality value class as it is.
        Image(
            bitmap = bitmap,
            contentDescription = contentDescription,
            modifier = if (default.isDefault(2)) Modifier else modifier!!,
            alignment = if (default.isDefault(3)) Alignment.Center else alignment!!,
            contentScale = if (default.isDefault(4)) ContentScale.Fit else contentScale!!,
            alpha = if (default.isDefault(5)) 1f else alpha,
            colorFilter = if (default.isDefault(6)) null else colorFilter,
            filterQuality = if (default.isDefault(7)) FilterQuality.Low else filterQualities[filterQuality],
        )
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) */
    fun a(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        // Here too the changed argument is ignored rather than passed on, unlike the real compiled
        // Image.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = if (default.isDefault(2)) Modifier else modifier!!,
            alignment = if (default.isDefault(3)) Alignment.Center else alignment!!,
            contentScale = if (default.isDefault(4)) ContentScale.Fit else contentScale!!,
            alpha = if (default.isDefault(5)) 1f else alpha,
            colorFilter = if (default.isDefault(6)) null else colorFilter,
        )
    }

    /** FilterQuality in the order of its raw Int (0 = None .. 3 = High). */
    private val filterQualities = listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)
}

/** ScrollKt. */
object ad {
    /** rememberScrollState(initial) */
    fun a(initial: Int, composer: Composer, changed: Int, default: Int): ScrollState =
        composer.runComposableValue { rememberScrollState(if (default.isDefault(0)) 0 else initial) }

    /** Modifier.verticalScroll$default(state, enabled, flingBehavior, reverseScrolling, mask) */
    fun a(modifier: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: FlingBehavior?, reverseScrolling: Boolean, mask: Int): Modifier =
        modifier.verticalScroll(
            state,
            if (mask.isDefault(1)) true else enabled,
            if (mask.isDefault(2)) null else flingBehavior,
            if (mask.isDefault(3)) false else reverseScrolling,
        )
}

/** ClickableKt. */
object o {
    /** Modifier.clickable$default(enabled, onClickLabel, role, onClick, mask) */
    fun a(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask.isDefault(0)) true else enabled,
            onClickLabel = if (mask.isDefault(1)) null else onClickLabel,
            role = if (mask.isDefault(2)) null else role,
            onClick = onClick,
        )
}

/** BackgroundKt and BorderKt. */
object i_2 {
    /** Modifier.background(color, shape) */
    fun a(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color(color), shape)

    /** Modifier.background$default(color, shape, mask) */
    fun a(modifier: Modifier, color: Long, shape: Shape?, mask: Int): Modifier =
        modifier.background(color(color), if (mask.isDefault(1)) RectangleShape else shape!!)

    /** Modifier.border(width, color, shape) */
    fun a(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(dp(width), color(color), shape)
}
