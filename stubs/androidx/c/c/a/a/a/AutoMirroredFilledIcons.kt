// Stand-in for the R8-renamed material-icons name in package androidx.c.c.a.a.a (icons.automirrored.filled):
// `a` is ArrowBackKt, handed on to the real Icons.AutoMirrored.Filled.ArrowBack.
package androidx.c.c.a.a.a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** ArrowBackKt */
object a {
    fun a(icons: Icons.AutoMirrored.Filled): ImageVector = icons.ArrowBack
}
