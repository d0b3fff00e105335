/*
 * Draws a QR image onto a white RGB card with its label centred in a band beneath it, and returns
 * the card as a Compose bitmap.
 */
package com.selrerex.admin.util.qr

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toAwtImage
import androidx.compose.ui.graphics.toComposeImageBitmap
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage

/**
 * Puts a QR code on a white card with its label centred underneath, as table QR cards are copied,
 * saved and printed.
 */
object BrandedQrRenderer {
    private const val PADDING = 24
    private const val LABEL_HEIGHT = 48

    fun renderBrandedQr(qrBitmap: ImageBitmap, label: String): ImageBitmap {
        val qr = qrBitmap.toAwtImage()
        val width = qr.width + 2 * PADDING
        // For a 512 by 512 QR the card is 560 wide and 608 high: 24 of padding on each side plus a
        // 48-high label band.
        val height = qr.height + 2 * PADDING + LABEL_HEIGHT
        val card = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val graphics = card.createGraphics()
        try {
            graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
            graphics.color = Color.WHITE
            graphics.fillRect(0, 0, width, height)
            graphics.drawImage(qr, PADDING, PADDING, null)
            graphics.color = Color.BLACK
            graphics.font = Font(Font.SANS_SERIF, Font.BOLD, 24)
            val metrics = graphics.fontMetrics
            // Centres the text's ascent-to-descent box vertically in the label band, which starts
            // just below the QR.
            val baseline = PADDING + qr.height + (LABEL_HEIGHT + metrics.ascent - metrics.descent) / 2
            // The x position centres the label's measured width across the whole card.
            graphics.drawString(label, (width - metrics.stringWidth(label)) / 2, baseline)
        } finally {
            // Disposed in finally so the graphics context is released even if drawing throws.
            graphics.dispose()
        }
        return card.toComposeImageBitmap()
    }
}
