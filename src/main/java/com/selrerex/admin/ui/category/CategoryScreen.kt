/*
 * Renders the menu-administration screen for one restaurant from the view model's uiState.
 * Database rows are turned into Category and MenuItem objects, then shown either as a two-pane
 * layout (category list beside an item grid) or as a single scrolling list of expandable category
 * cards. CategoryScreen owns the delete and rename dialogs and the snackbar host, and both layouts
 * send rename requests back to it through onRenameCategory. Each layout keeps its own selection
 * and editing state: editingItem for an existing item and editingCategoryId for a new one, both
 * reset together by clearEditing. Edits, toggles, refreshes and adds go to CategoryViewModel, and
 * the offline and syncing flags turn many edit actions into snackbar messages instead.
 */
package com.selrerex.admin.ui.category

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.selrerex.admin.config.ApiConfig
import com.selrerex.admin.data.local.db.dao.CategoryWithMenuItems
import com.selrerex.admin.network.Category
import com.selrerex.admin.network.MenuItem
import com.selrerex.admin.ui.format.ImageKeyMapper
import com.selrerex.admin.ui.navigation.Route
import com.selrerex.admin.ui.navigation.routes.ManageCategoriesRoute
import com.selrerex.admin.ui.navigation.routes.ManageMenuItemsRoute
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import kotlinx.coroutines.launch

/**
 * wide picks the layout: the category manager (ManageCategoriesRoute) opens the list layout, the
 * item manager (ManageMenuItemsRoute) the category-and-item-grid layout; null picks by width.
 */
@Composable
fun CategoryScreen(model: CategoryViewModel, navController: NavController, wide: Boolean? = null) {
    // collectAsState recomposes the screen whenever the view model emits a new uiState, so every
    // value derived below is recomputed from the latest state.
    val uiState by model.uiState.collectAsState()
    // Any non-null error counts as offline here, whatever its cause. The flag is passed on as both
    // isOffline and isReadOnly, which makes the guarded edit buttons show a snackbar instead of
    // acting.
    val isOffline = uiState.error != null
    // showSnackbar suspends, and click handlers are not coroutines, so they launch it in this
    // scope tied to the screen's composition.
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Only the rename dialog's Delete button sets categoryToDelete, and it clears categoryToRename
    // first, so the two dialogs never show together; null hides each one.
    var categoryToDelete by remember { mutableStateOf<Category?>(null) }
    var categoryToRename by remember { mutableStateOf<Category?>(null) }

    // Runs on every recomposition and converts the database rows into the network types that both
    // layouts take, keeping the order of categoriesWithItems.
    val categories = uiState.categoriesWithItems.map { it.toCategory() }
    // A single category without any items counts as an empty menu
    val isEmpty = categories.isEmpty() ||
        categories.size == 1 && categories.first().menuItems.isEmpty()

    if (categoryToDelete != null) {
        // Delegated state can't be smart-cast, so the non-null value is copied into a local val
        // that the dialog's lambdas capture.
        val category = categoryToDelete!!
        AlertDialog(
            onDismissRequest = { categoryToDelete = null },
            confirmButton = {
                TextButton(onClick = {
                    if (isOffline) {
                        // When offline, confirming only shows the message and the dialog still
                        // closes below, so the delete is dropped rather than kept for later.
                        scope.launch { snackbarHostState.showSnackbar("You're offline. Changes are disabled.") }
                    } else {
                        model.deleteCategory(category.id)
                    }
                    categoryToDelete = null
                }) { Text("Delete") }
            },
            dismissButton = {
                TextButton(onClick = { categoryToDelete = null }) { Text("Cancel") }
            },
            title = { Text("Delete Category") },
            text = { Text("Delete \"${category.name}\" and all of its items?") }
        )
    }

    if (categoryToRename != null) {
        val category = categoryToRename!!
        // Keyed by category, the field starts from the current name whenever the dialog opens for
        // a different category. The state exists only while this branch is composed, so closing
        // and reopening the dialog also resets the text.
        var newName by remember(category) { mutableStateOf(category.name) }
        AlertDialog(
            onDismissRequest = { categoryToRename = null },
            confirmButton = {
                Row {
                    // This swaps dialogs: clearing categoryToRename and then setting
                    // categoryToDelete hands the same category to the delete confirmation.
                    TextButton(onClick = {
                        categoryToRename = null
                        categoryToDelete = category
                    }) { Text("Delete") }
                    TextButton(onClick = {
                        if (isOffline) {
                            // Unlike the delete dialog, an offline Save keeps this dialog open
                            // with the typed name, because categoryToRename is cleared only in the
                            // else branch.
                            scope.launch { snackbarHostState.showSnackbar("You're offline. Changes are disabled.") }
                        } else {
                            // The name is trimmed before it is sent, so " Starters " is saved as
                            // "Starters".
                            model.renameCategory(category.id, newName.trim())
                            categoryToRename = null
                        }
                    }) { Text("Save") }
                }
            },
            dismissButton = {
                TextButton(onClick = { categoryToRename = null }) { Text("Cancel") }
            },
            title = { Text("Rename Category") },
            text = {
                OutlinedTextField(
                    value = newName,
                    onValueChange = { newName = it },
                    singleLine = true
                )
            }
        )
    }

    // The view model's refusals and failures (limits, offline, server errors) show as a snackbar.
    LaunchedEffect(uiState.error) {
        // The effect restarts only when the error value changes, so the same message emitted twice
        // in a row shows once, and a null error shows nothing.
        uiState.error?.let { snackbarHostState.showSnackbar(it) }
    }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        BoxWithConstraints(
            Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // An explicit wide value wins. With null, a pane at least 600dp wide after the
            // scaffold padding (for example 640dp) gets MenuSetupContent, while a 411dp phone
            // width gets MenuManagementContent. Both layouts receive the same arguments.
            if (wide ?: (maxWidth >= 600.dp)) {
                MenuSetupContent(
                    model = model,
                    navController = navController,
                    categories = categories,
                    isLoading = uiState.isLoading,
                    isSyncing = uiState.isSyncing,
                    snackbarHostState = snackbarHostState,
                    isOffline = isOffline,
                    isReadOnly = isOffline,
                    isEmpty = isEmpty,
                    onRenameCategory = { categoryToRename = it }
                )
            } else {
                MenuManagementContent(
                    model = model,
                    navController = navController,
                    categories = categories,
                    isLoading = uiState.isLoading,
                    isSyncing = uiState.isSyncing,
                    snackbarHostState = snackbarHostState,
                    isOffline = isOffline,
                    isReadOnly = isOffline,
                    isEmpty = isEmpty,
                    onRenameCategory = { categoryToRename = it }
                )
            }
        }
    }
}

