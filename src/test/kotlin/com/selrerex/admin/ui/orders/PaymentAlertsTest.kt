package com.selrerex.admin.ui.orders

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import com.selrerex.admin.testutil.ApiStandIn
import com.selrerex.admin.ui.app.App
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import stubs.server.OrderRec
import stubs.server.PaymentAlertRec
import stubs.server.Place
import stubs.server.RestaurantRec
import stubs.server.TableRec
import stubs.server.locked
import stubs.server.newId
import stubs.server.push
import stubs.server.wire

/**
 * Payment alerts from the order socket on the Tables tab, from the program's start against the API
 * stand-in: they show as they arrive and a resolved one goes away, without reopening the tab.
 */
@OptIn(ExperimentalTestApi::class)
class PaymentAlertsTest {

    companion object {
        @JvmStatic
        @BeforeAll
        fun startApp() = ApiStandIn.startApp("alerts-home").also { ApiStandIn.resetSettings() }
    }

    private fun ComposeUiTest.shown(text: String) = onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun `a payment alert shows on the open Tables tab as it arrives and goes once resolved`() = runComposeUiTest {
        val phone = "+919876530001"
        val restaurantId = locked {
            val info = RestaurantRec(newId().toString(), "Spice Hut", ownerPhoneNumber = phone)
            places[info.id] = Place(info, userFor(phone).id).apply {
                tables += TableRec("t1", "T1", "u-t1", info.name, isOccupied = true)
                orders += OrderRec("o1", null, currentStatus = status("Pending"), orderType = "Dine In", tableIdentifier = "T1", totalAmount = "40.00", restaurantId = info.id)
            }
            RestaurantRec(newId().toString(), "Green Leaf", ownerPhoneNumber = phone).let { places[it.id] = Place(it, userFor(phone).id) }
            info.id
        }
        ApiStandIn.signIn(phone, "OWNER")
        setContent { App() }
        waitUntil(timeoutMillis = 30_000) { shown("Green Leaf") }
        onNodeWithText("Spice Hut").performClick()
        waitUntil(timeoutMillis = 10_000) { shown("Menu Setup") }
        onNode(hasText("Tables") and hasClickAction()).performClick()
        waitUntil(timeoutMillis = 10_000) { shown("Total: ₹40.0") }

        // A UPI payment the server could not match (as the stand-in's 'upi' console command sends it).
        val alert = PaymentAlertRec(newId(), "UPI payment of 40.00 received", "40.00", restaurantId = restaurantId)
        locked { places.getValue(restaurantId).paymentAlerts += alert }
        val collision = buildJsonObject { put("type", "payment.collision"); put("alert", wire.encodeToJsonElement(PaymentAlertRec.serializer(), alert)) }
        // Sent until the socket, which the app opens for the restaurant after a short wait, delivers it.
        waitUntil(timeoutMillis = 15_000) {
            if (!shown(alert.body)) runBlocking { push(restaurantId, collision) }
            shown(alert.body)
        }

        // Resolved elsewhere, e.g. on another device.
        locked { places.getValue(restaurantId).paymentAlerts.clear() }
        runBlocking { push(restaurantId, buildJsonObject { put("type", "payment.alert_resolved"); put("alert_id", alert.id) }) }
        waitUntil(timeoutMillis = 10_000) { !shown(alert.body) }
    }
}
