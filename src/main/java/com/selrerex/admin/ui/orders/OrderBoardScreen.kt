/*
 * Renders a two-column order board: state.tokenAssignedOrders sit on the left under PREPARING and
 * state.readyOrders on the right under READY FOR PICKUP, and OrderTokenGrid draws both columns.
 * OrderBoardScreen gets a ChefViewModel from Koin for the given mode and recomposes whenever that
 * model's uiState flow emits. The back icon either pops navigation or, for the DISPLAY role, opens
 * a PIN dialog. When that dialog passes, TokenManager clears the stored token and phone and the
 * app goes to the login screen with its back stack emptied.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefViewModel
import org.koin.compose.koinInject
import shim.composable
import shim.rowContent
import org.koin.core.parameter.parametersOf

/**
 * Board screen. The mode string goes to the view model's Koin parameters. The dialog flags
 * showPinDialog and pinError live for as long as this composable does, so they survive
 * recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderBoardScreen(navController: NavController, mode: String) {
    // parametersOf(mode) passes the mode into the view model's construction, so each mode value
    // can yield a board with its own data.
    val vm: ChefViewModel = koinInject(parameters = { parametersOf(mode) })
    val state by vm.uiState.collectAsState()
    var showPinDialog by remember { mutableStateOf(false) }
    var pinError by remember { mutableStateOf<String?>(null) }
    // The role is read once and remembered, so a role change during the screen's life is not seen.
    // A missing role counts as OWNER, so a device with no stored role just pops back instead of
    // asking for a PIN.
    val userRole = remember { TokenManager.getUserRole() ?: "OWNER" }

    val bgColor = Color(0xFF0F111A)
    val topBarColor = Color(0xFF161925)
    val dividerColor = Color(0xFF23283B)

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        Text(state.restaurantName, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1)
                        Text("CUSTOMER ORDER STATUS BOARD", color = Color.Gray, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    }
                },
                navigationIcon = {
                    // A paired display needs the owner's PIN before it can leave the board
                    IconButton(
                        onClick = { if (userRole == "DISPLAY") showPinDialog = true else navController.popBackStack() },
                        content = composable(LogoutDialogComposables.lambda_1),
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = topBarColor, titleContentColor = Color.White)
            )
        }
    ) { pv ->
        Row(modifier = Modifier.fillMaxSize().background(bgColor).padding(pv)) {
            Column(modifier = Modifier.weight(1f).fillMaxHeight().padding(24.dp)) {
                Text("PREPARING", modifier = Modifier.padding(bottom = 24.dp), color = Color(0xFFFFA726), fontSize = 28.sp, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Start)
                // Preparing cards use a half-transparent orange border, while ready cards below
                // use a full-strength green one and the thicker isReady border.
                OrderTokenGrid(state.tokenAssignedOrders, Color(0xFFFFA726), Color(0xFFFFA726).copy(alpha = 0.5f), Color(0xFF2C1E10))
            }
            Box(modifier = Modifier.fillMaxHeight().width(2.dp).background(dividerColor))
            Column(modifier = Modifier.weight(1f).fillMaxHeight().padding(24.dp)) {
                Text("READY FOR PICKUP", modifier = Modifier.padding(bottom = 24.dp), color = Color(0xFF66BB6A), fontSize = 28.sp, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Start)
                OrderTokenGrid(state.readyOrders, Color(0xFF66BB6A), Color(0xFF66BB6A), Color(0xFF122C1A), true)
            }
        }
    }

    if (showPinDialog) {
        // This remember sits inside the if, so the typed PIN is dropped when the dialog closes and
        // every reopening starts empty. pinError lives outside the if and is cleared by hand on
        // dismiss instead.
        var pinInput by remember { mutableStateOf("") }
        // The PIN field takes focus once the dialog window is up.
        val pinFocus = remember { FocusRequester() }
        // The key is Unit, so the effect runs once each time the dialog enters composition and
        // does not restart when the PIN text changes.
        LaunchedEffect(Unit, block = RefreshAfterDelay(pinFocus))
        AlertDialog(
            onDismissRequest = { showPinDialog = false; pinError = null },
            confirmButton = {
                Button(
                    onClick = {
                        val pin = TokenManager.getPin()
                        if (pin != null && pinInput == pin) {
                            showPinDialog = false
                            TokenManager.clearTokenAndPhone()
                            // popUpTo(0) with inclusive empties the whole back stack, so pressing
                            // back from the login screen cannot return to the board.
                            navController.navigate("login_screen") { popUpTo(0) { inclusive = true } }
                        } else if (pin == null) {
                            // No PIN configured: unpair without asking
                            showPinDialog = false
                            TokenManager.clearTokenAndPhone()
                            navController.navigate("login_screen") { popUpTo(0) { inclusive = true } }
                        } else {
                            // The entered digits stay in the field after a wrong PIN. Typing again
                            // clears this message through onValueChange.
                            pinError = "Incorrect PIN. Please try again."
                        }
                    },
                    enabled = pinInput.length == 4 || TokenManager.getPin() == null,
                    content = rowContent(LogoutDialogComposables.lambda_2),
                )
            },
            dismissButton = { TextButton(onClick = { showPinDialog = false; pinError = null }, content = rowContent(LogoutDialogComposables.lambda_3)) },
            title = composable(LogoutDialogComposables.lambda_4),
            text = {
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("Enter Owner's Security PIN to de-pair this TV monitor and return to the login screen.", textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
                    Spacer(Modifier.height(16.dp))
                    OutlinedTextField(
                        value = pinInput,
                        onValueChange = {
                            if (it.length <= 4 && it.all(Char::isDigit)) {
                                pinInput = it
                                pinError = null
                            }
                        },
                        modifier = Modifier.width(120.dp).focusRequester(pinFocus),
                        textStyle = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Center),
                        placeholder = composable(LogoutDialogComposables.lambda_5),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = MaterialTheme.colorScheme.primary,
                            unfocusedBorderColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f)
                        )
                    )
                    if (pinError != null) {
                        Spacer(Modifier.height(8.dp))
                        // The !! is needed because pinError is a delegated state property, which
                        // Kotlin cannot smart-cast after the null check.
                        Text(pinError!!, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        )
    }
}

/**
 * Shows one column's orders as a grid of square-ish token cards, or a centered placeholder when
 * the list is empty. isReady switches the caption and the border width.
 */
