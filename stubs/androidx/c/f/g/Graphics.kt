// Stands in for the R8-renamed Compose UI graphics names (androidx.c.f.g.*) used by the obfuscated
// Compose-compiler-output files; hands each on to androidx.compose.ui.graphics. Colors travel as their
// packed Long. Color's static members (j.d(), j.f(), ...) are Color.Companion extensions in each consumer
// package (stubs/ext/**/ObfCompose.kt).
package androidx.c.f.g

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toAwtImage
import androidx.compose.ui.graphics.toComposeImageBitmap
import java.awt.image.BufferedImage
import shim.raw

/** Color. */
typealias j = Color

/** Shape. */
typealias T = androidx.compose.ui.graphics.Shape

/** ImageBitmap. */
typealias x = ImageBitmap

/** ColorKt. */
object l {
    /** Color(argb: Long), as the packed Long */
    fun a(argb: Long): Long = Color(argb).raw()

    /** Color(argb: Int), as the packed Long */
    fun a(argb: Int): Long = Color(argb).raw()
}

/** DesktopImageConverters_desktopKt. */
object o {
    /** BufferedImage.toComposeImageBitmap() */
    fun a(image: BufferedImage): ImageBitmap = image.toComposeImageBitmap()

    /** ImageBitmap.toAwtImage() */
    fun a(bitmap: ImageBitmap): BufferedImage = bitmap.toAwtImage()
}
