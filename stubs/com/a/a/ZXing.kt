// Stand-in for the R8-renamed ZXing name in package com.a.a: `a_2` is com.google.zxing.BarcodeFormat.
package com.a.a

import com.google.zxing.BarcodeFormat

/** BarcodeFormat: `a` is QR_CODE. */
object a_2 {
    val a: BarcodeFormat get() = BarcodeFormat.QR_CODE
}
