package com.selrerex.admin.network

import co.touchlab.kermit.Logger as KermitLogger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

open class SelreRexApiClient(
    private val baseUrl: String = TokenManager.BASE_URL,
    private val tokenManager: TokenManager = TokenManager()
) {
    private val client = HttpClient {
        install(HttpTimeout) {
            requestTimeoutMillis = 30_000
            connectTimeoutMillis = 30_000
            socketTimeoutMillis = 60_000
        }
        install(ContentNegotiation) {
            json(Json {
                ignoreUnknownKeys = true
                isLenient = true
                encodeDefaults = true
                // Null properties are left out of request bodies instead of being sent as JSON
                // null.
                explicitNulls = false
            })
        }

        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    KermitLogger.d { message }
                }
            }
            level = LogLevel.HEADERS
            // At HEADERS level every header is logged, so the bearer token is masked in the
            // output.
            sanitizeHeader { header -> header.equals(HttpHeaders.Authorization, ignoreCase = true) }
        }

        install(Auth) {
            bearer {
                loadTokens {
                    val access = tokenManager.getAccessToken()
                    val refresh = tokenManager.getRefreshToken()
                    // Both tokens must be present. If either is missing, no Authorization header
                    // is sent.
                    if (access != null && refresh != null) {
                        BearerTokens(access, refresh)
                    } else null
                }

                refreshTokens {
                    KermitLogger.d { "Refreshing access token..." }
                    // With no refresh token stored, the 401 response is returned to the caller
                    // unchanged.
                    val refresh = tokenManager.getRefreshToken() ?: return@refreshTokens null

                    val response = client.post("${baseUrl}api/token/token/refresh/") {
                        contentType(ContentType.Application.Json)
                        setBody(RefreshRequest(refresh))
                        // Marks this call so the Auth plugin neither attaches a bearer token to it
                        // nor tries to refresh when it gets a 401. Without the mark, a rejected
                        // refresh would start another refresh inside itself.
                        markAsRefreshTokenRequest()
                    }

                    // Only 200 counts as success. Any other status, including other 2xx codes,
                    // clears the stored tokens.
                    if (response.status == HttpStatusCode.OK) {
                        val newTokens = response.body<RefreshResponse>()
                        tokenManager.updateTokens(newTokens.access, newTokens.refresh)
                        KermitLogger.d { "Token refreshed successfully" }
                        BearerTokens(newTokens.access, newTokens.refresh)
                    } else {
                        KermitLogger.w { "Failed to refresh token: ${response.status}" }
                        // A rejected refresh token is wiped, so loadTokens returns null from then
                        // on and requests go out without credentials until new tokens are stored.
                        tokenManager.clearTokens()
                        null
                    }
                }
            }
        }
    }

    // Expense Templates
    suspend fun updateExpenseTemplate(
        restaurantId: String,
        templateId: Long,
        template: RecurringExpenseTemplate
    ): RecurringExpenseTemplate {
        return client.put("restaurants/$restaurantId/expense-templates/$templateId/") {
            contentType(ContentType.Application.Json)
            setBody(template)
        }.body()
    }

    suspend fun deleteExpenseTemplate(restaurantId: String, templateId: Long) {
        client.delete("restaurants/$restaurantId/expense-templates/$templateId/")
    }

    suspend fun getProfitAnalytics(
        restaurantId: String,
        startDate: String? = null,
        endDate: String? = null
    ): ProfitAnalyticsReport {
        return client.get("restaurants/$restaurantId/reports/analytics/") {
            // Each date is added only when it is non-null, so an omitted bound sends no query
            // parameter at all.
            startDate?.let { parameter("start_date", it) }
            endDate?.let { parameter("end_date", it) }
        }.body()
    }

    // Loyalty
    suspend fun getLoyaltyConfig(restaurantId: String): LoyaltyConfig {
        return client.get("restaurants/$restaurantId/loyalty/config/").body()
    }

    suspend fun updateLoyaltyConfig(restaurantId: String, config: LoyaltyConfig): LoyaltyConfig {
        return client.put("restaurants/$restaurantId/loyalty/config/") {
            contentType(ContentType.Application.Json)
            setBody(config)
        }.body()
    }

    suspend fun getLoyaltyBalance(
        restaurantId: String,
        phone: String? = null,
        email: String? = null
    ): LoyaltyBalance {
        return client.get("restaurants/$restaurantId/loyalty/balance/") {
            phone?.let { parameter("phone", it) }
            email?.let { parameter("email", it) }
        }.body()
    }
}
