package com.selrerex.admin.ui.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.savedstate.read
import com.selrerex.admin.ui.viewmodels.GlobalNotificationViewModel
import org.koin.compose.koinInject

/**
 * Live updates for the whole window: the notification view model follows the restaurant of the
 * open screen (its order socket stores new and changed orders, which the order screens show) and
 * its staff calls are shown over every screen until dismissed or expired.
 */
@Composable
fun LiveUpdatesOverlay(navController: NavHostController) {
    val notifications = koinInject<GlobalNotificationViewModel>()
    val entry by navController.currentBackStackEntryAsState()
    val restaurantId = entry?.arguments?.read { getStringOrNull("restaurantId") }
    LaunchedEffect(restaurantId) {
        restaurantId?.let { notifications.connectToRestaurant(it) }
    }
    val staffCallMessage by notifications.staffCallMessage.collectAsState()
    staffCallMessage?.let { message ->
        Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.TopCenter) {
            Card(colors = CardDefaults.cardColors(containerColor = Color(0xFFFFF3E0))) {
                Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(message, color = Color.Black)
                    TextButton(onClick = { notifications.clearMessage() }) { Text("Dismiss") }
                }
            }
        }
    }
}