/**
 * Two-pane layout: a quarter-width column of actions and category cards, and a three-quarter pane
 * for the selected category's items. The selection, the add-category toggle and the editing pair
 * are local remembered state, so they reset when this layout leaves composition, for example when
 * the width drops below the 600dp threshold.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MenuSetupContent(
    model: CategoryViewModel,
    navController: NavController,
    categories: List<Category>,
    isLoading: Boolean,
    isSyncing: Boolean,
    snackbarHostState: SnackbarHostState,
    isOffline: Boolean,
    isReadOnly: Boolean,
    isEmpty: Boolean,
    onRenameCategory: (Category) -> Unit
) {
    // Only the initial value comes from categories here. remember has no key, so later list
    // changes are reconciled by the effect below.
    var selectedCategoryId by remember { mutableStateOf(categories.firstOrNull()?.id) }
    var showAddCategory by remember { mutableStateOf(false) }
    var editingItem by remember { mutableStateOf<MenuItem?>(null) }
    var editingCategoryId by remember { mutableStateOf<Int?>(null) }
    val scope = rememberCoroutineScope()
    // remember keeps one lambda instance across recompositions. It clears both halves of the
    // editing state together, which closes the editor whether it was opened for an add or an edit.
    val clearEditing: () -> Unit = remember {
        {
            editingItem = null
            editingCategoryId = null
        }
    }

    // Keep the selection pointing at an existing category
    LaunchedEffect(categories) {
        // Trace: with selection 7 and categories [3, 5] after a refresh, no id matches, so the
        // selection moves to 3; with [3, 7] it stays at 7.
        if (categories.isNotEmpty()) {
            if (selectedCategoryId == null) {
                selectedCategoryId = categories.first().id
                return@LaunchedEffect
            }
            if (categories.none { it.id == selectedCategoryId }) {
                selectedCategoryId = categories.first().id
                return@LaunchedEffect
            }
        }
        // With no categories the selection becomes null, which leaves the right pane on its
        // placeholder or, while loading, blank.
        if (categories.isEmpty()) {
            selectedCategoryId = null
        }
    }

    Row(
        Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        Column(
            Modifier
                .weight(0.25f)
                .fillMaxHeight()
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "Menu Setup",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                // Refresh only asks the view model to reload; the result arrives here through
                // uiState and the categories parameter.
                IconButton(onClick = { model.loadCategories() }) {
                    Icon(Icons.Default.Refresh, contentDescription = "Refresh")
                }
            }
            FlowRow(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Offline is checked before syncing, so being offline during a sync shows the
                // offline message. The same button switches its own label between "Add Category"
                // and "Cancel".
                Button(onClick = {
                    if (isOffline) {
                        scope.launch { snackbarHostState.showSnackbar("You're offline. Changes are disabled.") }
                    } else if (isSyncing) {
                        scope.launch { snackbarHostState.showSnackbar("Please wait for the sync to finish.") }
                    } else {
                        showAddCategory = !showAddCategory
                    }
                }) { Text(if (showAddCategory) "Cancel" else "Add Category") }
                // The navigation buttons are not gated by offline or syncing state; each passes
                // model.restaurantId to its route builder.
                OutlinedButton(onClick = {
                    navController.navigate(ManageCategoriesRoute.createRoute(model.restaurantId))
                }) { Text("Categories") }
                OutlinedButton(onClick = {
                    navController.navigate(ManageMenuItemsRoute.createRoute(model.restaurantId))
                }) { Text("Menu Items") }
                OutlinedButton(onClick = {
                    navController.navigate(Route.MenuBuilderRoute.withRestaurantId(model.restaurantId))
                }, content = MenuComposables.templateLabel)
                OutlinedButton(onClick = {
                    navController.navigate(Route.MenuScannerRoute.withRestaurantId(model.restaurantId))
                }, content = MenuComposables.scanMenuLabel)
            }
            AnimatedVisibility(visible = showAddCategory) {
                // After an add the form is hidden. AddCategoryCard ignores blank names, so onAdd
                // only ever receives a trimmed, non-blank name.
                AddCategoryCard(onAdd = { name ->
                    model.addCategory(name)
                    showAddCategory = false
                })
            }
            if (isSyncing) {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    color = MaterialTheme.colorScheme.tertiaryContainer
                ) {
                    Text(
                        "Syncing changes…",
                        modifier = Modifier.padding(8.dp),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            LazyColumn(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Keying by category id lets each card keep its identity when categories are
                // reordered, added or removed.
                items(categories, key = { it.id }) { category ->
                    val isSelected = category.id == selectedCategoryId
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Selecting a category also clears editing, so an editor opened
                                // for another category's item or new item does not carry over.
                                selectedCategoryId = category.id
                                clearEditing()
                            },
                        colors = CardDefaults.cardColors(
                            containerColor = if (isSelected) {
                                MaterialTheme.colorScheme.primaryContainer
                            } else {
                                MaterialTheme.colorScheme.surface
                            }
                        )
                    ) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(category.name, modifier = Modifier.weight(1f))
                            // The rename request goes up to CategoryScreen, which owns the dialog
                            // and the offline check for Save.
                            IconButton(onClick = { onRenameCategory(category) }) {
                                Icon(Icons.Default.Edit, contentDescription = "Rename")
                            }
                        }
                    }
                }
            }
        }
        VerticalDivider(modifier = Modifier.padding(horizontal = 16.dp))
        Column(
            Modifier
                .weight(0.75f)
                .fillMaxHeight()
        ) {
            // The loading card appears above the items only when the menu is not empty.
            // MenuLoadingCard is always passed true here.
            if (isLoading && !isEmpty) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    MenuLoadingCard(true)
                }
            }
            // Looked up by id on every composition, so after the list changes this can be null
            // until the effect above moves the selection.
            val selectedCategory = categories.firstOrNull { it.id == selectedCategoryId }
            if (selectedCategory != null) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(selectedCategory.name, style = MaterialTheme.typography.titleMedium)
                    Button(onClick = {
                        if (isReadOnly) {
                            scope.launch { snackbarHostState.showSnackbar("You're offline. Changes are disabled.") }
                        } else if (isSyncing) {
                            scope.launch { snackbarHostState.showSnackbar("Please wait for the sync to finish.") }
                        } else {
                            editingItem = null
                            // Clearing editingItem and setting editingCategoryId to this category
                            // opens the editor blank, for a new item.
                            editingCategoryId = selectedCategory.id
                        }
                    }) { Text("Add Item") }
                }
                // Either a pending add in this category or any item being edited opens the editor
                // card above the grid.
                if (editingCategoryId == selectedCategory.id || editingItem != null) {
                    Card(
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp)
                    ) {
                        // The editor gets clearEditing, so closing it resets both halves of the
                        // editing state, plus a callback that turns its messages into snackbars.
                        MenuItemsContent(
                            selectedCategory, categories, editingItem, true, model, clearEditing, {}, isReadOnly,
                            { message -> scope.launch { snackbarHostState.showSnackbar(message) } }
                        )
                    }
                }
                if (selectedCategory.menuItems.isEmpty()) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(
                            "No items in this category yet.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                } else {
                    // Adaptive columns fit as many 400dp-wide cells as the pane allows, so each
                    // row keeps room for the name beside its image, price, favourite and switch.
                    // For example, an 800dp pane gives one column and a 900dp pane two.
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive(400.dp),
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Grid items have no key, so slots are matched by position. In this pane a
                        // row tap checks only isSyncing before opening the item, and both toggles
                        // call the view model directly.
                        items(selectedCategory.menuItems) { item ->
                            MenuItemRow(
                                item = item,
                                onClick = {
                                    if (isSyncing) {
                                        scope.launch { snackbarHostState.showSnackbar("Please wait for the sync to finish.") }
                                    } else {
                                        // Clearing editingCategoryId first means an item edit
                                        // replaces any pending add.
                                        editingCategoryId = null
                                        editingItem = item
                                    }
                                },
                                onToggleAvailability = { model.toggleMenuItemAvailability(selectedCategory.id, item) },
                                onToggleFavorite = { model.toggleMenuItemFavorite(selectedCategory.id, item) }
                            )
                        }
                    }
                }
            } else if (!isLoading) {
                // This placeholder shows only when nothing is selected and nothing is loading. An
                // empty menu that is still loading therefore leaves the pane blank.
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        "Select a category to view items",
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }
    }
}

/**
 * Single-column layout: a header, two rows of action buttons, an optional add form, a sync banner
 * and a scrolling list of CategoryCard. expandedCategoryId allows at most one expanded card. The
 * editing pair is shared by all cards, and each card decides whether an edit belongs to it.
 */
