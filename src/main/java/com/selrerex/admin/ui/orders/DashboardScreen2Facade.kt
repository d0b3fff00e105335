package com.selrerex.admin.ui.orders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selrerex.admin.network.Restaurant
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardUiState

/**
 * The restaurant dashboard's state accessors and subscription banner, in the object form that the
 * dashboard files call; the banner and its state are those of DashboardScreen2.kt.
 */
internal object DashboardScreen2 {
    fun getIntValue(state: MutableState<Int>): Int = state.value

    fun setIntValue(state: MutableState<Int>, value: Int) {
        state.value = value
    }

    fun getStringValue(state: MutableState<String>): String = state.value

    fun setValue(state: MutableState<String>, value: String) {
        state.value = value
    }

    fun resetFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    fun uiStateOf(state: State<RestaurantDashboardUiState>): RestaurantDashboardUiState = state.value

    fun subscriptionStateOf(restaurant: Restaurant?): SubscriptionStatus? = computeSubscriptionState(restaurant)

    @Composable
    fun SubscriptionBanner(state: SubscriptionStatus, onUpgradeClick: () -> Unit) {
        com.selrerex.admin.ui.orders.SubscriptionBanner(state = state, onClick = onUpgradeClick)
    }
}
