/*
 * Renders the menu builder from the view model's uiState: a header, a search field, an optional
 * row of category chips and a list of catalogue items. Each item can be ticked, and a ticked item
 * gets a price field. Every input goes back to the view model: search text, category choice, item
 * toggles, price edits and the save. The screen only redraws from uiState. While loading, only the
 * header, the search field and any error show. When isSavedSuccess becomes true, the screen pops
 * itself off the back stack.
 */
package com.selrerex.admin.ui.menu.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.selrerex.admin.ui.orders.ProductSearchComposables
import com.selrerex.admin.ui.viewmodels.MenuBuilderViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Quick menu builder (MenuBuilderRoute): search the master catalogue, tick items, adjust their
 * prices and add them to the menu in one go. The screen closes once the items are saved.
 */
@Composable
fun MenuBuilderScreen(
    restaurantId: String,
    navController: NavController,
    viewModel: MenuBuilderViewModel = koinInject { parametersOf(restaurantId) }
) {
    val uiState by viewModel.uiState.collectAsState()

    // The effect is keyed on the flag, so it runs again only when the flag changes. A true value
    // therefore pops the screen once, not on every recomposition.
    LaunchedEffect(uiState.isSavedSuccess) {
        if (uiState.isSavedSuccess) navController.popBackStack()
    }

    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.popBackStack() }, content = ProductSearchComposables.goBackButton)
            ProductSearchComposables.quickMenuBuilder()
        }
        OutlinedTextField(
            value = uiState.searchQuery,
            onValueChange = viewModel::updateSearchQuery,
            modifier = Modifier.fillMaxWidth(),
            placeholder = ProductSearchComposables.searchPlaceholder,
            leadingIcon = ProductSearchComposables.searchButton,
            trailingIcon = {
                if (uiState.searchQuery.isNotEmpty()) {
                    // Clearing goes through the same updateSearchQuery path as typing, so the
                    // chips and the category list come back.
                    IconButton(onClick = { viewModel.updateSearchQuery("") }, content = ProductSearchComposables.clearSearchButton)
                }
            },
            singleLine = true
        )
        uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (uiState.isLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            // Leaving the Column here skips the chips, the list and the save button while loading.
            // The header, the search field and any error above them stay visible.
            return@Column
        }
        // A search looks through the whole catalogue; without one, the chosen category is listed.
        val query = uiState.searchQuery.trim()
        // The query is trimmed first, so a field holding only spaces counts as no search.
        // Otherwise "pan" matches any item in any category whose name contains it in any case,
        // such as "Paneer Tikka".
        val items = if (query.isNotEmpty()) {
            uiState.catalog.flatMap { it.items }.filter { it.name.contains(query, ignoreCase = true) }
        } else {
            // getOrNull turns an out-of-range category index into an empty list instead of an
            // exception.
            uiState.catalog.getOrNull(uiState.selectedCategoryIndex)?.items.orEmpty()
        }
        // The chips are hidden during a search, because the results then span every category.
        if (query.isEmpty()) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                itemsIndexed(uiState.catalog) { index, category ->
                    FilterChip(
                        selected = index == uiState.selectedCategoryIndex,
                        onClick = { viewModel.selectCategory(index) },
                        label = { Text(category.category_name) }
                    )
                }
            }
        }
        LazyColumn(Modifier.weight(1f)) {
            // LazyColumn keys must be unique, so item names must not repeat within the list shown.
            // selectedItems is looked up by the same name.
            items(items, key = { it.name }) { item ->
                val selected = uiState.selectedItems[item.name]
                Row(
                    Modifier.fillMaxWidth().clickable { viewModel.toggleItem(item) }.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The tick comes from presence in selectedItems. The checkbox and the whole
                    // row both call toggleItem.
                    Checkbox(checked = selected != null, onCheckedChange = { viewModel.toggleItem(item) })
                    Text(item.name, modifier = Modifier.weight(1f))
                    if (selected != null) {
                        // Shows the selected copy's default_price and passes the raw text to
                        // updateItemPrice by item name. What the field shows next comes back only
                        // through uiState.
                        OutlinedTextField(
                            value = selected.default_price.toString(),
                            onValueChange = { viewModel.updateItemPrice(item.name, it) },
                            modifier = Modifier.width(120.dp),
                            leadingIcon = ProductSearchComposables.rupeeSymbol,
                            singleLine = true
                        )
                    } else {
                        // An unticked item shows its catalogue price as plain text with a rupee
                        // sign.
                        Text("₹${item.default_price}", style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
        // Disabled when nothing is ticked and while a save runs, so a second tap cannot start
        // another save.
        Button(
            onClick = viewModel::saveMenuToDatabase,
            enabled = uiState.selectedItems.isNotEmpty() && !uiState.isSaving,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The count is the number of ticked items: three ticked gives "Add 3 items to menu".
            Text(if (uiState.isSaving) "Adding…" else "Add ${uiState.selectedItems.size} items to menu")
        }
    }
}
