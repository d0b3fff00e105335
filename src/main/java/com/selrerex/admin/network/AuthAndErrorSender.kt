package com.selrerex.admin.network

import com.selrerex.admin.data.TokenManager

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.encodedPath
import io.ktor.http.isSuccess

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Attaches the token and turns non-success responses into exceptions.
 */
internal suspend fun authAndErrorSender(
    sender: Sender,
    builder: HttpRequestBuilder
): HttpClientCall {
    val token = TokenManager.getToken()
    // Substring match: any path containing these is sent without the token.
    val isAuthPath = builder.url.encodedPath.contains("auth/request-otp") ||
            builder.url.encodedPath.contains("auth/verify-otp") ||
            builder.url.encodedPath.contains("auth/pair-display") ||
            builder.url.encodedPath.contains("auth/cognito-login")

    if (!token.isNullOrEmpty() && !isAuthPath) {
        // Removing first leaves one Authorization header, replacing any caller-set value.
        builder.headers.remove(HttpHeaders.Authorization)
        builder.headers.append(HttpHeaders.Authorization, "Bearer $token")
    }

    val originalCall = sender.execute(builder)
    val response = originalCall.response

    if (response.status.isSuccess()) {
        return response.call
    } else {
        // Parse the raw error body
        val rawBody = try { response.bodyAsText() } catch (e: Exception) { "" }
        val specificMessage = try {
            // Non-JSON bodies throw here and yield null; arrays parse but are skipped below.
            val rootElement = Json.parseToJsonElement(rawBody)
            if (rawBody.trim().startsWith("{")) {
                val obj = rootElement.jsonObject
                // First present non-null key wins: error, then detail, then message.
                obj["error"]?.jsonPrimitive?.contentOrNull ?:
                obj["detail"]?.jsonPrimitive?.contentOrNull ?:
                obj["message"]?.jsonPrimitive?.contentOrNull
            } else {
                null
            }
        } catch (e: Exception) { null }

        // Clean specific human-readable message based on HTTP status or raw message
        val cleanMessage = specificMessage ?: when (response.status.value) {
            401, 403 -> "Session expired or unauthorized. Please login again."
            404 -> "Requested service not found."
            500 -> "A server error occurred. Please try again later."
            else -> if (rawBody.isNotBlank() && rawBody.length < 150) rawBody else "Connection error (${response.status.value})."
        }

        // The message is the one shown; e.g. a 418 with an empty body gives "Connection error
        // (418).".
        // A 4xx, the server's refusal, carries Ktor's ClientRequestException as its cause, so callers
        // can tell it from a lost connection.
        throw Exception(cleanMessage, if (response.status.value in 400..499) ClientRequestException(response, rawBody) else null)
    }
}
