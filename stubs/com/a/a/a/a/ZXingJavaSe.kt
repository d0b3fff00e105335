// Stand-in for the R8-renamed ZXing javase name in package com.a.a.a.a: `b_2` is MatrixToImageWriter.
package com.a.a.a.a

import com.google.zxing.client.j2se.MatrixToImageWriter
import com.google.zxing.common.BitMatrix
import java.awt.image.BufferedImage

/** MatrixToImageWriter: a(matrix) is toBufferedImage. */
object b_2 {
    fun a(matrix: BitMatrix): BufferedImage = MatrixToImageWriter.toBufferedImage(matrix)
}
