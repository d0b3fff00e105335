/*
 * Encodes a byte array as standard Base64 text with '=' padding. Each loop pass reads up to three
 * bytes, splits their 24 bits into four 6-bit indexes into the alphabet, and pads with '=' when
 * the input runs out.
 */
package com.selrerex.admin.ui.format

object Base64Encoder {
    fun encode(bytes: ByteArray): String {
        val base64Chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
        val result = java.lang.StringBuilder()
        var i = 0
        while (i < bytes.size) {
            val b1 = bytes[i].toInt() and 0xFF
            // A missing trailing byte is marked -1 so the index steps below know to pad rather
            // than read past the end.
            val b2 = if (i + 1 < bytes.size) bytes[i + 1].toInt() and 0xFF else -1
            val b3 = if (i + 2 < bytes.size) bytes[i + 2].toInt() and 0xFF else -1

            val idx1 = b1 shr 2
            val idx2 = ((b1 and 0x03) shl 4) or (if (b2 != -1) b2 shr 4 else 0)
            // Example: the single byte 0x4D gives idx1=19 and idx2=16 ('T','Q'), and idx3 and idx4
            // are -1, so the output is "TQ==".
            val idx3 = if (b2 != -1) ((b2 and 0x0F) shl 2) or (if (b3 != -1) b3 shr 6 else 0) else -1
            val idx4 = if (b3 != -1) b3 and 0x3F else -1

            result.append(base64Chars[idx1])
            result.append(base64Chars[idx2])
            result.append(if (idx3 != -1) base64Chars[idx3] else '=')
            result.append(if (idx4 != -1) base64Chars[idx4] else '=')
            i += 3
        }
        return result.toString()
    }
}
