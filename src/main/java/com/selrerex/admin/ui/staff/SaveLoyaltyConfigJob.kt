/*
 * Sends the loyalty form's current values through the API client and copies the server's returned
 * values back into the same states. It also drives the saving flag and the success and error
 * messages that the UI reads.
 */
package com.selrerex.admin.ui.staff

import androidx.compose.runtime.MutableState
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.LoyaltyConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal suspend fun saveLoyaltyConfig(
    apiClient: SelreRexApiClient,
    restaurantId: String,
    saving: MutableState<Boolean>,
    errorMsg: MutableState<String?>,
    successMsg: MutableState<String?>,
    loyaltyEnabled: MutableState<Boolean>,
    pointsEarnRatio: MutableState<String>,
    pointsRedeemRatio: MutableState<String>,
    minPointsToRedeem: MutableState<String>,
    maxRedemptionPercentage: MutableState<String>
) {
    try {
        saving.value = true
        errorMsg.value = null
        successMsg.value = null
        // Only minPointsToRedeem is parsed, and blank or non-numeric text such as "abc" becomes 0.
        // The other fields go out as the strings that were entered.
        val config = LoyaltyConfig(
            isEnabled = loyaltyEnabled.value,
            pointsEarnRatio = pointsEarnRatio.value,
            pointsRedeemRatio = pointsRedeemRatio.value,
            minPointsToRedeem = minPointsToRedeem.value.toIntOrNull() ?: 0,
            maxRedemptionPercentage = maxRedemptionPercentage.value
        )
        val result = apiClient.updateLoyaltyConfig(restaurantId, config)
        // Update state with returned values
        loyaltyEnabled.value = result.isEnabled
        pointsEarnRatio.value = result.pointsEarnRatio
        pointsRedeemRatio.value = result.pointsRedeemRatio
        // The returned integer is turned back into text, so an entry like 007 shows as 7 after a
        // save.
        minPointsToRedeem.value = result.minPointsToRedeem.toString()
        maxRedemptionPercentage.value = result.maxRedemptionPercentage
        successMsg.value = "Configuration saved successfully!"
        // Saving stays true through this 3 s pause, because the finally block runs only after it.
        delay(3000)
        successMsg.value = null
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation from being reported as a save failure.
        throw e
    } catch (e: Exception) {
        errorMsg.value = "Failed to save configuration: ${e.message}"
    } finally {
        saving.value = false
    }
}
