/*
 * Builds a one-page PDF by hand around the QR image rendered with its label and writes it to the
 * given file, creating parent folders first. The rendered image is redrawn as RGB and encoded as
 * JPEG bytes. Those bytes are wrapped in five numbered objects: catalog, page tree, page, image
 * XObject and drawing stream. A cross-reference table of their byte offsets and a trailer pointing
 * at object 1 follow.
 */
package com.selrerex.admin.ui.format

import androidx.c.f.g.o
import androidx.c.f.g.x
import java.io.ByteArrayOutputStream
import java.io.File
import java.awt.image.BufferedImage

/**
 * Writes a one-page PDF holding the (branded) QR image, page sized to the image, as a table's QR is
 * downloaded. The image goes in as JPEG (DCTDecode), which PDF readers take without other filters.
 */
fun writeQrPdf(qrBitmap: x, label: String, file: File): File {
    val branded = com.selrerex.admin.util.qr.BrandedQrRenderer.renderBrandedQr(qrBitmap, label)
    val source = o.a(branded)
    val rgb = BufferedImage(source.width, source.height, BufferedImage.TYPE_INT_RGB)
    // Redrawing onto a TYPE_INT_RGB image drops any alpha, which the ImageIO JPEG writer does not
    // accept. It also matches the /DeviceRGB colour space declared below.
    rgb.createGraphics().apply { drawImage(source, 0, 0, null); dispose() }
    val jpeg = ByteArrayOutputStream().also { javax.imageio.ImageIO.write(rgb, "jpg", it) }.toByteArray()
    val width = rgb.width
    val height = rgb.height
    // Scales the unit image square to the full page, so one pixel is one point. A 300 by 300 image
    // fills a 300 by 300 point page.
    val drawing = "q $width 0 0 $height 0 0 cm /Im0 Do Q".toByteArray()

    val out = ByteArrayOutputStream()
    val offsets = mutableListOf<Int>()
    fun obj(header: String, stream: ByteArray? = null) {
        // The offset is recorded before the object is written, so the list size after appending is
        // the object number: the catalog is 1 and the drawing stream is 5.
        offsets += out.size()
        out.write("${offsets.size} 0 obj\n$header\n".toByteArray())
        if (stream != null) {
            out.write("stream\n".toByteArray()); out.write(stream); out.write("\nendstream\n".toByteArray())
        }
        out.write("endobj\n".toByteArray())
    }
    out.write("%PDF-1.4\n".toByteArray())
    obj("<< /Type /Catalog /Pages 2 0 R >>")
    obj("<< /Type /Pages /Kids [3 0 R] /Count 1 >>")
    obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $width $height] /Resources << /XObject << /Im0 4 0 R >> >> /Contents 5 0 R >>")
    obj("<< /Type /XObject /Subtype /Image /Width $width /Height $height /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length ${jpeg.size} >>", jpeg)
    obj("<< /Length ${drawing.size} >>", drawing)
    val xref = out.size()
    // Entry 0 is the required free entry, so the table counts one more than the objects. Each
    // offset is padded to ten digits, as xref lines need a fixed width.
    out.write("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n".toByteArray())
    offsets.forEach { out.write("%010d 00000 n \n".format(it).toByteArray()) }
    out.write("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n".toByteArray())
    file.parentFile?.mkdirs()
    file.writeBytes(out.toByteArray())
    return file
}
