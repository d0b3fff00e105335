package com.selrerex.admin.ui.format

import androidx.c.f.g.o
import androidx.c.f.g.x
import com.a.a.a_2

object ContentLoader {
    /**
     * Any exception is printed and turned into null, so callers must handle a missing image rather
     * than a throw.
     */
    private fun encodeQr(content: String, width: Int, height: Int): x? {
        return try {
            // Encode the content into a bit matrix
            val writer = androidx.c.b.d.b.x()
            val bitMatrix = writer.a(content, a_2.a, width, height)
            
            // Convert bit matrix -> BufferedImage -> image bitmap
            val bufferedImage = com.a.a.a.a.b_2.a(bitMatrix)!!
            o.a(bufferedImage)
        } catch (e: Exception) {
            println("QR Error: ${e.message}")
            null
        }
    }

    /**
     * Besides the size, qualityPercent has no effect on the result.
     */
    fun createQrCode(url: String, width: Int, height: Int, qualityPercent: Int): x? {
        // The requested size is not used; the code is always 512x512.
        return encodeQr(url, 512, 512)
    }
}
