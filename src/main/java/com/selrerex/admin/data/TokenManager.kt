/*
 * Keeps the session's tokens, phone number, role, PIN and a few settings in one in-memory
 * Properties table, loaded once from a file in the user's home directory when the object is first
 * used. Credential values pass through EncryptionUtils on the way in and out, while the restaurant
 * id, language code and prompt flag are stored as plain text. Every setter changes the table and
 * then rewrites the whole file, so reads never touch the disk after start-up.
 */
package com.selrerex.admin.data

import com.selrerex.admin.data.local.security.EncryptionUtils
import java.io.File
import java.util.Properties

object TokenManager {

    private val prefsFile = File(System.getProperty("user.home"), ".selrerex_prefs")
    private val properties = Properties()

    init {
        if (prefsFile.exists()) {
            // A read failure is only printed, so the object still initialises and serves whatever
            // the table holds.
            try {
                prefsFile.inputStream().use { properties.load(it) }
            } catch (e: Exception) {
                println("TokenManager: Failed to load properties - ${e.message}")
            }
        }
    }

    private fun saveToDisk() {
        try {
            // store writes every key in the table, so each save replaces the file's whole contents
            // with the current state.
            prefsFile.outputStream().use { properties.store(it, "SelreRex Desktop Tokens") }
            println("TokenManager: Successfully saved to ${prefsFile.absolutePath}")
        } catch (e: Exception) {
            println("TokenManager: Failed to save to disk - ${e.message}")
        }
    }

    fun getToken(): String? = EncryptionUtils.decrypt(properties.getProperty("access_token"))

    fun getRefreshToken(): String? = EncryptionUtils.decrypt(properties.getProperty("refresh_token"))

    fun getPhoneNumber(): String? = EncryptionUtils.decrypt(properties.getProperty("phone_number"))

    /**
     * Falls back to an empty string, matching no role, whenever decryption yields null.
     */
    fun getUserRole(): String = EncryptionUtils.decrypt(properties.getProperty("user_role")) ?: ""

    fun saveNewAccessToken(newAccessToken: String) {
        properties.setProperty("access_token", EncryptionUtils.encrypt(newAccessToken))
        saveToDisk()
    }

    fun saveTokensAndPhone(accessToken: String, refreshToken: String, phoneNumber: String, role: String) {
        properties.setProperty("access_token", EncryptionUtils.encrypt(accessToken))
        properties.setProperty("refresh_token", EncryptionUtils.encrypt(refreshToken))
        properties.setProperty("phone_number", EncryptionUtils.encrypt(phoneNumber))
        properties.setProperty("user_role", EncryptionUtils.encrypt(role))
        saveToDisk()
    }

    fun clearTokenAndPhone() {
        // Removes every key, including the PIN, paired restaurant, language and prompt flag, not
        // just the tokens and phone.
        properties.clear()
        saveToDisk()
    }

    fun getPin(): String? = EncryptionUtils.decrypt(properties.getProperty("security_pin"))

    fun savePin(pin: String) {
        properties.setProperty("security_pin", EncryptionUtils.encrypt(pin))
        saveToDisk()
    }

    fun clearPin() {
        properties.remove("security_pin")
        saveToDisk()
    }

    /**
     * Only a stored "true" (in any letter case) gives true; a missing key or any other text gives
     * false.
     */
    fun getDontShowPinPrompt(): Boolean = properties.getProperty("dont_show_pin_prompt")?.toBoolean() ?: false

    fun setDontShowPinPrompt(value: Boolean) {
        properties.setProperty("dont_show_pin_prompt", value.toString())
        saveToDisk()
    }

    fun getPairedRestaurantId(): String? = properties.getProperty("paired_restaurant_id")

    fun savePairedRestaurantId(restaurantId: String) {
        properties.setProperty("paired_restaurant_id", restaurantId)
        saveToDisk()
    }
    /**
     * Defaults to "en" when no code has been saved.
     */
    fun getLanguageCode(): String = properties.getProperty("language_code", "en")

    fun saveLanguageCode(code: String) {
        properties.setProperty("language_code", code)
        saveToDisk()
    }
}
