/*
 * Shows four cards in the Settings list, each setting a string key that picks which management
 * screen opens in a near full-screen dialog over Settings. That key is the only state: a card's
 * click writes it, and closing the dialog puts it back to null, which removes the dialog. Closing
 * happens through the close button, through dismissing, or through the receipt screen's back
 * action.
 */
package com.selrerex.admin.ui.orders.staff

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.RestaurantMenu
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.ui.orders.TeamScreen
import com.selrerex.admin.ui.orders.UpiManagementScreen
import com.selrerex.admin.ui.staff.DisplayCardContent
import com.selrerex.admin.ui.staff.ReceiptSettingsScreen
import com.selrerex.admin.ui.staff.StaffScreen
import shim.columnContent

/**
 * The General tab's entries for the staff, chefs, UPI and receipt settings screens, which nothing else
 * opens; each opens over the Settings screen and closes back to it.
 */
@Composable
fun StaffUpiReceiptCards(restaurantId: String) {
    // Holds the open screen's key, one of STAFF, CHEFS, UPI or RECEIPT, or null while no dialog
    // shows. Because it is remembered, it survives recomposition.
    val openScreen = remember { mutableStateOf<String?>(null) }
    SubScreenCard(Icons.Default.People, "Staff & Attendance", "Staff list, attendance, hours and wages") { openScreen.value = "STAFF" }
    SubScreenCard(Icons.Default.RestaurantMenu, "Chefs", "The chefs who sign in at Kitchen") { openScreen.value = "CHEFS" }
    SubScreenCard(Icons.Default.Payment, "UPI IDs", "Payment UPI IDs and the active one") { openScreen.value = "UPI" }
    SubScreenCard(Icons.Default.Receipt, "Receipt Settings", "Receipt lines, layout and footer") { openScreen.value = "RECEIPT" }
    // Returns early once the cards are drawn, so the dialog is composed only while a key is set.
    val screen = openScreen.value ?: return
    val close = { openScreen.value = null }
    // With the platform default width turned off, the dialog is not held to the standard dialog
    // width, and the Surface takes 92% of the available width and height.
    Dialog(onDismissRequest = close, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(modifier = Modifier.fillMaxSize(0.92f)) {
            Box(modifier = Modifier.fillMaxSize()) {
                Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                    // Any key other than the first three falls through to the receipt screen,
                    // which is the only screen handed close, as onBack.
                    when (screen) {
                        // The staff screen lays its tabs out in one column, so it scrolls here.
                        "STAFF" -> Column(modifier = Modifier.verticalScroll(rememberScrollState())) { StaffScreen(restaurantId) }
                        "CHEFS" -> TeamScreen(restaurantId)
                        // The OTPs for adding and deleting an ID go to the signed-in owner's phone.
                        "UPI" -> UpiManagementScreen(restaurantId, TokenManager.getPhoneNumber().orEmpty())
                        else -> ReceiptSettingsScreen(restaurantId, onBack = close)
                    }
                }
                // The close button is drawn after the content in the Box, so it sits over the
                // top-right corner. The receipt screen gets no close button, since its onBack
                // already closes the dialog.
                if (screen != "RECEIPT") {
                    IconButton(onClick = close, modifier = Modifier.align(Alignment.TopEnd)) {
                        Icon(Icons.Default.Close, contentDescription = "Close")
                    }
                }
            }
        }
    }
}

/**
 * Draws one full-width clickable card per screen. Its body is DisplayCardContent with the given
 * icon, title and subtitle, passed through columnContent.
 */
@Composable
private fun SubScreenCard(icon: ImageVector, title: String, subtitle: String, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth(), content = columnContent(DisplayCardContent(false, icon, title, subtitle)))
}
