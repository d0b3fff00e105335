// Stand-in for the R8-renamed ZXing class that R8 moved into package androidx.c.b.d.b: `x` is
// com.google.zxing.qrcode.QRCodeWriter, and a(contents, format, width, height) its encode.
package androidx.c.b.d.b

import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/** QRCodeWriter */
class x {
    private val writer = QRCodeWriter()

    fun a(contents: String, format: BarcodeFormat, width: Int, height: Int): BitMatrix =
        writer.encode(contents, format, width, height)
}
