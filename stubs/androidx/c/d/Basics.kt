// Stand-in for the R8-renamed material3 names in package androidx.c.d: Text, Icon, IconButton, progress
// indicator and dividers. Each bridge runs the real material3 composable with the composer the renamed
// call site hands over, taking the call site's compiled arguments (raw colours, Float dp) and its
// default mask: a parameter whose mask bit is set gets the real default.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package androidx.c.d

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import shim.callback0
import shim.color
import shim.strokeCap
import shim.composable
import shim.isDefault
import shim.dp
import shim.runComposable
import shim.textOverflow
import shim.textUnit

/** TextKt: Text. */
object bG {
    /**
     * This stub never reads or passes on changed and changed1, so Text runs on every call. The
     * compiled Text reads those bits to skip recomposition when its arguments are unchanged. Only
     * the default mask decides the arguments here, from bit 1 (modifier) to bit 16 (style).
     */
    fun a(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.runComposable {
        Text(
            text = text,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            color = if (default.isDefault(2)) Color.Unspecified else color(color),
            fontSize = if (default.isDefault(3)) TextUnit.Unspecified else textUnit(fontSize),
            fontStyle = if (default.isDefault(4)) null else fontStyle,
            fontWeight = if (default.isDefault(5)) null else fontWeight,
            fontFamily = if (default.isDefault(6)) null else fontFamily,
            letterSpacing = if (default.isDefault(7)) TextUnit.Unspecified else textUnit(letterSpacing),
            textDecoration = if (default.isDefault(8)) null else textDecoration,
            textAlign = if (default.isDefault(9)) null else textAlign,
            lineHeight = if (default.isDefault(10)) TextUnit.Unspecified else textUnit(lineHeight),
            overflow = if (default.isDefault(11)) TextOverflow.Clip else textOverflow(overflow),
            softWrap = if (default.isDefault(12)) true else softWrap,
            maxLines = if (default.isDefault(13)) Int.MAX_VALUE else maxLines,
            minLines = if (default.isDefault(14)) 1 else minLines,
            onTextLayout = if (default.isDefault(15)) null else onTextLayout,
            style = if (default.isDefault(16)) LocalTextStyle.current else style!!,
        )
    }

    /** The same call written with one changed word (TableOrderScreenKt): served with changed1 = 0. */
    fun a(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, default: Int,
    ) = a(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, 0, default,
    )

    /** Source-level call with named arguments from a @Composable function (OwnerOtpButtonContent). */
    @Composable
    fun a(
        text: String,
        color: Long = Color.Unspecified.value.toLong(),
        fontWeight: FontWeight? = null,
        letterSpacing: Long = 0L,
    ) = Text(text = text, color = color(color), fontWeight = fontWeight, letterSpacing = textUnit(letterSpacing))
}

/** IconKt: Icon for an ImageVector or a Painter. */
object al {
    /**
     * Neither Icon bridge uses changed, unlike the compiled Icon, which reads it to decide whether
     * it may skip.
     */
    fun a(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = if (default.isDefault(2)) Modifier else modifier!!,
            tint = if (default.isDefault(3)) LocalContentColor.current else color(tint),
        )
    }

    fun a(
        painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = if (default.isDefault(2)) Modifier else modifier!!,
            tint = if (default.isDefault(3)) LocalContentColor.current else color(tint),
        )
    }
}

/** IconButtonKt: IconButton. */
object ak {
    /**
     * changed is dropped here as well, so IconButton is always called afresh rather than skipped
     * on unchanged arguments.
     */
    fun a(
        onClick: Function<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        IconButton(
            onClick = callback0(onClick),
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            enabled = if (default.isDefault(2)) true else enabled,
            colors = if (default.isDefault(3)) IconButtonDefaults.iconButtonColors() else colors!!,
            interactionSource = if (default.isDefault(4)) null else interactionSource,
            content = composable(content),
        )
    }
}

/** ProgressIndicatorKt: CircularProgressIndicator and LinearProgressIndicator (indeterminate). */
object aR {
    /**
     * Both indicator bridges ignore changed, unlike the compiled indicators, which read it to skip
     * recomposition.
     */
    fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        CircularProgressIndicator(
            modifier = if (default.isDefault(0)) Modifier else modifier!!,
            color = if (default.isDefault(1)) ProgressIndicatorDefaults.circularColor else color(color),
            strokeWidth = if (default.isDefault(2)) ProgressIndicatorDefaults.CircularStrokeWidth else dp(strokeWidth),
            trackColor = if (default.isDefault(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else color(trackColor),
            strokeCap = if (default.isDefault(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else strokeCap(strokeCap),
        )
    }

    /** LinearProgressIndicator (indeterminate), the other indicator of ProgressIndicatorKt. */
    fun a(
        modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        LinearProgressIndicator(
            modifier = if (default.isDefault(0)) Modifier else modifier!!,
            color = if (default.isDefault(1)) ProgressIndicatorDefaults.linearColor else color(color),
            trackColor = if (default.isDefault(2)) ProgressIndicatorDefaults.linearTrackColor else color(trackColor),
            strokeCap = if (default.isDefault(3)) ProgressIndicatorDefaults.LinearStrokeCap else strokeCap(strokeCap),
            gapSize = if (default.isDefault(4)) ProgressIndicatorDefaults.LinearIndicatorTrackGapSize else dp(gapSize),
        )
    }

    /** Source-level call with named arguments from a @Composable function (OwnerOtpButtonContent). */
    @Composable
    fun a(modifier: Modifier = Modifier, color: Long = Color.Unspecified.value.toLong()) =
        CircularProgressIndicator(
            modifier = modifier,
            color = if (color == Color.Unspecified.value.toLong()) ProgressIndicatorDefaults.circularColor else color(color),
        )
}

/** DividerKt: HorizontalDivider (a) and VerticalDivider (b). */
object T {
    /**
     * Neither divider bridge reads changed, whereas the compiled HorizontalDivider and
     * VerticalDivider use it to skip unchanged calls.
     */
    fun a(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        composer.runComposable {
            HorizontalDivider(
                modifier = if (default.isDefault(0)) Modifier else modifier!!,
                thickness = if (default.isDefault(1)) DividerDefaults.Thickness else dp(thickness),
                color = if (default.isDefault(2)) DividerDefaults.color else color(color),
            )
        }

    fun b(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        composer.runComposable {
            VerticalDivider(
                modifier = if (default.isDefault(0)) Modifier else modifier!!,
                thickness = if (default.isDefault(1)) DividerDefaults.Thickness else dp(thickness),
                color = if (default.isDefault(2)) DividerDefaults.color else color(color),
            )
        }
}
