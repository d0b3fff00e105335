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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import shim.callback0
import shim.callback1
import shim.color
import shim.colorOrUnspecified
import shim.columnContent
import shim.runComposableValue
import shim.composable
import shim.composableOrNull
import shim.isDefault
import shim.dp
import shim.rowContent
import shim.runComposable

/** ButtonDefaults: `a` is the instance, `b` its stability flag; a/b/c the button/outlined/text colours. */
object i {
    /**
     * a hands back this stub object, not ButtonDefaults. A call site reading the instance
     * therefore reaches these bridge methods, while the real instance field holds ButtonDefaults
     * itself.
     */
    val a: i get() = this
    const val b: Int = 0

    /** buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) */
    fun a(
        containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        composer: Composer, changed: Int, default: Int,
    ): ButtonColors = composer.runComposableValue {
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
    ): ButtonColors = composer.runComposableValue {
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
    ): ButtonColors = composer.runComposableValue {
        ButtonDefaults.textButtonColors(
            containerColor = colorOrUnspecified(containerColor, default, 0),
            contentColor = colorOrUnspecified(contentColor, default, 1),
            disabledContainerColor = colorOrUnspecified(disabledContainerColor, default, 2),
            disabledContentColor = colorOrUnspecified(disabledContentColor, default, 3),
        )
    }

    /** buttonColors() */
    fun d(composer: Composer, changed: Int): ButtonColors = composer.runComposableValue { ButtonDefaults.buttonColors() }
}

/** ButtonKt: Button (a), OutlinedButton (b), TextButton (c). */
object k {
    /**
     * None of the three button bridges reads changed, so the real button is always called. The
     * compiled Button, OutlinedButton and TextButton read these bits to skip when nothing changed.
     */
    fun a(
        onClick: Function<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        Button(
            onClick = callback0(onClick),
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            enabled = if (default.isDefault(2)) true else enabled,
            shape = if (default.isDefault(3)) ButtonDefaults.shape else shape!!,
            colors = if (default.isDefault(4)) ButtonDefaults.buttonColors() else colors!!,
            elevation = if (default.isDefault(5)) ButtonDefaults.buttonElevation() else elevation,
            border = if (default.isDefault(6)) null else border,
            contentPadding = if (default.isDefault(7)) ButtonDefaults.ContentPadding else contentPadding!!,
            interactionSource = if (default.isDefault(8)) null else interactionSource,
            content = rowContent(content),
        )
    }

    fun b(
        onClick: Function<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        val isEnabled = if (default.isDefault(2)) true else enabled
        OutlinedButton(
            onClick = callback0(onClick),
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            enabled = isEnabled,
            shape = if (default.isDefault(3)) ButtonDefaults.outlinedShape else shape!!,
            colors = if (default.isDefault(4)) ButtonDefaults.outlinedButtonColors() else colors!!,
            elevation = if (default.isDefault(5)) null else elevation,
            border = if (default.isDefault(6)) ButtonDefaults.outlinedButtonBorder(isEnabled) else border,
            contentPadding = if (default.isDefault(7)) ButtonDefaults.ContentPadding else contentPadding!!,
            interactionSource = if (default.isDefault(8)) null else interactionSource,
            content = rowContent(content),
        )
    }

    fun c(
        onClick: Function<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        TextButton(
            onClick = callback0(onClick),
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            enabled = if (default.isDefault(2)) true else enabled,
            shape = if (default.isDefault(3)) ButtonDefaults.textShape else shape!!,
            colors = if (default.isDefault(4)) ButtonDefaults.textButtonColors() else colors!!,
            elevation = if (default.isDefault(5)) null else elevation,
            border = if (default.isDefault(6)) null else border,
            contentPadding = if (default.isDefault(7)) ButtonDefaults.TextButtonContentPadding else contentPadding!!,
            interactionSource = if (default.isDefault(8)) null else interactionSource,
            content = rowContent(content),
        )
    }
}

/** CardDefaults: `a` is the instance, `b` its stability flag; a(4 colours) cardColors, a(6 dp) cardElevation. */
object m {
    /**
     * a hands back this stub object rather than CardDefaults, so the instance a call site reads
     * carries the cardColors and cardElevation bridges shown here.
     */
    val a: m get() = this
    const val b: Int = 0

    fun a(
        containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        composer: Composer, changed: Int, default: Int,
    ): CardColors = composer.runComposableValue {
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
    ): CardElevation = composer.runComposableValue {
        CardDefaults.cardElevation(
            defaultElevation = if (default.isDefault(0)) 0.dp else dp(defaultElevation),
            pressedElevation = if (default.isDefault(1)) 0.dp else dp(pressedElevation),
            focusedElevation = if (default.isDefault(2)) 0.dp else dp(focusedElevation),
            hoveredElevation = if (default.isDefault(3)) 1.dp else dp(hoveredElevation),
            draggedElevation = if (default.isDefault(4)) 6.dp else dp(draggedElevation),
            disabledElevation = if (default.isDefault(5)) 0.dp else dp(disabledElevation),
        )
    }
}

