/*
 * Renders one menu item as a card: an image loaded over the network, a favourite toggle laid over
 * the image's top-right corner, and the item's name and price underneath. The item's name is
 * turned into an image key, mapped to the key the server uses, and placed into a webp URL that
 * Coil fetches. The favourite button hands the change to CategoryViewModel, while the heart's look
 * is read from the item passed in.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.ui.viewmodels.CategoryViewModel

/**
 * Private, so only code in this file can call it; it keeps no state of its own and draws
 * everything from the entity and view model it is given.
 */
@Composable
private fun MenuItemCard2(menuItem: MenuItemEntity, viewModel: CategoryViewModel) {

    Column(
        modifier = Modifier
            .fillMaxWidth()

    ) {

        // Weight 1f gives the image area whatever height the Column has left after the text block
        // below is measured, so the name and price stay visible.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
        ) {
            val normalizedName = menuItem.name.lowercase(java.util.Locale.ROOT)
            // Both spellings of chicken lollipop get a piece-count key when the name contains a 4
            // or a 6 anywhere; 4 is checked first, so "Chicken Lollipop 4/6" becomes
            // chickenlollipop4pcs. All other names go through ImageKeyMapper.normalize.
            val customIdLocal = when {
                (normalizedName.contains("chicken lollipop") || normalizedName.contains("chicken lollypop")) && normalizedName.contains("4") -> "chickenlollipop4pcs"
                (normalizedName.contains("chicken lollipop") || normalizedName.contains("chicken lollypop")) && normalizedName.contains("6") -> "chickenlollipop6pcs"
                else -> com.selrerex.admin.ui.format.ImageKeyMapper.normalize(normalizedName)
            }
            // Some local ids differ from the image names on the server
            val remoteIdLocal = when (customIdLocal) {
                "chickenlollipop" -> "chickenlollypop"
                "vegbiryani" -> "splvegbiriyani"
                "cokesprite" -> "cocacola"
                "eggbiryani" -> "biriyani"
                "garlicnaan" -> "butternaan"
                "tandooriroti", "butterroti" -> "roti"
                "chickenkabab" -> "kebabs"
                "chillichicken" -> "chillichiken"
                "muttonroganjosh" -> "roganjosh"
                "meduvada" -> "medhuvada"
                "jeerarice" -> "gheerice"
                "lachhaparatha" -> "malabarparotha"
                "kulcha" -> "naan"
                else -> customIdLocal
            }
            // For example, a key of tandooriroti becomes roti above, giving
            // <protocol>://<host>/assets/webp/roti.webp?v=2.
            val remoteImageUrl =
                "${com.selrerex.admin.config.ApiConfig.protocol}://${com.selrerex.admin.config.ApiConfig.host}/assets/webp/$remoteIdLocal.webp?v=2"

            coil3.compose.AsyncImage(
                model = remoteImageUrl,
                contentDescription = menuItem.name,
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = androidx.compose.ui.layout.ContentScale.FillWidth
            )

            // The click only asks the view model to flip the flag; the icon below reads
            // menuItem.isFavorite, so it changes once the caller recomposes with an updated
            // entity.
            IconButton(
                onClick = { viewModel.toggleMenuItemFavorite(menuItem.categoryId, menuItem.toMenuItem()) },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
                    .size(48.dp)
            ) {
                Icon(
                    imageVector = if (menuItem.isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                    contentDescription = "Toggle Favourite",
                    modifier = Modifier.size(24.dp),
                    tint = if (menuItem.isFavorite) Color.Red else Color.White
                )
            }

        }

        Column(
            Modifier
                .padding(8.dp)
        ) {
            // One line with an ellipsis keeps long names from pushing the price down.
            Text(
                menuItem.name,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                "₹${menuItem.price}",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
