/*
 * Builds the inventory screen and its add/edit dialog. InventoryForm owns the list's filter state
 * and the editor's visibility, passes the raw holders and a filtered copy of the view model's
 * state to InventoryContent, and composes InventoryEditor while editorVisible is true. The editor
 * keeps every field as text in its own remembered holder. It seeds those holders from the item
 * being edited, or from defaults when adding. It hands the holders to InventoryFormContent2 for
 * editing and to InventoryFormContent for saving. All data is read from and saved through the
 * InventoryViewModel that Koin resolves for the restaurant id.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.selrerex.admin.network.InventoryItem
import com.selrerex.admin.network.MenuItem
import com.selrerex.admin.ui.format.ManualBarcodeEntry
import com.selrerex.admin.ui.viewmodels.InventoryViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import shim.columnContent
import shim.composable
import shim.rowContent

/**
 * The inventory screen, as the Inventory tab (no navController, so no top bar) and as its own
 * destination (a top bar whose back button pops it). Holds the state InventoryContent reads and
 * writes; the list it shows is narrowed by the search text (name or SKU/barcode) and, in the
 * "low_stock" filter mode, to items at or below their minimum level.
 */
@Composable
fun InventoryForm(restaurantId: String, navController: NavController?) {
    // The restaurant id is handed to Koin as the view model's construction parameter.
    val viewModel: InventoryViewModel = koinInject { parametersOf(restaurantId) }
    val uiState = viewModel.uiState.collectAsState()
    // A null item makes the editor an add dialog: every field blank, unit "pcs", sellable off.
    val selectedItem = remember { mutableStateOf<InventoryItem?>(null) }
    val editorVisible = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    val searchVisible = remember { mutableStateOf(false) }
    // Only "all" and "low_stock" are written here. Any value other than "low_stock" lets every
    // item through the filter.
    val filterMode = remember { mutableStateOf("all") }
    // Trimmed, so a query of "  milk " still matches an item named "Milk". A blank query matches
    // everything.
    val query = searchQuery.value.trim()
    // Recomputed on each recomposition from the view model's latest list. rememberUpdatedState
    // keeps one State object whose value is replaced, rather than handing InventoryContent a new
    // object each time. An item passes if the query is empty or is found case-insensitively in its
    // name or SKU (a null SKU never matches). In low-stock mode it must also have stock at or
    // below its minimum. For example, stock 5 with minimum 5 passes, and stock 6 with minimum 5
    // does not.
    val shownState = rememberUpdatedState(uiState.value.copy(items = uiState.value.items.filter { item ->
        (query.isEmpty() || item.name.contains(query, ignoreCase = true) || item.sku?.contains(query, ignoreCase = true) == true) &&
            (filterMode.value != "low_stock" || item.stockQuantity <= item.minStockLevel)
    }))
    // The padding the Scaffold passes keeps the column below the top bar whenever one is drawn.
    Scaffold(topBar = composable(ConditionalDismissContent(navController))) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The chip flips between the two modes. Its selected look is derived from filterMode,
            // so the chip and the filter in shownState always agree.
            FilterChip(
                selected = filterMode.value == "low_stock",
                onClick = { filterMode.value = if (filterMode.value == "low_stock") "all" else "low_stock" },
                label = { Text("Low Stock") },
                modifier = Modifier.padding(start = 16.dp, top = 8.dp)
            )
            BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                // InventoryContent gets the raw holders, so it can set selectedItem and
                // editorVisible to open the editor. The list it receives is shownState, already
                // filtered.
                InventoryContent(viewModel, selectedItem, editorVisible, searchQuery, searchVisible, filterMode, shownState)
            }
        }
    }
    // The editor is composed outside the Scaffold, so it overlays the whole screen. When it is
    // dismissed it leaves composition and its remembered fields are discarded, so the next opening
    // starts fresh from selectedItem.
    if (editorVisible.value) {
        InventoryEditor(item = selectedItem.value, viewModel = viewModel, onDismiss = { editorVisible.value = false })
    }
}

