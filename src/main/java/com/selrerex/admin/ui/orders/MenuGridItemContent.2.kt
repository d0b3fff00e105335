/*
 * Supplies the per-index content lambda for a lazy menu grid. Given an index into the captured
 * items list, it draws a square card for that menu entity. Tapping the card adds the entity to the
 * cart through TableOrderViewModel. The list and view models are fixed at construction, so the
 * grid must call it with indexes into that same list.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.TableOrderViewModel

/**
 * Renders a single [MenuItemEntity] as a card in the menu grid.
 */
class MenuGridItemContent(
    private val items: List<Any?>,
    private val viewModel: TableOrderViewModel,
    private val categoryViewModel: CategoryViewModel,

    ) : @Composable ((LazyGridItemScope, Int) -> Unit) {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The cast requires every element of items to be a MenuItemEntity; any other type throws
        // ClassCastException, and an out-of-range index throws before the cast.
        val item = items[index] as MenuItemEntity

        // Each tap converts the entity with toMenuItem and passes the result to addToCart once.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clickable(onClick = { viewModel.addToCart(item.toMenuItem()) }),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            // The box asks for a fixed 175dp height inside a card that aspectRatio(1f) sizes as a
            // square of the cell width.
            Box(modifier = Modifier.fillMaxWidth().height(175.dp)) {

                // Label – top-left
                Column(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 4.dp, end = 36.dp, top = 2.dp, bottom = 1.dp),
                    verticalArrangement = Arrangement.spacedBy(0.dp)
                ) {
                    // The name is limited to one line at 9sp with an ellipsis, so a long name is
                    // cut short rather than enlarging the card. The 36dp end padding stops the
                    // text well before the right edge.
                    Text(
                        text = item.itemName,
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 9.sp,
                        lineHeight = 11.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}