/** CardKt: Card. */
object o {
    /**
     * changed is not read, so Card is never skipped here, unlike the compiled Card, which uses
     * those bits to skip recomposition.
     */
    fun a(
        modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        Card(
            modifier = if (default.isDefault(0)) Modifier else modifier!!,
            shape = if (default.isDefault(1)) CardDefaults.shape else shape!!,
            colors = if (default.isDefault(2)) CardDefaults.cardColors() else colors!!,
            elevation = if (default.isDefault(3)) CardDefaults.cardElevation() else elevation!!,
            border = if (default.isDefault(4)) null else border,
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
        val surfaceColor = if (default.isDefault(2)) MaterialTheme.colorScheme.surface else color(color)
        Surface(
            modifier = if (default.isDefault(0)) Modifier else modifier!!,
            shape = if (default.isDefault(1)) RectangleShape else shape!!,
            color = surfaceColor,
            contentColor = if (default.isDefault(3)) contentColorFor(surfaceColor) else color(contentColor),
            tonalElevation = if (default.isDefault(4)) 0.dp else dp(tonalElevation),
            shadowElevation = if (default.isDefault(5)) 0.dp else dp(shadowElevation),
            border = if (default.isDefault(6)) null else border,
            content = composable(content),
        )
    }

    /**
     * Neither changed nor changed1 is read by the clickable Surface bridge, and the plain Surface
     * bridge ignores changed too. The compiled Surface uses them to skip recomposition.
     */
    fun a(
        onClick: Function<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long,
        tonalElevation: Float, shadowElevation: Float, border: BorderStroke?,
        interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.runComposable {
        val surfaceColor = if (default.isDefault(4)) MaterialTheme.colorScheme.surface else color(color)
        Surface(
            onClick = callback0(onClick),
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            enabled = if (default.isDefault(2)) true else enabled,
            shape = if (default.isDefault(3)) RectangleShape else shape!!,
            color = surfaceColor,
            contentColor = if (default.isDefault(5)) contentColorFor(surfaceColor) else color(contentColor),
            tonalElevation = if (default.isDefault(6)) 0.dp else dp(tonalElevation),
            shadowElevation = if (default.isDefault(7)) 0.dp else dp(shadowElevation),
            border = if (default.isDefault(8)) null else border,
            interactionSource = if (default.isDefault(9)) null else interactionSource,
            content = composable(content),
        )
    }
}

/** BadgeKt: Badge. */
object f {
    /**
     * changed is ignored here, unlike the compiled Badge, which reads it to decide whether it may
     * skip.
     */
    fun a(
        modifier: Modifier?, containerColor: Long, contentColor: Long, content: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        val badgeColor = if (default.isDefault(1)) BadgeDefaults.containerColor else color(containerColor)
        Badge(
            modifier = if (default.isDefault(0)) Modifier else modifier!!,
            containerColor = badgeColor,
            contentColor = if (default.isDefault(2)) contentColorFor(badgeColor) else color(contentColor),
            content = if (default.isDefault(3) || content == null) null else rowContent(content),
        )
    }
}

/** CheckboxKt: Checkbox. */
object r {
    /**
     * The Checkbox bridge and the Switch bridge below both drop changed. Each call reaches the
     * real control, where the compiled one could skip on unchanged arguments.
     */
    fun a(
        checked: Boolean, onCheckedChange: Function<*>?, modifier: Modifier?, enabled: Boolean,
        colors: CheckboxColors?, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange?.let { callback1<Boolean>(it) },
            modifier = if (default.isDefault(2)) Modifier else modifier!!,
            enabled = if (default.isDefault(3)) true else enabled,
            colors = if (default.isDefault(4)) CheckboxDefaults.colors() else colors!!,
            interactionSource = if (default.isDefault(5)) null else interactionSource,
        )
    }
}

/** SwitchKt: Switch. */
object bw {
    fun a(
        checked: Boolean, onCheckedChange: Function<*>?, modifier: Modifier?, thumbContent: Any?,
        enabled: Boolean, colors: SwitchColors?, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange?.let { callback1<Boolean>(it) },
            modifier = if (default.isDefault(2)) Modifier else modifier!!,
            thumbContent = if (default.isDefault(3)) null else composableOrNull(thumbContent),
            enabled = if (default.isDefault(4)) true else enabled,
            colors = if (default.isDefault(5)) SwitchDefaults.colors() else colors!!,
            interactionSource = if (default.isDefault(6)) null else interactionSource,
        )
    }
}
