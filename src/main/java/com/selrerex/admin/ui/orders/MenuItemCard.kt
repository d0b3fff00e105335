/*
 * Renders one menu item as a card: an image with a favourite toggle on top, then the name, the
 * price and an availability switch. The image file name comes from the lowercased item name.
 * Special lollipop rules or ImageKeyMapper turn that name into a key, and a table then remaps some
 * keys to shared or differently named files. Both toggles only pass the category id and the
 * converted item to CategoryViewModel, so the card changes only when a new menuItem arrives. When
 * isAvailable is false, the image and text areas are drawn at 60% opacity but still respond to
 * clicks.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selrerex.admin.config.ApiConfig
import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.ui.format.ImageKeyMapper
import com.selrerex.admin.ui.viewmodels.CategoryViewModel

@Composable
private fun MenuItemCard(
    menuItem: MenuItemEntity,
    isAvailable: Boolean,
    categoryVm: CategoryViewModel
) {
    // fillMaxSize lets the image box's weight(1f) take all the height left after the text column
    // is measured.
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Lowercasing makes matching case-insensitive, e.g. "Chicken Lollipop 4 Pcs" becomes
        // "chicken lollipop 4 pcs".
        val n = menuItem.name.lowercase()
        // The "4" branch is checked first, so a name containing both 4 and 6 gets the 4pcs key.
        // Lollipop names with neither digit fall through to ImageKeyMapper.normalize.
        val key = when {
            (n.contains("chicken lollipop") || n.contains("chicken lollypop")) && n.contains("4") -> "chickenlollipop4pcs"
            (n.contains("chicken lollipop") || n.contains("chicken lollypop")) && n.contains("6") -> "chickenlollipop6pcs"
            else -> ImageKeyMapper.normalize(n)
        }
        // Some items share an image or have it stored under a different file name
        val imageName = when (key) {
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
            else -> key
        }
        val imgUrl = "${ApiConfig.protocol}://${ApiConfig.host}/assets/webp/$imageName.webp?v=2"

        // Image with favorite icon overlay
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .then(if (isAvailable) Modifier else Modifier.alpha(0.6f))
        ) {
            // Fit shows the whole image inside the box without cropping; the item name is used as
            // the accessibility description.
            AsyncImage(
                model = imgUrl,
                contentDescription = menuItem.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )

            // Favorite icon at top-right
            IconButton(
                onClick = { categoryVm.toggleMenuItemFavorite(menuItem.categoryId, menuItem.toMenuItem()) },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
                    .size(48.dp)
            ) {
                // The heart follows menuItem.isFavorite as passed in, not the click itself.
                Icon(
                    imageVector = if (menuItem.isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                    contentDescription = "Toggle Favourite",
                    tint = if (menuItem.isFavorite) Color.Red else Color.White
                )
            }
        }

        // The dimming follows the isAvailable parameter, while the switch below shows
        // menuItem.isAvailable; the two can differ.
        Column(
            modifier = Modifier
                .padding(8.dp)
                .then(if (isAvailable) Modifier else Modifier.alpha(0.6f))
        ) {
            // Title
            Text(
                text = menuItem.name,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )

            // Price and availability switch
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "${"\u20B9"}${menuItem.price}",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )

                // scale(0.7f) shrinks only the drawing, so the switch still occupies its full-size
                // layout space.
                Switch(
                    checked = menuItem.isAvailable,
                    onCheckedChange = { categoryVm.toggleMenuItemAvailability(menuItem.categoryId, menuItem.toMenuItem()) },
                    modifier = Modifier.scale(0.7f)
                )
            }
        }
    }
}
