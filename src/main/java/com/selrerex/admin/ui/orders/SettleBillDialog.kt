/*
 * Keeps all of the bill's state in this function and hands the same state objects to
 * BillingSummaryContent and GuestSearchContent. What those pieces write (discount, payable, guest
 * lookup, points, payment method, errors) is therefore exactly what settle and the buttons read.
 * Settling runs on the composition's coroutine scope: link the phone if one is given, confirm the
 * payment, print if asked, then close. The file-wide unchecked-cast suppression covers the
 * nullable states handed on under non-null state types.
 */
@file:Suppress("UNCHECKED_CAST")

package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.network.LoyaltyBalance
import com.selrerex.admin.network.LoyaltyConfig
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.ui.viewmodels.TablesViewModel
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import shim.composable

/**
 * Settles a table's bill: the billing summary (BillingSummaryContent: loyalty, payment method) with
 * "Confirm Settlement" and "Confirm & Print" (GuestSearchContent, which also links the looked-up guest's
 * phone to the order). Settling confirms the payment with the chosen method.
 */
@Composable
internal fun SettleBillDialog(order: OrderWithItems, viewModel: TablesViewModel, onDismiss: () -> Unit) {
    // Taken from Koin; it is shared with the summary for its loyalty calls and used by settle for
    // the phone link and the payment confirmation.
    val client: SelreRexApiClient = koinInject()
    val scope = rememberCoroutineScope()
    val discount = remember { mutableStateOf(0.0) }
    // Starts at the order's stored total; the summary receives it together with discount and can
    // change it.
    val payable = remember { mutableStateOf(order.order.totalAmount) }
    // The summary reads its subtotal from the order as the bill opened; a redemption reprices the live one.
    val billed = remember { order }
    val guestLookup = remember { mutableStateOf("") }
    val lookingUp = remember { mutableStateOf(false) }
    val loyaltyError = remember { mutableStateOf<String?>(null) } as MutableState<String>
    val balance = remember { mutableStateOf<LoyaltyBalance?>(null) } as MutableState<LoyaltyBalance>
    val config = remember { mutableStateOf<LoyaltyConfig?>(null) } as MutableState<LoyaltyConfig>
    val pointsInput = remember { mutableStateOf("") }
    val redeeming = remember { mutableStateOf(false) }
    val pointsRedeemed = remember { mutableStateOf(0) }
    // Sent to confirmPaymentStaff as it stands unless the summary changes it first.
    val paymentMethod = remember { mutableStateOf("CASH") }
    // True while a settlement runs; it disables Confirm Settlement and is passed to
    // GuestSearchContent for its own button.
    val settling = remember { mutableStateOf(false) }

    // The steps run in order and stop at the first throw: a failed phone link means the payment is
    // never confirmed. onDismiss runs only after every step succeeded, so on failure the dialog
    // stays open with the message in loyaltyError.
    fun settle(phone: String?, print: Boolean) {
        scope.launch {
            settling.value = true
            try {
                if (phone != null) client.addLoyaltyPhone(order.order.id, phone)
                client.confirmPaymentStaff(order.order.id, paymentMethod.value)
                if (print) viewModel.printOrderReceipt(order)
                onDismiss()
            } catch (e: Exception) {
                setLoyaltyError(loyaltyError, "Settlement failed: ${e.message}")
            } finally {
                // Also runs on success, after onDismiss has already been called.
                settling.value = false
            }
        }
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Settle Bill") },
        text = {
            composable(
                BillingSummaryContent(
                    billed, discount, payable, guestLookup, lookingUp, scope, client, order.order.restaurantId,
                    loyaltyError, balance, config, pointsInput, redeeming, pointsRedeemed, paymentMethod,
                )
            )()
        },
        confirmButton = {
            Row {
                // Settles with no phone and no receipt.
                TextButton(onClick = { settle(null, false) }, enabled = !settling.value) { Text("Confirm Settlement") }
                // Its callback settles with the guest's phone and prints the receipt; the
                // callback's second argument is ignored.
                composable(
                    GuestSearchContent({ phone, _ -> settle(phone, true) }, settling.value, guestLookup, pointsRedeemed, loyaltyError)
                )()
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}