/**
 * The add/edit dialog. The barcode field takes a code typed by hand, one "scanned" through
 * ManualBarcodeEntry (the camera option on desktop), or one typed by an external scanner, which
 * is keyboard input: while listening, its keys are gathered and Enter puts the code in the field.
 */
@Composable
private fun InventoryEditor(item: InventoryItem?, viewModel: InventoryViewModel, onDismiss: () -> Unit) {
    val uiState = viewModel.uiState.collectAsState()
    // Each field is seeded once, when the dialog enters composition. These remember calls take no
    // key, so if item changes while the dialog stays open, the fields keep their old text. Numbers
    // become text, so a stock of 12 seeds "12".
    val name = remember { mutableStateOf(item?.name ?: "") }
    val barcode = remember { mutableStateOf(item?.sku ?: "") }
    val stock = remember { mutableStateOf(item?.stockQuantity?.toString() ?: "") }
    val minStock = remember { mutableStateOf(item?.minStockLevel?.toString() ?: "") }
    val cost = remember { mutableStateOf(item?.costPrice?.toString() ?: "") }
    val selling = remember { mutableStateOf(item?.sellingPrice?.toString() ?: "") }
    val unit = remember { mutableStateOf(item?.unit ?: "pcs") }
    // A new item starts as not sellable.
    val sellable = remember { mutableStateOf(item?.isSellable ?: false) }
    // null means no message is shown. The same holder goes to InventoryFormContent2 as
    // subtitleState and, cast to a String holder, to InventoryFormContent.
    val error = remember { mutableStateOf<String?>(null) }
    // Starts false for every opening of the dialog.
    val isExternalScanner = remember { mutableStateOf(false) }
    // True while the dialog listens for scanner keystrokes. Both the key handler and the focus
    // effect below read it.
    val scanActive = remember { mutableStateOf(false) }
    // Handed to InventoryFormContent2 as scanning. While it is true, ManualBarcodeEntry is
    // composed after the dialog.
    val cameraOpen = remember { mutableStateOf(false) }
    // Gathers scanner characters between Enter presses. Being remembered, a half-read code
    // survives recomposition. It is a plain StringBuilder, not state, so appending to it never
    // triggers a recomposition.
    val scannerBuffer = remember { StringBuilder() }
    // Attached to the Box that wraps the fields, so the effect below can give that Box focus.
    val scannerFocus = remember { FocusRequester() }
    // The scanner's keys reach the dialog only while something in it has focus.
    LaunchedEffect(scanActive.value) { if (scanActive.value) scannerFocus.requestFocus() }
    // In the text slot, onPreviewKeyEvent on the wrapping Box runs while the key travels down,
    // before any field inside sees it. focusRequester is placed before focusable so that the
    // effect's focus request lands on this Box.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = composable(InventoryTopBarContent(item)),
        text = {
            Box(
                modifier = Modifier
                    .onPreviewKeyEvent(TextInputKeyHandler(scannerBuffer, scanActive, barcode))
                    .focusRequester(scannerFocus)
                    .focusable()
            ) {
                // The holders go in under different parameter names: barcode as searchText,
                // cameraOpen as scanning, stock and minStock as primaryText and secondaryText,
                // sellable as availableState, and error as subtitleState.
                InventoryFormContent2(
                    textState = name,
                    isExternalScanner = isExternalScanner,
                    viewModel = viewModel,
                    searchText = barcode,
                    scanActive = scanActive,
                    uiState = uiState,
                    scanning = cameraOpen,
                    primaryText = stock,
                    secondaryText = minStock,
                    unitState = unit,
                    costPriceState = cost,
                    sellingPriceState = selling,
                    availableState = sellable,
                    subtitleState = error
                )
            }
        },
        confirmButton = composable(
            InventoryFormContent(
                item, { viewModel.saveItem(it); onDismiss() }, stock, minStock, cost, selling, name,
                // The form writes its message as a String; the same holder shows it as String?.
                @Suppress("UNCHECKED_CAST") (error as MutableState<String>),
                barcode, unit, sellable
            )
        ),
        dismissButton = composable(NavigationIconContent(onDismiss))
    )
    // Composed beside the AlertDialog, not inside it. Submitting replaces the barcode text and
    // closes the entry; cancelling only closes it.
    if (cameraOpen.value) {
        ManualBarcodeEntry(
            onSubmit = { barcode.value = it; cameraOpen.value = false },
            onCancel = { cameraOpen.value = false }
        )
    }
}

