/*
 * Creates a 2048-bit RSA key pair on demand, exports the public key as PEM text, and signs strings
 * with SHA256withRSA using the private key. getPublicKeyPem must run before signData, because it
 * stores the pair that signing reads. Each call to it replaces that pair, so earlier public keys
 * stop matching new signatures. A session id is built once and reused.
 */
package com.selrerex.admin.ui.format

import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.Signature
import kotlin.random.Random

object RsaSigner {
    private var keyPair: KeyPair? = null
    private var devSessionId: String = ""

    fun generateDevSessionId(): String {
        if (devSessionId.isEmpty()) {
            val chars = "abcdefghijklmnopqrstuvwxyz0123456789"
            val random = Random.Default
            // "dev-" plus 12 random lowercase letters or digits. After the first call the cached
            // value is returned.
            devSessionId = "dev-" + (1..12).map { chars.random(random) }.joinToString("")
        }
        return devSessionId
    }

    fun getPublicKeyPem(): String {
        val keyGen = KeyPairGenerator.getInstance("RSA")
        keyGen.initialize(2048, SecureRandom())
        val kp = keyGen.generateKeyPair()
        keyPair = kp
        val pubBytes = kp.public.encoded
        val base64 = Base64Encoder.encode(pubBytes)
        // PEM body lines wrap at 64 characters.
        val segmented = base64.chunked(64).joinToString("\n")
        return "-----BEGIN PUBLIC KEY-----\n$segmented\n-----END PUBLIC KEY-----"
    }

    fun signData(data: String): String {
        val kp = keyPair ?: throw IllegalStateException("Keypair must be generated first")
        val signature = Signature.getInstance("SHA256withRSA")
        signature.initSign(kp.private)
        signature.update(data.encodeToByteArray())
        val signed = signature.sign()
        return Base64Encoder.encode(signed)
    }

    fun getStaffWifiName(): String {
        return "DemoKitchen_Staff_WiFi"
    }
}
