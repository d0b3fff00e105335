/*
 * Fetches the loyalty balance for the current query text and writes the outcome into the given
 * Compose states, so a screen can show progress, the result or an error.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.runtime.MutableState
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.LoyaltyBalance
import com.selrerex.admin.network.LoyaltyConfig

internal suspend fun searchGuest(
    client: SelreRexApiClient,
    restId: String,
    errorText: MutableState<String?>,
    query: MutableState<String>,
    balance: MutableState<LoyaltyBalance?>,
    rules: MutableState<LoyaltyConfig?>,
    loading: MutableState<Boolean>,
) {
    try {
        // The old error is cleared before the call, so no stale message shows while the lookup
        // runs.
        loading.value = true; errorText.value = null
        val result = client.getLoyaltyBalance(restId, query.value, null)
        balance.value = result; rules.value = result.rules
    } catch (e: Exception) { errorText.value = "Guest search failed: ${e.message}" }
    finally { loading.value = false }
}
