// Stand-in for the R8-renamed material3 names in package androidx.c.d (theme, colours, typography, shapes
// and the material3 types the renamed files name). Each name hands on to the real
// androidx.compose.material3 API; colours come back in their compiled form (raw Long).
package androidx.c.d

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.Shapes
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import shim.color
import shim.runComposableValue
import shim.raw

/** ButtonColors */
typealias h = ButtonColors

/** DatePickerState */
typealias M = DatePickerState

/** SnackbarHostState */
typealias bp = SnackbarHostState

/** TabPosition */
typealias `by` = TabPosition

/** MaterialTheme: `a` is the instance, `b` its stability flag, a/b/c(composer, changed) the theme getters. */
object at {
    val a: MaterialTheme get() = MaterialTheme
    const val b: Int = 0

    fun a(composer: Composer, changed: Int): ErasedColorScheme =
        ErasedColorScheme(composer.runComposableValue { MaterialTheme.colorScheme })

    fun b(composer: Composer, changed: Int): ErasedTypography =
        ErasedTypography(composer.runComposableValue { MaterialTheme.typography })

    fun c(composer: Composer, changed: Int): ErasedShapes =
        ErasedShapes(composer.runComposableValue { MaterialTheme.shapes })
}

/** ColorScheme as the renamed files read it: getters named by class-file order, colours as raw Long. */
class ErasedColorScheme(val colorScheme: ColorScheme) {
    fun a(): Long = colorScheme.primary.raw()
    fun b(): Long = colorScheme.onPrimary.raw()
    fun c(): Long = colorScheme.primaryContainer.raw()
    fun d(): Long = colorScheme.onPrimaryContainer.raw()
    fun f(): Long = colorScheme.secondary.raw()
    fun h(): Long = colorScheme.secondaryContainer.raw()
    fun i(): Long = colorScheme.onSecondaryContainer.raw()
    fun n(): Long = colorScheme.background.raw()
    fun p(): Long = colorScheme.surface.raw()
    fun q(): Long = colorScheme.onSurface.raw()
    fun r(): Long = colorScheme.surfaceVariant.raw()
    fun s(): Long = colorScheme.onSurfaceVariant.raw()
    fun w(): Long = colorScheme.error.raw()
    fun x(): Long = colorScheme.onError.raw()
    fun y(): Long = colorScheme.errorContainer.raw()
    fun z(): Long = colorScheme.onErrorContainer.raw()
    fun A(): Long = colorScheme.outline.raw()
    fun B(): Long = colorScheme.outlineVariant.raw()
}

/** Typography as the renamed files read it (getters by class-file order). */
class ErasedTypography(val typography: Typography) {
    fun f(): TextStyle = typography.headlineSmall
    fun g(): TextStyle = typography.titleLarge
    fun h(): TextStyle = typography.titleMedium
    fun j(): TextStyle = typography.bodyLarge
    fun k(): TextStyle = typography.bodyMedium
    fun l(): TextStyle = typography.bodySmall
    fun m(): TextStyle = typography.labelLarge
    fun n(): TextStyle = typography.labelMedium
    fun o(): TextStyle = typography.labelSmall
}

/** Shapes as the renamed files read them. */
class ErasedShapes(val shapes: Shapes) {
    fun b(): Shape = shapes.small
}

/** ContentColorKt: LocalContentColor. */
object D {
    fun a(): ProvidableCompositionLocal<Color> = LocalContentColor
}

/** InputChipDefaults: the default input-chip colours of a colour scheme. */
object am {
    fun a(colorScheme: ErasedColorScheme): ErasedSelectableChipColors =
        ErasedSelectableChipColors(Material3Internals.defaultInputChipColors(colorScheme.colorScheme))
}

/** SelectableChipColors with its copy(13 colours) taking raw colours. */
class ErasedSelectableChipColors(val colors: SelectableChipColors) {
    fun a(
        containerColor: Long, labelColor: Long, leadingIconColor: Long, trailingIconColor: Long,
        disabledContainerColor: Long, disabledLabelColor: Long, disabledLeadingIconColor: Long,
        disabledTrailingIconColor: Long, selectedContainerColor: Long, disabledSelectedContainerColor: Long,
        selectedLabelColor: Long, selectedLeadingIconColor: Long, selectedTrailingIconColor: Long,
    ): SelectableChipColors = colors.copy(
        containerColor = color(containerColor),
        labelColor = color(labelColor),
        leadingIconColor = color(leadingIconColor),
        trailingIconColor = color(trailingIconColor),
        disabledContainerColor = color(disabledContainerColor),
        disabledLabelColor = color(disabledLabelColor),
        disabledLeadingIconColor = color(disabledLeadingIconColor),
        disabledTrailingIconColor = color(disabledTrailingIconColor),
        selectedContainerColor = color(selectedContainerColor),
        disabledSelectedContainerColor = color(disabledSelectedContainerColor),
        selectedLabelColor = color(selectedLabelColor),
        selectedLeadingIconColor = color(selectedLeadingIconColor),
        selectedTrailingIconColor = color(selectedTrailingIconColor),
    )
}
