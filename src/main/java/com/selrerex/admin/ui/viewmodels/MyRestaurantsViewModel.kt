/*
 * Loads the signed-in user's restaurants and exposes the outcome as observable UI state.
 * Construction and refresh both run the same fetch: it marks loading, picks the staff or owner
 * endpoint from the stored role, then writes back the list, an error text or a login flag. Every
 * state change goes through updateUiState, whose transform may run more than once when a retry
 * happens, so transforms must only build a new copy.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.e.w
import androidx.e.x

import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.network.SelreRexApiClient

import kotlinx.coroutines.CancellableContinuation.a
import kotlinx.coroutines.a.S
import kotlinx.coroutines.a.U
import kotlinx.coroutines.a.h

class MyRestaurantsViewModel(private val apiClient: SelreRexApiClient) : w() {

    private val _uiState = U.a(MyRestaurantsUiState())
    val uiState: S<MyRestaurantsUiState> = h.a(_uiState)

    init {
        // Auto-fetch on initialization
        fetchMyRestaurants()
    }

    // Manually triggers a reload
    fun refresh() {
        fetchMyRestaurants()
    }

    // Replaces the state with compare-and-set, retrying until no concurrent change interferes
    private inline fun updateUiState(transform: (MyRestaurantsUiState) -> MyRestaurantsUiState) {
        while (true) {
            val current = _uiState.c()
            val next = transform(current)
            if (_uiState.a(current, next)) return
        }
    }

    private fun fetchMyRestaurants() {
        a.a(x.a(this)) {
            // Clearing error here hides an earlier failure message while the reload is in flight.
            updateUiState { it.copy(isLoading = true, error = null) }

            try {
                val role = TokenManager.getUserRole()
                println("MyRestaurantsViewModel: Fetching restaurants for role: $role")
                // Only the exact string STAFF selects the staff endpoint; any other role value
                // falls through to the owner list.
                val restaurants = if (role == "STAFF") {
                    apiClient.getMyStaffRestaurants()
                } else {
                    apiClient.getMyRestaurants()
                }
                println("MyRestaurantsViewModel: Fetched ${restaurants.size} restaurants")
                updateUiState { state ->
                    state.copy(
                        restaurants = restaurants,
                        isLoading = false
                    )
                }
            } catch (e: Exception) {
                println("MyRestaurantsViewModel: fetch failed - ${e.message}")
                // A 401 is detected only from the exception message text; it clears the stored
                // token and phone and sets navigateToLogin, leaving error null.
                if (e.message?.contains("401") == true) {
                    TokenManager.clearTokenAndPhone()
                    // isLoading is reset as well, so the screen does not stay in its loading
                    // state.
                    updateUiState { it.copy(isLoading = false, navigateToLogin = true) }
                } else {
                    updateUiState {
                        // The message is interpolated as-is, so an exception without a message
                        // shows "Network error: null".
                        it.copy(
                            isLoading = false,
                            error = "Network error: ${e.message}"
                        )
                    }
                }
            }
        }
    }
}
