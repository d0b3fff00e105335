// Stand-in for the R8-renamed Coil 3 name in package b.a: `l` is SingletonAsyncImageKt. The renamed call
// sites pass AsyncImage's twelve parameters of an earlier Coil 3 (the last one the model-equality delegate);
// Coil 3.2 takes that delegate from LocalAsyncImageModelEqualityDelegate, so a given delegate is provided
// there around the real AsyncImage, which runs with the composer the call site hands over.
package b.a

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import coil3.compose.AsyncImageModelEqualityDelegate
import coil3.compose.AsyncImagePainter
import coil3.compose.LocalAsyncImageModelEqualityDelegate
import shim.isDefault
import shim.filterQuality
import shim.runComposable

/** SingletonAsyncImageKt: AsyncImage. */
object l {
    fun a(
        model: Any?, contentDescription: String?, modifier: Modifier?,
        transform: ((AsyncImagePainter.State) -> AsyncImagePainter.State)?, onState: ((AsyncImagePainter.State) -> Unit)?,
        alignment: Alignment?, contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, filterQuality: Int,
        clipToBounds: Boolean, modelEqualityDelegate: AsyncImageModelEqualityDelegate?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.runComposable {
        val image = @androidx.compose.runtime.Composable {
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = if (default.isDefault(2)) Modifier else modifier!!,
                transform = if (default.isDefault(3)) AsyncImagePainter.DefaultTransform else transform!!,
                onState = if (default.isDefault(4)) null else onState,
                alignment = if (default.isDefault(5)) Alignment.Center else alignment!!,
                contentScale = if (default.isDefault(6)) ContentScale.Fit else contentScale!!,
                alpha = if (default.isDefault(7)) DefaultAlpha else alpha,
                colorFilter = if (default.isDefault(8)) null else colorFilter,
                filterQuality = if (default.isDefault(9)) DrawScope.DefaultFilterQuality else filterQuality(filterQuality),
                clipToBounds = if (default.isDefault(10)) true else clipToBounds,
            )
        }
        if (default.isDefault(11) || modelEqualityDelegate == null) {
            image()
        } else {
            CompositionLocalProvider(LocalAsyncImageModelEqualityDelegate provides modelEqualityDelegate, content = image)
        }
    }
}
