/*
 * Draws a 600 by 820 white receipt image in AWT: a centered bold title, the QR bitmap scaled into
 * a 512 pixel square, a logo if one of several resource paths yields one, and a gray watermark,
 * then converts the result back to a Compose ImageBitmap.
 */
package com.selrerex.admin.util

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toAwtImage
import androidx.compose.ui.graphics.toComposeImageBitmap
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.InputStream
import javax.imageio.ImageIO

object ReceiptImageRenderer {

    fun renderReceipt(qrBitmap: ImageBitmap, title: String): ImageBitmap {
        val qrImage = qrBitmap.toAwtImage()

        // Strip the "Table:" prefix if present
        val cleanTitle = if (title.startsWith("Table:")) {
            // For example, "Table: 12" becomes "12"; titles without the prefix are drawn
            // unchanged.
            title.substringAfter("Table:").trim()
        } else {
            title
        }

        val width = 600
        val height = 820

        val graphics2D = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB).apply {
            val g2 = createGraphics()
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
            g2.color = Color.WHITE
            g2.fillRect(0, 0, width, height)

            // Draw Title
            g2.color = Color.BLACK
            g2.font = Font("SansSerif", Font.BOLD, 36)
            val titleWidth = g2.fontMetrics.stringWidth(cleanTitle)
            // Centers the title on a baseline at y 60; a title wider than 600 pixels gets a
            // negative x and is clipped on both sides.
            g2.drawString(cleanTitle, (width - titleWidth) / 2, 60)

            // Draw QR Code
            g2.drawImage(qrImage, 44, 90, 512, 512, null)

            // Draw Logo
            var logoHeightTotal: Int = 0
            // Any failure while loading or drawing the logo is printed and skipped, which leaves
            // logoHeightTotal at 0.
            try {
                // Try several resource locations, first through the class loader, then through the class
                val rendererClass = this@ReceiptImageRenderer.javaClass
                // Class loader paths take no leading slash, while Class.getResourceAsStream needs
                // one to resolve from the root; the first non-null stream is used.
                var inputStream: InputStream? = rendererClass.classLoader.getResourceAsStream("drawable/ic_chef_orders_logo.png")
                if (inputStream == null) {
                    inputStream = rendererClass.classLoader.getResourceAsStream("composeResources/cheflabsandroid.app.generated.resources/drawable/ic_chef_orders_logo.png")
                }
                if (inputStream == null) {
                    inputStream = rendererClass.getResourceAsStream("/drawable/ic_chef_orders_logo.png")
                }
                if (inputStream == null) {
                    inputStream = rendererClass.getResourceAsStream("/composeResources/cheflabsandroid.app.generated.resources/drawable/ic_chef_orders_logo.png")
                }

                // ImageIO.read returns null for unreadable data, which skips the logo, and use
                // closes the stream either way.
                val logo = inputStream?.use { ImageIO.read(it) }
                if (logo != null) {
                    // Rescale logo to fit within a target box height of 60
                    val targetHeight: Int = 60
                    // Scales by height only, which keeps the aspect ratio: a 200 by 100 logo gives
                    // scale 0.6 and a 120 by 60 box.
                    val scale = targetHeight.toFloat() / logo.height.toFloat()
                    val targetWidth: Int = (logo.width * scale).toInt()
                    
                    val logoX: Int = (width - targetWidth) / 2
                    // Puts the logo 20 pixels below the bottom of the QR code, which ends at 90 +
                    // 512 = 602.
                    val logoY: Int = 622

                    g2.drawImage(logo, logoX, logoY, targetWidth, targetHeight, null)
                    logoHeightTotal = targetHeight
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Draw Text
            g2.font = Font("SansSerif", Font.PLAIN, 20)
            g2.color = Color.GRAY
            val watermarkText = "Powered by Kitchen Hub App"
            val textWidth = g2.fontMetrics.stringWidth(watermarkText)
            // The baseline is 657 without a logo and 717 with one, which is just below the logo's
            // bottom at 682.
            g2.drawString(watermarkText, (width - textWidth) / 2, logoHeightTotal + 622 + 35)

            g2.dispose()
        }

        return graphics2D.toComposeImageBitmap()
    }
}
