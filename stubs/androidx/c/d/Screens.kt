// Stand-in for the R8-renamed material3 names in package androidx.c.d: scaffold, top app bar, tabs, menus,
// dialogs, snackbar host, text field, date picker, exposed dropdown box and input chip. Each bridge runs the
// real material3 composable with the composer the renamed call site hands over, honouring its default mask.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.c.d

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.PopupProperties
import shim.callback0
import shim.callback1
import shim.color
import shim.colorOrUnspecified
import shim.columnContent
import shim.runComposableValue
import shim.composable
import shim.composableOrNull
import shim.composableWithReceiver
import shim.composable1
import shim.isDefault
import shim.dp
import shim.dpOffset
import shim.fabPosition
import shim.rowContent
import shim.runComposable

/** ScaffoldKt: Scaffold. */
object aX {
    /**
     * The changed masks (changed, and changed1 to changed4 where present) are never read by any
     * bridge in this stub; only default and the arguments reach the material3 call. The real
     * compiled material3 functions use these masks to skip work when their arguments are
     * unchanged.
     */
    fun a(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        val scaffoldColor = if (default.isDefault(6)) MaterialTheme.colorScheme.background else color(containerColor)
        Scaffold(
            modifier = if (default.isDefault(0)) Modifier else modifier!!,
            topBar = if (default.isDefault(1)) ({}) else composable(topBar!!),
            bottomBar = if (default.isDefault(2)) ({}) else composable(bottomBar!!),
            snackbarHost = if (default.isDefault(3)) ({}) else composable(snackbarHost!!),
            floatingActionButton = if (default.isDefault(4)) ({}) else composable(floatingActionButton!!),
            floatingActionButtonPosition = if (default.isDefault(5)) FabPosition.End else fabPosition(floatingActionButtonPosition),
            containerColor = scaffoldColor,
            contentColor = if (default.isDefault(7)) contentColorFor(scaffoldColor) else color(contentColor),
            contentWindowInsets = if (default.isDefault(8)) ScaffoldDefaults.contentWindowInsets else contentWindowInsets!!,
            content = composable1<PaddingValues>(content),
        )
    }
}

/** AppBarKt: TopAppBar (ConditionalDismissContent hands its composer over as a nullable `k?`). */
object d {
    /**
     * Unlike the real TopAppBar, which takes a non-null Composer, this bridge accepts a nullable
     * one, and a null composer fails with a NullPointerException at the !! before anything is
     * drawn.
     */
    fun a(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
        windowInsets: WindowInsets?, colors: TopAppBarColors?, scrollBehavior: Any?,
        composer: Composer?, changed: Int, default: Int,
    ) = composer!!.runComposable {
        TopAppBar(
            title = composable(title),
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            navigationIcon = if (default.isDefault(2)) ({}) else composable(navigationIcon!!),
            actions = if (default.isDefault(3)) ({}) else rowContent(actions!!),
            expandedHeight = if (default.isDefault(4)) TopAppBarDefaults.TopAppBarExpandedHeight else dp(expandedHeight),
            windowInsets = if (default.isDefault(5)) TopAppBarDefaults.windowInsets else windowInsets!!,
            colors = if (default.isDefault(6)) TopAppBarDefaults.topAppBarColors() else colors!!,
            scrollBehavior = if (default.isDefault(7)) null else scrollBehavior as TopAppBarScrollBehavior?,
        )
    }
}

/** TopAppBarDefaults: `a` is the instance, `b` its stability flag; a(5 colours) topAppBarColors. */
object bK {
    val a: bK get() = this
    const val b: Int = 0

