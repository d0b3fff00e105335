/*
 * Exercises SelreRexApiClient over HTTP against LocalApiServer: requesting an OTP, verifying it
 * and then listing restaurants with the returned token, and turning server error bodies into
 * exception messages. Tokens live in the process-wide TokenManager, so each test that depends on
 * them sets or clears them itself.
 */
package com.selrerex.admin.network

import com.selrerex.admin.data.TokenManager
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import kotlin.test.assertEquals
import kotlin.test.assertNull

class SelreRexApiClientTest {

    companion object {
        @JvmStatic
        @BeforeAll
        fun startServer() {
            LocalApiServer.ensureStarted()
        }
    }

    private val apiClient = SelreRexApiClient()

    @Test
    fun `requests an OTP without sending the stored token`() = runBlocking {
        // A token is stored first so the test can show that requestOtp leaves it out of the
        // request.
        TokenManager.saveTokensAndPhone("old-token", "", "+910000000000", "OWNER")

        val response = apiClient.requestOtp(OtpRequest("+919876543210", "STAFF_LOGIN"))

        assertEquals("OTP sent to +919876543210", response.message)
        assertNull(LocalApiServer.otpRequestAuthorization)
    }

    @Test
    fun `verifies an OTP and lists restaurants with the returned token`() = runBlocking {
        val auth = apiClient.verifyOtp(VerifyOtpRequest("+919876543210", LocalApiServer.VALID_OTP))
        // Saving the returned access token is what lets getRestaurants pass the server's bearer
        // check.
        TokenManager.saveTokensAndPhone(auth.accessToken!!, auth.refreshToken ?: "", "+919876543210", auth.userRole ?: "OWNER")

        val restaurants = apiClient.getRestaurants()

        assertEquals(listOf("Spice Hut"), restaurants.map { it.name })
        // The server's JSON has no address field, so it decodes as null.
        assertNull(restaurants.single().address)
    }

    @Test
    fun `a wrong OTP fails with the server's error message`() {
        val error = assertThrows<Exception> {
            runBlocking { apiClient.verifyOtp(VerifyOtpRequest("+919876543210", "000000")) }
        }
        assertEquals("Invalid OTP", error.message)
    }

    @Test
    fun `listing restaurants without a token fails with the server's detail`() {
        // With no token the server answers 401, and its detail text must become the exception
        // message.
        TokenManager.clearTokenAndPhone()
        val error = assertThrows<Exception> { runBlocking { apiClient.getRestaurants() } }
        assertEquals("Authentication credentials were not provided.", error.message)
    }
}