@Composable
fun MenuManagementContent(
    model: CategoryViewModel,
    navController: NavController,
    categories: List<Category>,
    isLoading: Boolean,
    isSyncing: Boolean,
    snackbarHostState: SnackbarHostState,
    isOffline: Boolean,
    isReadOnly: Boolean,
    isEmpty: Boolean,
    onRenameCategory: (Category) -> Unit
) {
    var showAddCategory by remember { mutableStateOf(false) }
    var expandedCategoryId by remember { mutableStateOf<Int?>(null) }
    var editingItem by remember { mutableStateOf<MenuItem?>(null) }
    var editingCategoryId by remember { mutableStateOf<Int?>(null) }
    val scope = rememberCoroutineScope()
    val clearEditing: () -> Unit = remember {
        {
            editingItem = null
            editingCategoryId = null
        }
    }

    Column(Modifier.fillMaxSize()) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Menu Management", style = MaterialTheme.typography.titleLarge)
                IconButton(onClick = { model.loadCategories() }) {
                    Icon(Icons.Default.Refresh, contentDescription = "Refresh")
                }
            }
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Button(
                    onClick = {
                        if (isOffline) {
                            scope.launch { snackbarHostState.showSnackbar("You're offline. Changes are disabled.") }
                        } else if (isSyncing) {
                            scope.launch { snackbarHostState.showSnackbar("Please wait for the sync to finish.") }
                        } else {
                            // Same gating order as the two-pane layout: offline first, then
                            // syncing, and only then does the form toggle.
                            showAddCategory = !showAddCategory
                        }
                    },
                    modifier = Modifier.weight(1f),
                    colors = if (!isSyncing && !isOffline) {
                        ButtonDefaults.buttonColors()
                    } else {
                        // The gray colour marks the blocked state, but the button stays enabled so
                        // a tap can still explain the block through a snackbar.
                        ButtonDefaults.buttonColors(containerColor = Color.Gray)
                    },
                    contentPadding = PaddingValues(horizontal = 4.dp, vertical = 8.dp)
                ) { Text(if (showAddCategory) "Cancel" else "Add Category") }
                OutlinedButton(
                    onClick = { navController.navigate(ManageCategoriesRoute.createRoute(model.restaurantId)) },
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 4.dp, vertical = 8.dp)
                ) { Text("Categories") }
                OutlinedButton(
                    onClick = { navController.navigate(ManageMenuItemsRoute.createRoute(model.restaurantId)) },
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 4.dp, vertical = 8.dp)
                ) { Text("Menu Items") }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(
                    onClick = { navController.navigate(Route.MenuBuilderRoute.withRestaurantId(model.restaurantId)) },
                    modifier = Modifier.weight(1f),
                    content = MenuComposables.templateLabel
                )
                OutlinedButton(
                    onClick = { navController.navigate(Route.MenuScannerRoute.withRestaurantId(model.restaurantId)) },
                    modifier = Modifier.weight(1f),
                    content = MenuComposables.scanMenuLabel
                )
            }
            AnimatedVisibility(visible = showAddCategory) {
                AddCategoryCard(onAdd = { name ->
                    model.addCategory(name)
                    showAddCategory = false
                })
            }
            Spacer(Modifier.height(8.dp))
        }
        if (isSyncing) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                color = MaterialTheme.colorScheme.tertiaryContainer
            ) {
                Text(
                    "Syncing changes…",
                    modifier = Modifier.padding(8.dp),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // weight(1f) gives the list the height left over after the header and banner, so only the
        // list scrolls while the header stays in place.
        Box(Modifier.weight(1f)) {
            // The bottom content padding leaves 80dp of empty space after the last entry.
            LazyColumn(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                contentPadding = PaddingValues(bottom = 80.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Tapping an expanded card collapses it, and tapping another card moves the
                // expansion. For example, expanding 5 while 3 is open closes 3.
                items(categories, key = { it.id }) { category ->
                    CategoryCard(
                        category = category,
                        categories = categories,
                        isExpanded = expandedCategoryId == category.id,
                        isAddingItem = editingCategoryId == category.id,
                        editingItem = editingItem,
                        onToggleExpand = {
                            expandedCategoryId = if (expandedCategoryId == category.id) null else category.id
                        },
                        onEditItem = {
                            editingCategoryId = null
                            editingItem = it
                        },
                        onAddItem = {
                            editingItem = null
                            editingCategoryId = it
                        },
                        onCancelEdit = clearEditing,
                        model = model,
                        isSyncing = isSyncing,
                        isReadOnly = isReadOnly,
                        onBlocked = { message -> scope.launch { snackbarHostState.showSnackbar(message) } },
                        onRenameCategory = onRenameCategory
                    )
                }
                // The inline spinner needs loading and syncing together on a non-empty menu; a
                // plain refresh without a sync shows only the footer text below.
                if (isLoading && isSyncing && !isEmpty) {
                    item {
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center
                        ) { CircularProgressIndicator() }
                    }
                }
                if (!isEmpty) {
                    item {
                        // The footer reads "Refreshing menu…" while loading and otherwise the
                        // category count, for example three categories read "3 categories".
                        Text(
                            if (isLoading) "Refreshing menu…" else "${categories.size} categories",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
            // For an empty menu the footer and inline spinner are left out, so this centred
            // spinner over the list area is the only loading sign.
            if (isEmpty && isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}

/**
 * One category in the list layout: a tappable header with a rename button and, when expanded, its
 * item rows followed by either the editor or an "Add Item" button. It holds no state of its own;
 * expansion and editing come from MenuManagementContent through the flags and callbacks.
 */
@Composable
private fun CategoryCard(
    category: Category,
    categories: List<Category>,
    isExpanded: Boolean,
    isAddingItem: Boolean,
    editingItem: MenuItem?,
    onToggleExpand: () -> Unit,
    onEditItem: (MenuItem) -> Unit,
    onAddItem: (Int) -> Unit,
    onCancelEdit: () -> Unit,
    model: CategoryViewModel,
    isSyncing: Boolean,
    isReadOnly: Boolean,
    onBlocked: (String) -> Unit,
    onRenameCategory: (Category) -> Unit
) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) {
                    ExpandableSection(
                        title = category.name,
                        content = "${category.menuItems.size} of ${categories.sumOf { it.menuItems.size }} items",
                        expanded = isExpanded,
                        onToggle = onToggleExpand
                    )
                }
                IconButton(onClick = { onRenameCategory(category) }) {
                    Icon(Icons.Default.Edit, contentDescription = "Rename")
                }
            }
            // Collapsed cards render no item rows and no editor, even if this card's item is the
            // one being edited.
            if (isExpanded) {
                category.menuItems.forEach { item ->
                    MenuItemRow(
                        item = item,
                        onClick = {
                            if (isReadOnly) {
                                onBlocked("You're offline. Changes are disabled.")
                            } else if (isSyncing) {
                                onBlocked("Please wait for the sync to finish.")
                            } else {
                                onEditItem(item)
                            }
                        },
                        onToggleAvailability = { model.toggleMenuItemAvailability(category.id, item) },
                        onToggleFavorite = { model.toggleMenuItemFavorite(category.id, item) }
                    )
                }
                // Because && binds tighter than ||, this reads as isAddingItem || (editingItem !=
                // null && any). An item being edited only opens the editor inside the card
                // whose list contains it, matched by id, so the other cards keep their "Add
                // Item" button.
                if (isAddingItem || editingItem != null && category.menuItems.any { it.id == editingItem.id }) {
                    // onCancelEdit clears the shared editing state, so closing the editor here
                    // also affects what every other card shows.
                    MenuItemsContent(category, categories, editingItem, true, model, onCancelEdit, {}, isReadOnly, onBlocked)
                } else {
                    TextButton(onClick = {
                        if (isReadOnly) {
                            onBlocked("You're offline. Changes are disabled.")
                        } else if (isSyncing) {
                            onBlocked("Please wait for the sync to finish.")
                        } else {
                            // Passing this card's id sets editingCategoryId, which makes
                            // isAddingItem true for this card only.
                            onAddItem(category.id)
                        }
                    }) { Text("Add Item") }
                }
            }
        }
    }
}

/**
 * A tinted, flat card reading "Loading menu…", with a small spinner in front when isLoading is
 * true. loadingStep is remembered without a key, so the value of isLoading at the first
 * composition decides whether the spinner shows.
 */
@Composable
fun MenuLoadingCard(isLoading: Boolean) {
    val loadingStep by remember { mutableStateOf(if (isLoading) 1 else null) }
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            if (loadingStep != null) {
                CircularProgressIndicator(Modifier.size(20.dp))
                Spacer(Modifier.width(12.dp))
            }
            Text("Loading menu…")
        }
    }
}