    fun a(
        containerColor: Long, scrolledContainerColor: Long, navigationIconContentColor: Long, titleContentColor: Long,
        actionIconContentColor: Long, composer: Composer, changed: Int, default: Int,
    ): TopAppBarColors = composer.runComposableValue {
        TopAppBarDefaults.topAppBarColors(
            containerColor = colorOrUnspecified(containerColor, default, 0),
            scrolledContainerColor = colorOrUnspecified(scrolledContainerColor, default, 1),
            navigationIconContentColor = colorOrUnspecified(navigationIconContentColor, default, 2),
            titleContentColor = colorOrUnspecified(titleContentColor, default, 3),
            actionIconContentColor = colorOrUnspecified(actionIconContentColor, default, 4),
        )
    }
}

/** TabRowKt: TabRow and ScrollableTabRow (the List<TabPosition> indicator form). */
object bA {
    fun a(
        selectedTabIndex: Int, modifier: Modifier?, containerColor: Long, contentColor: Long, indicator: Any?,
        divider: Any?, tabs: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            containerColor = if (default.isDefault(2)) TabRowDefaults.primaryContainerColor else color(containerColor),
            contentColor = if (default.isDefault(3)) TabRowDefaults.primaryContentColor else color(contentColor),
            indicator = if (default.isDefault(4)) defaultIndicator(selectedTabIndex) else composable1<List<TabPosition>>(indicator!!),
            divider = if (default.isDefault(5)) ({ HorizontalDivider() }) else composable(divider!!),
            tabs = composable(tabs),
        )
    }

    fun a(
        selectedTabIndex: Int, modifier: Modifier?, containerColor: Long, contentColor: Long, edgePadding: Float,
        indicator: Any?, divider: Any?, tabs: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            containerColor = if (default.isDefault(2)) TabRowDefaults.primaryContainerColor else color(containerColor),
            contentColor = if (default.isDefault(3)) TabRowDefaults.primaryContentColor else color(contentColor),
            edgePadding = if (default.isDefault(4)) TabRowDefaults.ScrollableTabRowEdgeStartPadding else dp(edgePadding),
            indicator = if (default.isDefault(5)) defaultIndicator(selectedTabIndex) else composable1<List<TabPosition>>(indicator!!),
            divider = if (default.isDefault(6)) ({ HorizontalDivider() }) else composable(divider!!),
            tabs = composable(tabs),
        )
    }

    /** The real TabRow's default indicator: a secondary indicator under the selected tab. */
    private fun defaultIndicator(selectedTabIndex: Int): @Composable (List<TabPosition>) -> Unit = { tabPositions ->
        if (selectedTabIndex < tabPositions.size) {
            TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]))
        }
    }
}

/** TabKt: Tab with text and icon slots. */
object bx {
    fun a(
        selected: Boolean, onClick: Function<*>, modifier: Modifier?, enabled: Boolean, text: Any?, icon: Any?,
        selectedContentColor: Long, unselectedContentColor: Long, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        val selectedColor = if (default.isDefault(6)) LocalContentColor.current else color(selectedContentColor)
        Tab(
            selected = selected,
            onClick = callback0(onClick),
            modifier = if (default.isDefault(2)) Modifier else modifier!!,
            enabled = if (default.isDefault(3)) true else enabled,
            text = if (default.isDefault(4)) null else composableOrNull(text),
            icon = if (default.isDefault(5)) null else composableOrNull(icon),
            selectedContentColor = selectedColor,
            unselectedContentColor = if (default.isDefault(7)) selectedColor else color(unselectedContentColor),
            interactionSource = if (default.isDefault(8)) null else interactionSource,
        )
    }
}

/** TabRowDefaults: `a` is the instance, `b` its stability flag; a(modifier, position) tabIndicatorOffset, a(…) SecondaryIndicator. */
object bz {
    val a: bz get() = this
    const val b: Int = 0

    fun a(modifier: Modifier, currentTabPosition: TabPosition): Modifier = modifier.tabIndicatorOffset(currentTabPosition)

