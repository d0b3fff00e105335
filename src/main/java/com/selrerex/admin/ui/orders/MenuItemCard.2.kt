/*
 * Builds the body of a menu item card. It turns the item's name into an image file name, loads
 * that image from the configured server as a cropped background with a favourite toggle over it,
 * and shows the name and price below. Tapping the heart passes the item's category id and
 * converted item to the category view model. The icon reads menuItem.isFavorite, so it changes
 * only when the caller passes in an updated entity.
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selrerex.admin.config.ApiConfig
import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.ui.format.ImageKeyMapper as ImageNameNormalizer
import com.selrerex.admin.ui.viewmodels.CategoryViewModel

/**
 * Needs a parent with bounded height, because the image box takes weight 1f of this column and the
 * text block below takes only what it needs.
 */
@Composable
internal fun MenuItemCardBody(
    menuItem: MenuItemEntity,
    viewModel: CategoryViewModel,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Build name-based image URL
        val lowerName = menuItem.name.lowercase()
        // Lollipop names are matched before general normalising, with both spellings accepted. The
        // "4" test runs first, so a name holding both digits gets the 4-piece image. A lollipop
        // name with neither digit falls through to normalize. For example, "Chicken Lollypop 6
        // pcs" becomes "chickenlollipop6pcs".
        val normalizedName = when {
            (lowerName.contains("chicken lollipop") || lowerName.contains("chicken lollypop")) && lowerName.contains("4") -> "chickenlollipop4pcs"
            (lowerName.contains("chicken lollipop") || lowerName.contains("chicken lollypop")) && lowerName.contains("6") -> "chickenlollipop6pcs"
            else -> ImageNameNormalizer.normalize(lowerName)
        }
        // Map menu names onto the image asset names
        val imageName = when (normalizedName) {
            "tandooriroti"     -> "roti"
            "muttonroganjosh"  -> "roganjosh"
            "kulcha"           -> "naan"
            "garlicnaan"       -> "butternaan"
            "lachhaparatha"    -> "malabarparotha"
            "meduvada"         -> "medhuvada"
            "eggbiryani"       -> "biriyani"
            "chillichicken"    -> "chillichiken"
            "cokesprite"       -> "cocacola"
            "vegbiryani"       -> "splvegbiriyani"
            "butterroti"       -> "roti"
            "jeerarice"        -> "gheerice"
            "chickenkabab"     -> "kebabs"
            "chickenlollipop"  -> "chickenlollypop"
            else               -> normalizedName
        }
        // Names missing from the table above are used unchanged as the file name; for example,
        // "tandooriroti" requests roti.webp. The fixed v=2 query is part of every requested URL,
        // so changing it changes all image URLs at once.
        val imageUrl = "${ApiConfig.protocol}://${ApiConfig.host}/assets/webp/$imageName.webp?v=2"

        // Children of the Box are stacked in declaration order, so the favourite button is drawn
        // over the image. The 48dp button size keeps a large touch target around a 24dp icon.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // Background Image
            AsyncImage(
                model = imageUrl,
                contentDescription = menuItem.name,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            // Favourite button - top-right corner
            IconButton(
                onClick = {
                    viewModel.toggleMenuItemFavorite(
                        menuItem.categoryId,
                        menuItem.toMenuItem(),
                    )
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
                    .size(48.dp),
            ) {
                // A favourite shows a filled red heart; any other item shows a white outline drawn
                // over the photo.
                Icon(
                    imageVector = if (menuItem.isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                    contentDescription = "Toggle Favourite",
                    modifier = Modifier.size(24.dp),
                    tint = if (menuItem.isFavorite) Color.Red else Color.White
                )
            }
        }

        // Name + price
        Column(
            modifier = Modifier
                .padding(8.dp)
        ) {
            // Long item names are cut to a single line with an ellipsis, which keeps the text
            // block's height fixed under the weighted image.
            Text(
                text = menuItem.name,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium
            )
            // The price is placed after the rupee sign exactly as its string form gives it, with
            // no number formatting applied here.
            Text(
                text = "\u20B9${menuItem.price}",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
