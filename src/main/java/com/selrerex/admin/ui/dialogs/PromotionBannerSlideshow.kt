/*
 * Shows promotion banners one at a time in a fixed-height card and moves to the next every five
 * seconds, fading between them. The only state is a remembered index. A LaunchedEffect keyed on
 * the list size loops forever and advances that index modulo the size. The composition then reads
 * it modulo the size again, so a list that has shrunk never indexes out of range. Each banner
 * shows its image cropped to fill the card and its title on a dark strip at the bottom; either
 * part is skipped when null.
 */
package com.selrerex.admin.ui.dialogs

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.selrerex.admin.network.AdminBanner
import kotlinx.coroutines.delay

/** How long each banner stays before the next one shows. */
private const val BANNER_INTERVAL_MS = 5_000L

/**
 * The promotion banners, one at a time, each for a few seconds; nothing when there are none.
 */
@Composable
fun PromotionBannerSlideshow(banners: List<AdminBanner>, modifier: Modifier = Modifier) {
    // Returning before remember and LaunchedEffect means an empty list starts no timer and draws
    // no card. It also keeps the modulo below from ever dividing by zero.
    if (banners.isEmpty()) return
    val index = remember { mutableStateOf(0) }
    // Keyed on the size, the loop restarts when the banner count changes and is cancelled when the
    // slideshow leaves composition.
    LaunchedEffect(banners.size) {
        while (true) {
            delay(BANNER_INTERVAL_MS)
            index.value = (index.value + 1) % banners.size
        }
    }
    // The second modulo covers the frame where the list has shrunk but the index is still old. For
    // example, index 4 with 3 banners shows banner 1.
    val banner = banners[index.value % banners.size]
    Card(
        modifier = modifier.fillMaxWidth().height(140.dp).padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(12.dp)
    ) {
        // Crossfade starts a transition only when the banner value changes by equality, so an
        // equal banner gives no fade.
        Crossfade(targetState = banner, label = "promotionBanner") { shown ->
            Box(modifier = Modifier.fillMaxSize()) {
                if (shown.imageUrl != null) {
                    AsyncImage(
                        model = shown.imageUrl,
                        contentDescription = shown.title,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize()
                    )
                }
                if (shown.title != null) {
                    Text(
                        text = shown.title,
                        color = Color.White,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .fillMaxWidth()
                            .background(Color.Black.copy(alpha = 0.45f))
                            .padding(12.dp)
                    )
                }
            }
        }
    }
}