@Composable
fun OrderTokenGrid(
    orders: List<Order>,
    accentColor: Color,
    borderColor: Color,
    containerColor: Color,
    isReady: Boolean = false
) {
    // The empty placeholder fills the column, so the header stays at the top and the message is
    // centered below it.
    if (orders.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("No active orders", color = Color.Gray, fontSize = 18.sp, fontWeight = FontWeight.Medium)
        }
    } else {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(140.dp),
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Keying by id keeps a card's identity as orders move or update. Ids must be unique
            // within the list, because lazy grids reject duplicate keys.
            items(orders, key = { it.id }) { order ->
                // Orders without a token number show the start of their id
                val tokenLabel = order.tokenNumber?.toString() ?: order.id.take(4)
                Card(
                    modifier = Modifier.fillMaxWidth().aspectRatio(1.3f),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = containerColor),
                    border = BorderStroke(if (isReady) 3.dp else 2.dp, borderColor)
                ) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(tokenLabel, color = accentColor, fontSize = 54.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                            Spacer(Modifier.height(4.dp))
                            // The caption reuses the accent color at 70% opacity, so it stays
                            // below the token number in visual weight.
                            Text(if (isReady) "COLLECT NOW" else "COOKING...", color = accentColor.copy(alpha = 0.7f), fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.sp)
                        }
                    }
                }
            }
        }
    }
}
