/*
 * Renders a small text button that, when tapped, launches a coroutine on the caller's scope. The
 * coroutine removes the guest's loyalty points for this order if the count is positive, then calls
 * onDone.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.network.SelreRexApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun RemoveLoyaltyPointsAction(
    scope: CoroutineScope,
    client: SelreRexApiClient,
    guestId: String,
    order: OrderWithItems,
    onDone: () -> Unit,
    pointsState: MutableState<Int>,
) {
    // The work runs on the passed scope, so it is not tied to this composable's recomposition.
    fun launchRemoval() {
        scope.launch {
            // With zero or negative points, no server call is made and onDone runs at once.
            if (pointsState.value > 0) {
                // If the removal fails, onDone is not called.
                try {
                    client.removeLoyaltyPoints(guestId, order.order.id)
                } catch (_: Exception) {
                    return@launch
                }
            }
            onDone()
        }
    }
    TextButton(
        onClick = { launchRemoval() },
    ) {
        Text("No thanks, remove", fontWeight = FontWeight.Normal, fontSize = 12.sp)
    }
}
