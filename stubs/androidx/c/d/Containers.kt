// Stand-in for the R8-renamed material3 names in package androidx.c.d: buttons and their colours, cards,
// surfaces, badge, checkbox and switch. Each bridge runs the real material3 composable with the composer
// the renamed call site hands over, honouring the call site's default mask (real default where set).
package androidx.c.d

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgeDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import shim2.color
import shim2.columnContent
import shim2.composeValue
import shim2.content0
import shim2.content0OrNull
import shim2.defaulted
import shim2.dp
import shim2.rowContent
import shim2.runComposable

/** ButtonDefaults: `a` is the instance, `b` its stability flag; a/b/c the button/outlined/text colours. */
object i {
    val a: i get() = this
    const val b: Int = 0

    /** buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) */
    fun a(
        containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        composer: Composer, changed: Int, default: Int,
    ): ButtonColors = composer.composeValue {
        ButtonDefaults.buttonColors(
            containerColor = colorOrUnspecified(containerColor, default, 0),
            contentColor = colorOrUnspecified(contentColor, default, 1),
            disabledContainerColor = colorOrUnspecified(disabledContainerColor, default, 2),
            disabledContentColor = colorOrUnspecified(disabledContentColor, default, 3),
        )
    }

    /** outlinedButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) */
    fun b(
        containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        composer: Composer, changed: Int, default: Int,
    ): ButtonColors = composer.composeValue {
        ButtonDefaults.outlinedButtonColors(
            containerColor = colorOrUnspecified(containerColor, default, 0),
            contentColor = colorOrUnspecified(contentColor, default, 1),
            disabledContainerColor = colorOrUnspecified(disabledContainerColor, default, 2),
            disabledContentColor = colorOrUnspecified(disabledContentColor, default, 3),
        )
    }

    /** textButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) */
    fun c(
        containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        composer: Composer, changed: Int, default: Int,
    ): ButtonColors = composer.composeValue {
        ButtonDefaults.textButtonColors(
            containerColor = colorOrUnspecified(containerColor, default, 0),
            contentColor = colorOrUnspecified(contentColor, default, 1),
            disabledContainerColor = colorOrUnspecified(disabledContainerColor, default, 2),
            disabledContentColor = colorOrUnspecified(disabledContentColor, default, 3),
        )
    }

    /** buttonColors() */
    fun d(composer: Composer, changed: Int): ButtonColors = composer.composeValue { ButtonDefaults.buttonColors() }
}

/** Colour parameters whose real default is Color.Unspecified. */
internal fun colorOrUnspecified(packed: Long, default: Int, index: Int): Color =
    if (default.defaulted(index)) Color.Unspecified else color(packed)

/** ButtonKt: Button (a), OutlinedButton (b), TextButton (c). */
object k {
    fun a(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        Button(
            onClick = onClick,
            modifier = if (default.defaulted(1)) Modifier else modifier!!,
            enabled = if (default.defaulted(2)) true else enabled,
            shape = if (default.defaulted(3)) ButtonDefaults.shape else shape!!,
            colors = if (default.defaulted(4)) ButtonDefaults.buttonColors() else colors!!,
            elevation = if (default.defaulted(5)) ButtonDefaults.buttonElevation() else elevation,
            border = if (default.defaulted(6)) null else border,
            contentPadding = if (default.defaulted(7)) ButtonDefaults.ContentPadding else contentPadding!!,
            interactionSource = if (default.defaulted(8)) null else interactionSource,
            content = rowContent(content),
        )
    }

    fun b(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        val isEnabled = if (default.defaulted(2)) true else enabled
        OutlinedButton(
            onClick = onClick,
            modifier = if (default.defaulted(1)) Modifier else modifier!!,
            enabled = isEnabled,
            shape = if (default.defaulted(3)) ButtonDefaults.outlinedShape else shape!!,
            colors = if (default.defaulted(4)) ButtonDefaults.outlinedButtonColors() else colors!!,
            elevation = if (default.defaulted(5)) null else elevation,
            border = if (default.defaulted(6)) ButtonDefaults.outlinedButtonBorder(isEnabled) else border,
            contentPadding = if (default.defaulted(7)) ButtonDefaults.ContentPadding else contentPadding!!,
            interactionSource = if (default.defaulted(8)) null else interactionSource,
            content = rowContent(content),
        )
    }

    fun c(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        TextButton(
            onClick = onClick,
            modifier = if (default.defaulted(1)) Modifier else modifier!!,
            enabled = if (default.defaulted(2)) true else enabled,
            shape = if (default.defaulted(3)) ButtonDefaults.textShape else shape!!,
            colors = if (default.defaulted(4)) ButtonDefaults.textButtonColors() else colors!!,
            elevation = if (default.defaulted(5)) null else elevation,
            border = if (default.defaulted(6)) null else border,
            contentPadding = if (default.defaulted(7)) ButtonDefaults.TextButtonContentPadding else contentPadding!!,
            interactionSource = if (default.defaulted(8)) null else interactionSource,
            content = rowContent(content),
        )
    }
}

/** CardDefaults: `a` is the instance, `b` its stability flag; a(4 colours) cardColors, a(6 dp) cardElevation. */
object m {
    val a: m get() = this
    const val b: Int = 0

