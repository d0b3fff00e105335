// Stands in for Coil 2's coil.compose.AsyncImage (io.coil-kt:coil-compose 2.x, which is Android-only
// and not served for the desktop). Hands on to Coil 3's coil3.compose.AsyncImage, which loads the
// image through the singleton image loader that App sets up.
package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** AsyncImage(model, contentDescription, modifier, contentScale), as the menu tiles call it. */
@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    coil3.compose.AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}
