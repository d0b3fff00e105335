/*
 * Runs one balance lookup as a suspending block. It sets loadingState and clears both error
 * states, then fetches the balance for restaurant.id and the current searchQuery text. It stores
 * the balance and its rules. Any Exception becomes a message in searchError, and loadingState is
 * reset in finally whether the call succeeds or fails.
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.ac

import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.LoyaltyBalance
import com.selrerex.admin.network.LoyaltyConfig
import com.selrerex.admin.network.Restaurant

import kotlinx.coroutines.CoroutineScope

internal class LoyaltyLookupCoroutine(
    private val apiClient: SelreRexApiClient,
    private val restaurant: Restaurant,
    private val loadingState: ac<Boolean>,
    private val searchError: ac<String>,
    private val lookupError: ac<String>,
    private val searchQuery: ac<String>,
    private val balanceState: ac<LoyaltyBalance>,
    private val rulesState: ac<LoyaltyConfig>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            setFlagValue(loadingState, true)
            setSearchError(searchError, null)
            setLookupError(lookupError, null)
            val balance = apiClient.getLoyaltyBalance(restaurant.id, getTextValue(searchQuery), null)
            setLoyaltyBalance(balanceState, balance)
            setLoyaltyConfig(rulesState, balance.rules)
        } catch (e: Exception) {
            // If the exception has no message, the text ends with the word null, because Kotlin
            // string concatenation prints a null as "null".
            setSearchError(searchError, "Guest search failed: " + e.message)
        } finally {
            setFlagValue(loadingState, false)
        }
    }
}