    fun a(
        containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        composer: Composer, changed: Int, default: Int,
    ): CardColors = composer.composeValue {
        CardDefaults.cardColors(
            containerColor = colorOrUnspecified(containerColor, default, 0),
            contentColor = colorOrUnspecified(contentColor, default, 1),
            disabledContainerColor = colorOrUnspecified(disabledContainerColor, default, 2),
            disabledContentColor = colorOrUnspecified(disabledContentColor, default, 3),
        )
    }

    /** cardElevation; the defaults are the filled-card elevation levels (0, 0, 0, 1, 6, 0 dp). */
    fun a(
        defaultElevation: Float, pressedElevation: Float, focusedElevation: Float, hoveredElevation: Float,
        draggedElevation: Float, disabledElevation: Float,
        composer: Composer, changed: Int, default: Int,
    ): CardElevation = composer.composeValue {
        CardDefaults.cardElevation(
            defaultElevation = if (default.defaulted(0)) 0.dp else dp(defaultElevation),
            pressedElevation = if (default.defaulted(1)) 0.dp else dp(pressedElevation),
            focusedElevation = if (default.defaulted(2)) 0.dp else dp(focusedElevation),
            hoveredElevation = if (default.defaulted(3)) 1.dp else dp(hoveredElevation),
            draggedElevation = if (default.defaulted(4)) 6.dp else dp(draggedElevation),
            disabledElevation = if (default.defaulted(5)) 0.dp else dp(disabledElevation),
        )
    }
}

/** CardKt: Card. */
object o {
    fun a(
        modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        Card(
            modifier = if (default.defaulted(0)) Modifier else modifier!!,
            shape = if (default.defaulted(1)) CardDefaults.shape else shape!!,
            colors = if (default.defaulted(2)) CardDefaults.cardColors() else colors!!,
            elevation = if (default.defaulted(3)) CardDefaults.cardElevation() else elevation!!,
            border = if (default.defaulted(4)) null else border,
            content = columnContent(content),
        )
    }
}

/** SurfaceKt: Surface, and the clickable Surface. */
object bt {
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: BorderStroke?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        val surfaceColor = if (default.defaulted(2)) MaterialTheme.colorScheme.surface else color(color)
        Surface(
            modifier = if (default.defaulted(0)) Modifier else modifier!!,
            shape = if (default.defaulted(1)) RectangleShape else shape!!,
            color = surfaceColor,
            contentColor = if (default.defaulted(3)) contentColorFor(surfaceColor) else color(contentColor),
            tonalElevation = if (default.defaulted(4)) 0.dp else dp(tonalElevation),
            shadowElevation = if (default.defaulted(5)) 0.dp else dp(shadowElevation),
            border = if (default.defaulted(6)) null else border,
            content = content0(content),
        )
    }

    fun a(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long,
        tonalElevation: Float, shadowElevation: Float, border: BorderStroke?,
        interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.runComposable {
        val surfaceColor = if (default.defaulted(4)) MaterialTheme.colorScheme.surface else color(color)
        Surface(
            onClick = onClick,
            modifier = if (default.defaulted(1)) Modifier else modifier!!,
            enabled = if (default.defaulted(2)) true else enabled,
            shape = if (default.defaulted(3)) RectangleShape else shape!!,
            color = surfaceColor,
            contentColor = if (default.defaulted(5)) contentColorFor(surfaceColor) else color(contentColor),
            tonalElevation = if (default.defaulted(6)) 0.dp else dp(tonalElevation),
            shadowElevation = if (default.defaulted(7)) 0.dp else dp(shadowElevation),
            border = if (default.defaulted(8)) null else border,
            interactionSource = if (default.defaulted(9)) null else interactionSource,
            content = content0(content),
        )
    }
}

/** BadgeKt: Badge. */
object f {
    fun a(
        modifier: Modifier?, containerColor: Long, contentColor: Long, content: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        val badgeColor = if (default.defaulted(1)) BadgeDefaults.containerColor else color(containerColor)
        Badge(
            modifier = if (default.defaulted(0)) Modifier else modifier!!,
            containerColor = badgeColor,
            contentColor = if (default.defaulted(2)) contentColorFor(badgeColor) else color(contentColor),
            content = if (default.defaulted(3) || content == null) null else rowContent(content),
        )
    }
}

/** CheckboxKt: Checkbox. */
object r {
    fun a(
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean,
        colors: CheckboxColors?, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = if (default.defaulted(2)) Modifier else modifier!!,
            enabled = if (default.defaulted(3)) true else enabled,
            colors = if (default.defaulted(4)) CheckboxDefaults.colors() else colors!!,
            interactionSource = if (default.defaulted(5)) null else interactionSource,
        )
    }
}

/** SwitchKt: Switch. */
object bw {
    fun a(
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, thumbContent: Any?,
        enabled: Boolean, colors: SwitchColors?, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = if (default.defaulted(2)) Modifier else modifier!!,
            thumbContent = if (default.defaulted(3)) null else content0OrNull(thumbContent),
            enabled = if (default.defaulted(4)) true else enabled,
            colors = if (default.defaulted(5)) SwitchDefaults.colors() else colors!!,
            interactionSource = if (default.defaulted(6)) null else interactionSource,
        )
    }
}