/**
 * Search box (its text is also the barcode looked up on Enter or the scan button) and the add
 * button. Wide: title, box and button in one row. Narrow: the box opens from a search button.
 */
@Composable
internal fun InventoryHeader(
    isWide: Boolean,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    searchVisible: Boolean,
    onToggleSearch: (Boolean) -> Unit,
    onSearchModeSelected: () -> Unit,
    onAddItem: () -> Unit,
    onBarcodeSubmitted: () -> Unit,
) {
    // Every edit first reports the search-mode choice and then passes the text on. Both layouts'
    // fields and trailing icons use this wrapper, so that order holds everywhere.
    val onQueryChange: (String) -> Unit = {
        onSearchModeSelected()
        onSearchQueryChange(it)
    }
    if (isWide) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // weight(1f) gives the field all the width left after the add button and the 16dp
            // gaps. The key handler is on the field itself, so it only sees keys while the field
            // has focus.
            OutlinedTextField(
                value = searchQuery,
                onValueChange = onQueryChange,
                modifier = Modifier.weight(1f).onPreviewKeyEvent(KeyMatchHandler(onBarcodeSubmitted)),
                singleLine = true,
                label = composable(InventoryComposables.searchByBarcodeText),
                leadingIcon = composable(InventoryComposables.searchLabelIcon),
                trailingIcon = composable(ActionRowContent(searchQuery, onQueryChange, onBarcodeSubmitted))
            )
            Button(onClick = onAddItem, content = rowContent(InventoryComposables.addItemButton))
        }
    } else {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The title box takes the remaining width, which pushes the search toggle and the
                // add button to the right end.
                Box(modifier = Modifier.weight(1f)) { composable(InventoryComposables.inventoryTitle)() }
                // Shows the clear icon while the box is open and the search icon while it is
                // closed. A tap asks the caller to flip searchVisible.
                IconButton(
                    onClick = { onToggleSearch(!searchVisible) },
                    content = composable(if (searchVisible) InventoryComposables.clearSearchIcon else InventoryComposables.searchIcon)
                )
                Button(onClick = onAddItem, content = rowContent(InventoryComposables.addItemRow))
            }
            // Hiding the box only removes the field. searchQuery is the caller's value and is left
            // unchanged here.
            if (searchVisible) {
                OutlinedTextField(
                    value = searchQuery,
                    onValueChange = onQueryChange,
                    modifier = Modifier.fillMaxWidth().onPreviewKeyEvent(KeyMatchHandler(onBarcodeSubmitted)),
                    singleLine = true,
                    placeholder = composable(InventoryComposables.searchByBarcodeHint),
                    trailingIcon = composable(SecondaryActionContent(searchQuery, onQueryChange, onBarcodeSubmitted))
                )
            }
        }
    }
}

/** The wide layout: every column of an item in one table (ProductFormContent). */
@Composable
internal fun InventoryTable(
    items: List<InventoryItem>,
    menuItems: List<MenuItem>,
    onEdit: (InventoryItem) -> Unit,
    onDelete: (InventoryItem) -> Unit,
) {
    // Everything inside the card comes from ProductFormContent, which receives the same four
    // arguments.
    Card(modifier = Modifier.fillMaxSize(), content = columnContent(ProductFormContent(items, menuItems, onEdit, onDelete)))
}