/**
 * A fully clickable column whose title always shows and whose content line animates in and out
 * with expanded. The caller owns the expanded state and flips it in onToggle.
 */
@Composable
private fun ExpandableSection(
    title: String,
    content: String,
    expanded: Boolean,
    onToggle: () -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { onToggle() }
            .padding(vertical = 12.dp)
    ) {
        Text(
            title,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelLarge
        )
        AnimatedVisibility(visible = expanded) {
            Text(content, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * One item row: an image from a server path derived from the item name, the name with an optional
 * offer line, the price with any discount, a favourite toggle and an availability switch. Taps on
 * the row, the heart and the switch are all forwarded to callbacks, so any offline or sync gating
 * is up to the caller.
 */
@Composable
internal fun MenuItemRow(
    item: MenuItem,
    onClick: () -> Unit,
    onToggleAvailability: () -> Unit,
    onToggleFavorite: () -> Unit
) {
    val lowerName = item.name.lowercase()
    // Both spellings count. Such names skip the general normaliser when they contain a piece
    // count.
    val isLollipop = lowerName.contains("chicken lollipop") || lowerName.contains("chicken lollypop")
    val normalizedName = when {
        // "4" is tested before "6", so "Chicken Lollipop 4 pcs" gives chickenlollipop4pcs, and a
        // name containing both digits also gets 4pcs. A lollipop name with neither digit goes to
        // ImageKeyMapper.normalize.
        isLollipop && lowerName.contains("4") -> "chickenlollipop4pcs"
        isLollipop && lowerName.contains("6") -> "chickenlollipop6pcs"
        else -> ImageKeyMapper.normalize(lowerName)
    }
    // Some dishes share an image asset or use a different file name on the server
    val imageName = when (normalizedName) {
        "tandooriroti", "butterroti" -> "roti"
        "muttonroganjosh" -> "roganjosh"
        "kulcha" -> "naan"
        "garlicnaan" -> "butternaan"
        "lachhaparatha" -> "malabarparotha"
        "meduvada" -> "medhuvada"
        "eggbiryani" -> "biriyani"
        "chillichicken" -> "chillichiken"
        "cokesprite" -> "cocacola"
        "vegbiryani" -> "splvegbiriyani"
        "jeerarice" -> "gheerice"
        "chickenkabab" -> "kebabs"
        "chickenlollipop" -> "chickenlollypop"
        else -> normalizedName
    }
    // Example: a normalised key of butterroti maps to roti, so the row loads roti.webp from the
    // assets/webp path on ApiConfig's host. A key with no entry in the table loads the file named
    // after the key itself.
    val imageUrl = "${ApiConfig.protocol}://${ApiConfig.host}/assets/webp/$imageName.webp?v=2"

    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Card(
            modifier = Modifier.size(56.dp),
            shape = RoundedCornerShape(8.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
        ) {
            // Coil loads the URL asynchronously, and Crop fills the 56dp rounded square without
            // letterboxing.
            AsyncImage(
                model = imageUrl,
                contentDescription = item.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(
                item.name,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyLarge
            )
            // The offer line needs both quantities present and above zero, so buy 2 get 1 reads
            // "Buy 2 Get 1 Free", while 0 or null in either field hides it.
            if (item.bogoBuyQuantity != null && item.bogoGetQuantity != null &&
                item.bogoBuyQuantity > 0 && item.bogoGetQuantity > 0
            ) {
                Text(
                    "Buy ${item.bogoBuyQuantity} Get ${item.bogoGetQuantity} Free",
                    modifier = Modifier.padding(top = 2.dp),
                    color = MaterialTheme.colorScheme.tertiary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        Column(
            Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.End
        ) {
            // Prices arrive as strings, and an unparsable or missing value becomes 0.0. Double
            // formatting prints a trailing .0, so "250" shows as ₹250.0.
            val price = item.price.toDoubleOrNull() ?: 0.0
            val discountPrice = item.discountPrice?.toDoubleOrNull() ?: 0.0
            // The discount shows only when it is positive and below the price. Price 250 with
            // discount 200 shows ₹200.0 above a struck-through ₹250.0, while a discount of 300 or
            // 0 falls back to the plain price.
            if (discountPrice > 0.0 && discountPrice < price) {
                Text(
                    "₹$discountPrice",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    "₹$price",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textDecoration = TextDecoration.LineThrough,
                    style = MaterialTheme.typography.bodySmall
                )
            } else {
                Text(
                    "₹$price",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        IconButton(onClick = onToggleFavorite) {
            Icon(
                if (item.isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                contentDescription = "Toggle Favourite",
                tint = if (item.isFavorite) Color.Red else MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // The switch ignores the value it is handed and only asks for a toggle. Its checked state
        // changes only when a new item arrives with a different isAvailable.
        Switch(
            checked = item.isAvailable,
            onCheckedChange = { onToggleAvailability() }
        )
    }
}

/**
 * A text field beside an "Add" button. Blank or whitespace-only input is ignored; otherwise the
 * trimmed name goes to onAdd and the field is emptied. The typed text is remembered only while the
 * card stays composed.
 */
@Composable
private fun AddCategoryCard(onAdd: (String) -> Unit) {
    var name by remember { mutableStateOf("") }
    Card(
        Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                label = { Text("Category name") },
                singleLine = true,
                modifier = Modifier.weight(1f)
            )
            Spacer(Modifier.width(8.dp))
            Button(onClick = {
                if (name.isNotBlank()) {
                    onAdd(name.trim())
                    name = ""
                }
            }) { Text("Add") }
        }
    }
}

/**
 * Builds the network Category and MenuItem from a database row and its items by position. The
 * argument order must therefore match the constructors' parameter order, because swapping two
 * fields of the same type would compile but put the values in the wrong places. Items keep the
 * order of menuItems.
 */
private fun CategoryWithMenuItems.toCategory(): Category = Category(
    category.id,
    category.name,
    category.isActive,
    menuItems.map { entity ->
        MenuItem(
            entity.id,
            entity.name,
            entity.englishName,
            entity.description,
            entity.price,
            entity.discountPrice,
            entity.isAvailable,
            entity.bogoBuyQuantity,
            entity.bogoGetQuantity,
            entity.parcelChargeAmount,
            entity.parcelChargePerQuantity,
            entity.gstPercentage,
            entity.isGstInclusive,
            entity.imageUrl,
            entity.isFavorite
        )
    }
)