    fun a(modifier: Modifier?, height: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        composer.runComposable {
            val indicatorModifier = if (default.isDefault(0)) Modifier else modifier!!
            when {
                default.isDefault(1) && default.isDefault(2) -> TabRowDefaults.SecondaryIndicator(indicatorModifier)
                default.isDefault(1) -> TabRowDefaults.SecondaryIndicator(indicatorModifier, color = color(color))
                default.isDefault(2) -> TabRowDefaults.SecondaryIndicator(indicatorModifier, height = dp(height))
                else -> TabRowDefaults.SecondaryIndicator(indicatorModifier, dp(height), color(color))
            }
        }
}

/** SkikoMenu_skikoKt: DropdownMenu and DropdownMenuItem. */
object bk {
    fun a(
        expanded: Boolean, onDismissRequest: Function<*>, modifier: Modifier?, offset: Long, scrollState: ScrollState?,
        properties: PopupProperties?, shape: Shape?, containerColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.runComposable {
        val menuModifier = if (default.isDefault(2)) Modifier else modifier!!
        val menuOffset = if (default.isDefault(3)) DpOffset(0.dp, 0.dp) else dpOffset(offset)
        val menuScrollState = if (default.isDefault(4)) rememberScrollState() else scrollState!!
        val menuShape = if (default.isDefault(6)) MenuDefaults.shape else shape!!
        val menuColor = if (default.isDefault(7)) MenuDefaults.containerColor else color(containerColor)
        val menuTonal = if (default.isDefault(8)) MenuDefaults.TonalElevation else dp(tonalElevation)
        val menuShadow = if (default.isDefault(9)) MenuDefaults.ShadowElevation else dp(shadowElevation)
        val menuBorder = if (default.isDefault(10)) null else border
        if (default.isDefault(5)) {
            DropdownMenu(
                expanded = expanded, onDismissRequest = callback0(onDismissRequest), modifier = menuModifier, offset = menuOffset,
                scrollState = menuScrollState, shape = menuShape, containerColor = menuColor,
                tonalElevation = menuTonal, shadowElevation = menuShadow, border = menuBorder,
                content = columnContent(content),
            )
        } else {
            DropdownMenu(
                expanded = expanded, onDismissRequest = callback0(onDismissRequest), modifier = menuModifier, offset = menuOffset,
                scrollState = menuScrollState, properties = properties!!, shape = menuShape, containerColor = menuColor,
                tonalElevation = menuTonal, shadowElevation = menuShadow, border = menuBorder,
                content = columnContent(content),
            )
        }
    }

    fun a(
        text: Any, onClick: Function<*>, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: MenuItemColors?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        DropdownMenuItem(
            text = composable(text),
            onClick = callback0(onClick),
            modifier = if (default.isDefault(2)) Modifier else modifier!!,
            leadingIcon = if (default.isDefault(3)) null else composableOrNull(leadingIcon),
            trailingIcon = if (default.isDefault(4)) null else composableOrNull(trailingIcon),
            enabled = if (default.isDefault(5)) true else enabled,
            colors = if (default.isDefault(6)) MenuDefaults.itemColors() else colors!!,
            contentPadding = if (default.isDefault(7)) MenuDefaults.DropdownMenuItemContentPadding else contentPadding!!,
            interactionSource = if (default.isDefault(8)) null else interactionSource,
        )
    }
}

/** AlertDialog_skikoKt: AlertDialog. */
object c {
    fun a(
        onDismissRequest: Function<*>, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?,
        title: Any?, text: Any?, shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
        textContentColor: Long, tonalElevation: Float, properties: DialogProperties?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.runComposable {
        AlertDialog(
            onDismissRequest = callback0(onDismissRequest),
            confirmButton = composable(confirmButton),
            modifier = if (default.isDefault(2)) Modifier else modifier!!,
            dismissButton = if (default.isDefault(3)) null else composableOrNull(dismissButton),
            icon = if (default.isDefault(4)) null else composableOrNull(icon),
            title = if (default.isDefault(5)) null else composableOrNull(title),
            text = if (default.isDefault(6)) null else composableOrNull(text),
            shape = if (default.isDefault(7)) AlertDialogDefaults.shape else shape!!,
            containerColor = if (default.isDefault(8)) AlertDialogDefaults.containerColor else color(containerColor),
            iconContentColor = if (default.isDefault(9)) AlertDialogDefaults.iconContentColor else color(iconContentColor),
            titleContentColor = if (default.isDefault(10)) AlertDialogDefaults.titleContentColor else color(titleContentColor),
            textContentColor = if (default.isDefault(11)) AlertDialogDefaults.textContentColor else color(textContentColor),
            tonalElevation = if (default.isDefault(12)) AlertDialogDefaults.TonalElevation else dp(tonalElevation),
            properties = if (default.isDefault(13)) DialogProperties() else properties!!,
        )
    }
}

/** SnackbarHostKt: SnackbarHost. */
object bo {
    fun a(
        hostState: SnackbarHostState, modifier: Modifier?, snackbar: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        SnackbarHost(
            hostState = hostState,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            snackbar = if (default.isDefault(2)) ({ data: SnackbarData -> Snackbar(data) }) else composable1<SnackbarData>(snackbar!!),
        )
    }
}

/** OutlinedTextFieldDefaults: `a` is the instance; a(43 colours…) is colors(). */
object aN {
    val a: aN get() = this

