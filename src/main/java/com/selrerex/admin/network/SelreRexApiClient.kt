package com.selrerex.admin.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class SelreRexApiClient {

    val client = HttpClient {
        configureClient(this)
    }

    /**
     * This block must stay below the client property: Kotlin runs initializers in source order, so
     * placed earlier the client would still be null here.
     */
    init {
        // Every outgoing request passes through this interceptor before it is sent
        client.plugin(HttpSend).intercept { request ->
            execute(request)
        }
    }

    // ==================== AUTH FLOW ====================

    /**
     * Request an OTP
     */
    suspend fun requestOtp(request: OtpRequest): OtpResponse {
        return client.post("auth/request-otp/") {
            // The JSON content type tells the serializer how to encode the body set below.
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    /**
     * Verify an OTP
     */
    suspend fun verifyOtp(request: VerifyOtpRequest): AuthResponse {
        return client.post("auth/verify-otp/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    /**
     * Pair a display using a pairing code
     */
    suspend fun pairDisplay(code: String): AuthResponse {
        return client.post("auth/pair-display/") {
            contentType(ContentType.Application.Json)
            // The code is wrapped in PairDisplayRequest so the server receives a JSON object, not
            // a bare string.
            setBody(PairDisplayRequest(code = code))
        }.body()
    }

    // ==================== COGNITO AUTH ====================

    /**
     * Authenticate with AWS Cognito
     */
    suspend fun cognitoLogin(request: CognitoLoginRequest): CognitoLoginResponse {
        return client.post("auth/cognito-login/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    /**
     * Generate a pairing code for a restaurant's display
     */
    suspend fun generateDisplayPairingCode(restaurantId: String): DisplayPairingCodeResponse {
        // restaurantId goes into the path unescaped, so it must not contain '/' or '?'.
        return client.post("restaurants/$restaurantId/display-pairing-code/").body()
    }

    /**
     * Get current user profile
     */
    suspend fun getUserProfile(): UserProfile {
        return client.get("auth/user/").body()
    }
}
