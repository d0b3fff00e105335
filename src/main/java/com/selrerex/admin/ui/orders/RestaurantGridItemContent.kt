/*
 * RestaurantGridItemContent is the item lambda a lazy grid calls with an index. It looks up
 * restaurants[index] and runs RestaurantGridItem inside the given composer. RestaurantGridItem
 * draws a clickable card that navigates to that restaurant's dashboard route. It also keeps its
 * own remembered flag for an options dropdown. The dropdown's delete entry closes the menu and
 * writes the restaurant into the shared selectedState through setSelectedRestaurant.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.selrerex.admin.network.Restaurant
import com.selrerex.admin.ui.dialogs.RestaurantOptionsDialog
import com.selrerex.admin.ui.navigation.Route
import shim.runComposable

/**
 * One restaurant of the My Restaurants grid, as the compiled body hands it to the grid: a card
 * that opens the restaurant's dashboard, with an options menu whose "Delete Restaurant" selects it
 * for the delete confirmation.
 */
internal class RestaurantGridItemContent(
    private val restaurants: List<Restaurant>,
    private val selectedState: MutableState<Restaurant?>,
    private val navController: NavController,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    /**
     * The grid's item count must match restaurants.size, or restaurants[index] throws an
     * IndexOutOfBoundsException.
     */
    override fun invoke(itemScope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) =
        composer.runComposable { RestaurantGridItem(restaurants[index], selectedState, navController) }
}

@Composable
private fun RestaurantGridItem(
    restaurant: Restaurant,
    selectedState: MutableState<Restaurant?>,
    navController: NavController,
) {
    // Each grid slot remembers its own flag, so opening one card's menu leaves the others closed.
    val isOptionsExpanded = remember { mutableStateOf(false) }
    // Clicking anywhere on the card outside the icon button navigates with the restaurant's id
    // built into the dashboard route.
    Card(
        onClick = { navController.navigate(Route.RestaurantDashboardRoute.withRestaurantId(restaurant.id)) },
        modifier = Modifier.fillMaxWidth()
    ) {
        // The smaller end and top padding pull the icon button toward the card's corner. The text
        // column gets its own extra 8dp top so it lines up below the icon.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, bottom = 16.dp, end = 4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text all the width left after the icon button, so long names
            // wrap instead of pushing the button off the card.
            Column(
                modifier = Modifier.weight(1f).padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(restaurant.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                // Address and phone are optional. A null value drops the line entirely, leaving no
                // blank gap.
                restaurant.address?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                restaurant.phoneNumber?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
            Box {
                IconButton(onClick = { isOptionsExpanded.value = true }, content = RestaurantOptionsDialog.RestaurantOptionsContent)
                // Placing the DropdownMenu in the same Box as the IconButton anchors the menu to
                // that button.
                DropdownMenu(
                    expanded = isOptionsExpanded.value,
                    onDismissRequest = { isOptionsExpanded.value = false }
                ) {
                    // The menu is closed first, then the restaurant is selected, so the menu does
                    // not stay open behind whatever the selection shows.
                    DropdownMenuItem(
                        text = RestaurantOptionsDialog.DeleteRestaurantItem,
                        onClick = {
                            isOptionsExpanded.value = false
                            setSelectedRestaurant(selectedState, restaurant)
                        }
                    )
                }
            }
        }
    }
}