    fun a(
        focusedTextColor: Long, unfocusedTextColor: Long, disabledTextColor: Long, errorTextColor: Long,
        focusedContainerColor: Long, unfocusedContainerColor: Long, disabledContainerColor: Long,
        errorContainerColor: Long, cursorColor: Long, errorCursorColor: Long, selectionColors: TextSelectionColors?,
        focusedBorderColor: Long, unfocusedBorderColor: Long, disabledBorderColor: Long, errorBorderColor: Long,
        focusedLeadingIconColor: Long, unfocusedLeadingIconColor: Long, disabledLeadingIconColor: Long,
        errorLeadingIconColor: Long, focusedTrailingIconColor: Long, unfocusedTrailingIconColor: Long,
        disabledTrailingIconColor: Long, errorTrailingIconColor: Long, focusedLabelColor: Long,
        unfocusedLabelColor: Long, disabledLabelColor: Long, errorLabelColor: Long, focusedPlaceholderColor: Long,
        unfocusedPlaceholderColor: Long, disabledPlaceholderColor: Long, errorPlaceholderColor: Long,
        focusedSupportingTextColor: Long, unfocusedSupportingTextColor: Long, disabledSupportingTextColor: Long,
        errorSupportingTextColor: Long, focusedPrefixColor: Long, unfocusedPrefixColor: Long,
        disabledPrefixColor: Long, errorPrefixColor: Long, focusedSuffixColor: Long, unfocusedSuffixColor: Long,
        disabledSuffixColor: Long, errorSuffixColor: Long,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, changed3: Int, changed4: Int,
        default: Int, default1: Int,
    ): TextFieldColors = composer.runComposableValue {
        // Parameters 0..31 are flagged in default, 32..42 in default1.
        fun c(raw: Long, index: Int): Color =
            if (index < 32) colorOrUnspecified(raw, default, index) else colorOrUnspecified(raw, default1, index - 32)
        OutlinedTextFieldDefaults.colors(
            focusedTextColor = c(focusedTextColor, 0),
            unfocusedTextColor = c(unfocusedTextColor, 1),
            disabledTextColor = c(disabledTextColor, 2),
            errorTextColor = c(errorTextColor, 3),
            focusedContainerColor = c(focusedContainerColor, 4),
            unfocusedContainerColor = c(unfocusedContainerColor, 5),
            disabledContainerColor = c(disabledContainerColor, 6),
            errorContainerColor = c(errorContainerColor, 7),
            cursorColor = c(cursorColor, 8),
            errorCursorColor = c(errorCursorColor, 9),
            selectionColors = if (default.isDefault(10)) null else selectionColors,
            focusedBorderColor = c(focusedBorderColor, 11),
            unfocusedBorderColor = c(unfocusedBorderColor, 12),
            disabledBorderColor = c(disabledBorderColor, 13),
            errorBorderColor = c(errorBorderColor, 14),
            focusedLeadingIconColor = c(focusedLeadingIconColor, 15),
            unfocusedLeadingIconColor = c(unfocusedLeadingIconColor, 16),
            disabledLeadingIconColor = c(disabledLeadingIconColor, 17),
            errorLeadingIconColor = c(errorLeadingIconColor, 18),
            focusedTrailingIconColor = c(focusedTrailingIconColor, 19),
            unfocusedTrailingIconColor = c(unfocusedTrailingIconColor, 20),
            disabledTrailingIconColor = c(disabledTrailingIconColor, 21),
            errorTrailingIconColor = c(errorTrailingIconColor, 22),
            focusedLabelColor = c(focusedLabelColor, 23),
            unfocusedLabelColor = c(unfocusedLabelColor, 24),
            disabledLabelColor = c(disabledLabelColor, 25),
            errorLabelColor = c(errorLabelColor, 26),
            focusedPlaceholderColor = c(focusedPlaceholderColor, 27),
            unfocusedPlaceholderColor = c(unfocusedPlaceholderColor, 28),
            disabledPlaceholderColor = c(disabledPlaceholderColor, 29),
            errorPlaceholderColor = c(errorPlaceholderColor, 30),
            focusedSupportingTextColor = c(focusedSupportingTextColor, 31),
            unfocusedSupportingTextColor = c(unfocusedSupportingTextColor, 32),
            disabledSupportingTextColor = c(disabledSupportingTextColor, 33),
            errorSupportingTextColor = c(errorSupportingTextColor, 34),
            focusedPrefixColor = c(focusedPrefixColor, 35),
            unfocusedPrefixColor = c(unfocusedPrefixColor, 36),
            disabledPrefixColor = c(disabledPrefixColor, 37),
            errorPrefixColor = c(errorPrefixColor, 38),
            focusedSuffixColor = c(focusedSuffixColor, 39),
            unfocusedSuffixColor = c(unfocusedSuffixColor, 40),
            disabledSuffixColor = c(disabledSuffixColor, 41),
            errorSuffixColor = c(errorSuffixColor, 42),
        )
    }
}

/** OutlinedTextFieldKt: OutlinedTextField (String value). */
object aO {
    fun a(
        value: String, onValueChange: Function<*>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
        suffix: Any?, supportingText: Any?, isError: Boolean, visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int,
        minLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = composer.runComposable {
        val isSingleLine = if (default.isDefault(17)) false else singleLine
        OutlinedTextField(
            value = value,
            onValueChange = callback1<String>(onValueChange),
            modifier = if (default.isDefault(2)) Modifier else modifier!!,
            enabled = if (default.isDefault(3)) true else enabled,
            readOnly = if (default.isDefault(4)) false else readOnly,
            textStyle = if (default.isDefault(5)) LocalTextStyle.current else textStyle!!,
            label = if (default.isDefault(6)) null else composableOrNull(label),
            placeholder = if (default.isDefault(7)) null else composableOrNull(placeholder),
            leadingIcon = if (default.isDefault(8)) null else composableOrNull(leadingIcon),
            trailingIcon = if (default.isDefault(9)) null else composableOrNull(trailingIcon),
            prefix = if (default.isDefault(10)) null else composableOrNull(prefix),
            suffix = if (default.isDefault(11)) null else composableOrNull(suffix),
            supportingText = if (default.isDefault(12)) null else composableOrNull(supportingText),
            isError = if (default.isDefault(13)) false else isError,
            visualTransformation = if (default.isDefault(14)) VisualTransformation.None else visualTransformation!!,
            keyboardOptions = if (default.isDefault(15)) KeyboardOptions.Default else keyboardOptions!!,
            keyboardActions = if (default.isDefault(16)) KeyboardActions.Default else keyboardActions!!,
            singleLine = isSingleLine,
            maxLines = if (default.isDefault(18)) (if (isSingleLine) 1 else Int.MAX_VALUE) else maxLines,
            minLines = if (default.isDefault(19)) 1 else minLines,
            interactionSource = if (default.isDefault(20)) null else interactionSource,
            shape = if (default.isDefault(21)) OutlinedTextFieldDefaults.shape else shape!!,
            colors = if (default.isDefault(22)) OutlinedTextFieldDefaults.colors() else colors!!,
        )
    }
}

/** DatePickerKt: DatePicker, in the parameter order the renamed call sites use (…, title, headline, showModeToggle, colors). */
object L {
    fun a(
        state: DatePickerState, modifier: Modifier?, dateFormatter: DatePickerFormatter?, title: Any?, headline: Any?,
        showModeToggle: Boolean, colors: DatePickerColors?, composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        val pickerModifier = if (default.isDefault(1)) Modifier else modifier!!
        val formatter = if (default.isDefault(2)) remember { DatePickerDefaults.dateFormatter() } else dateFormatter!!
        val toggle = if (default.isDefault(5)) true else showModeToggle
        val pickerColors = if (default.isDefault(6)) DatePickerDefaults.colors() else colors!!
        when {
            default.isDefault(3) && default.isDefault(4) -> DatePicker(
                state = state, modifier = pickerModifier, dateFormatter = formatter, colors = pickerColors,
                showModeToggle = toggle,
            )
            default.isDefault(3) -> DatePicker(
                state = state, modifier = pickerModifier, dateFormatter = formatter, colors = pickerColors,
                headline = composableOrNull(headline), showModeToggle = toggle,
            )
            default.isDefault(4) -> DatePicker(
                state = state, modifier = pickerModifier, dateFormatter = formatter, colors = pickerColors,
                title = composableOrNull(title), showModeToggle = toggle,
            )
            else -> DatePicker(
                state = state, modifier = pickerModifier, dateFormatter = formatter, colors = pickerColors,
                title = composableOrNull(title), headline = composableOrNull(headline), showModeToggle = toggle,
            )
        }
    }
}

/** ExposedDropdownMenu_skikoKt: ExposedDropdownMenuBox; the content receives the real box scope. */
object Z {
    fun a(
        expanded: Boolean, onExpandedChange: Function<*>, modifier: Modifier?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = callback1<Boolean>(onExpandedChange),
            modifier = if (default.isDefault(2)) Modifier else modifier!!,
            content = composableWithReceiver(content),
        )
    }
}

/** ChipKt: InputChip. */
object s {
    fun a(
        selected: Boolean, onClick: Function<*>, label: Any, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?,
        avatar: Any?, trailingIcon: Any?, shape: Shape?, colors: SelectableChipColors?,
        elevation: SelectableChipElevation?, border: BorderStroke?, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.runComposable {
        val isEnabled = if (default.isDefault(4)) true else enabled
        InputChip(
            selected = selected,
            onClick = callback0(onClick),
            label = composable(label),
            modifier = if (default.isDefault(3)) Modifier else modifier!!,
            enabled = isEnabled,
            leadingIcon = if (default.isDefault(5)) null else composableOrNull(leadingIcon),
            avatar = if (default.isDefault(6)) null else composableOrNull(avatar),
            trailingIcon = if (default.isDefault(7)) null else composableOrNull(trailingIcon),
            shape = if (default.isDefault(8)) InputChipDefaults.shape else shape!!,
            colors = if (default.isDefault(9)) InputChipDefaults.inputChipColors() else colors!!,
            elevation = if (default.isDefault(10)) InputChipDefaults.inputChipElevation() else elevation,
            border = if (default.isDefault(11)) InputChipDefaults.inputChipBorder(isEnabled, selected) else border,
            interactionSource = if (default.isDefault(12)) null else interactionSource,
        )
    }
}
