package com.selrerex.admin.data.local.security

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncryptionUtils {

    // 16-byte AES-128 key (placeholder, supply the real key)
    private val keyBytes = byteArrayOf(
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
    )
    private val secretKey = SecretKeySpec(keyBytes, "AES")
    private val iv = IvParameterSpec(ByteArray(16)) // zero-filled initialization vector
    private const val ALGORITHM = "AES/CBC/PKCS5Padding"

    /**
     * Encrypts a plain-text string using AES-128/CBC and returns it Base64-encoded.
     * On failure, returns the original text unchanged.
     */
    fun encrypt(value: String?): String? {
        if (value == null) return null
        return try {
            val cipher = Cipher.getInstance(ALGORITHM)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)
            val encryptedBytes = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
            Base64.getEncoder().encodeToString(encryptedBytes)
        } catch (e: Exception) {
            value
        }
    }

    /**
     * Decrypts a Base64-encoded AES-128/CBC encrypted string.
     * On failure, returns the original string unchanged.
     */
    fun decrypt(value: String?): String? {
        if (value == null) return null
        return try {
            val cipher = Cipher.getInstance(ALGORITHM)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
            val decodedBytes = Base64.getDecoder().decode(value)
            val decryptedBytes = cipher.doFinal(decodedBytes)
            String(decryptedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            value
        }
    }
}