/** The narrow layout: one card per item with its stock, prices and the edit and delete buttons. */
@Composable
internal fun InventoryList(
    items: List<InventoryItem>,
    menuItems: List<MenuItem>,
    onEdit: (InventoryItem) -> Unit,
    onDelete: (InventoryItem) -> Unit,
) {
    // No key is given to items, so rows are identified by their position in the list.
    LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(items) { item ->
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(item.name, style = MaterialTheme.typography.titleMedium)
                    Text("SKU/Barcode: ${item.sku ?: "-"}", style = MaterialTheme.typography.bodySmall)
                    // At or below the minimum counts as low: stock 3 with minimum 3 is drawn in
                    // the error colour, the same rule the low-stock filter uses.
                    val lowStock = item.stockQuantity <= item.minStockLevel
                    Text(
                        "Stock: ${item.stockQuantity} ${item.unit} (Min Level: ${item.minStockLevel} ${item.unit})",
                        color = if (lowStock) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface
                    )
                    // A missing selling price shows "-". The cost price is always printed after
                    // the rupee sign, and a selling price of 55 reads "₹55".
                    Text("Cost Price: \u20b9${item.costPrice}  Sell Price: ${item.sellingPrice?.let { "\u20b9$it" } ?: "-"}")
                    // menuItemId is compared with each menu item's id converted to Long. The first
                    // match wins, and an item with no id, or whose id matches nothing, shows
                    // "None".
                    val linked = item.menuItemId?.let { id -> menuItems.firstOrNull { it.id.toLong() == id } }
                    Text("Linked Menu: ${linked?.name ?: "None"}", style = MaterialTheme.typography.bodySmall)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton(onClick = { onEdit(item) }, content = rowContent(InventoryComposables.editRow))
                        TextButton(onClick = { onDelete(item) }, content = rowContent(InventoryComposables.deleteRow))
                    }
                }
            }
        }
    }
}

/**
 * Picks how barcodes come in: an external scanner (keyboard input; choosing it opens the list of
 * paired and USB scanners the view model finds) or the camera.
 */
@Composable
internal fun ScannerToggleContent(scannerMode: MutableState<Boolean>, viewModel: InventoryViewModel) {
    val uiState = viewModel.uiState.collectAsState()
    val pickerVisible = remember { mutableStateOf(false) }
    // Index of the tab shown in the scanner picker. Reset to 0 each time the external option is
    // chosen.
    val scannerTab = remember { mutableIntStateOf(0) }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // In this order, choosing external sets the mode, resets the tab, asks the view model for
        // paired scanners, and then shows the picker, whose list reads the same uiState.
        OutlinedCard(
            onClick = {
                scannerMode.value = true
                scannerTab.intValue = 0
                viewModel.fetchPairedScanners()
                pickerVisible.value = true
            },
            modifier = Modifier.weight(1f),
            content = columnContent(ExternalOptionContent(scannerMode))
        )
        // Choosing the camera only clears the mode. It opens nothing and does not touch the
        // picker.
        OutlinedCard(
            onClick = { scannerMode.value = false },
            modifier = Modifier.weight(1f),
            content = columnContent(PhoneCameraOptionContent(scannerMode))
        )
    }
    // Dismissing, the Close button and the list's onDone all just hide the picker. The external
    // mode stays selected.
    if (pickerVisible.value) {
        AlertDialog(
            onDismissRequest = { pickerVisible.value = false },
            title = composable(InventoryComposables.selectScannerLabel),
            text = composable(ScannerListContentLambda(scannerTab, uiState, viewModel, onDone = { pickerVisible.value = false })),
            confirmButton = { TextButton(onClick = { pickerVisible.value = false }, content = rowContent(InventoryComposables.closeButton)) }
        )
    }
}
