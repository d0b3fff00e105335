/*
 * Renders a list of expenses for a date range from the reports state. A header shows the range and
 * a button that calls onItemClick with null. Below it is either an empty-state message or one
 * lazily built card per expense. Each card sends user actions back to the caller in two ways:
 * tapping the card passes the whole Expense to onItemClick, while its EDIT button passes only the
 * expense id to onIdClick. The screen holds no state of its own and redraws from whatever state,
 * startDate and endDate it receives.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrerex.admin.network.Expense
import com.selrerex.admin.ui.viewmodels.ReportsUiState

/**
 * startDate and endDate are shown as given and are not parsed or checked here. onItemClick
 * receives null for a new entry and an Expense for an existing one, while onIdClick is only ever
 * called with a non-null id.
 */
@Composable
fun ExpenseLedgerScreen(
        state: ReportsUiState,
        startDate: String,
        endDate: String,
        onItemClick: (Expense?) -> Unit,
        onIdClick: (Long) -> Unit
) {
    // The 24dp padding frames the whole screen, and children stack top to bottom, so the header
    // always sits above the list or the empty message.
    Column(modifier = Modifier.padding(24.dp)) {
        // SpaceBetween pushes the title block to the start of the full-width row and the Log
        // Expense button to its far end.
        Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Text(
                        "Expense Ledger",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                )
                // The range line is plain string interpolation with no date formatting, so
                // startDate "A" and endDate "B" render as "A to B".
                Text(
                        "$startDate to $endDate",
                        color = androidx.compose.ui.graphics.Color.Gray,
                        style = MaterialTheme.typography.bodySmall
                )
            }
            // Opens the editor without an existing expense
            Button(onClick = { onItemClick(null) }) {
                Text("Log Expense")
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Only the emptiness of actualExpenses picks the branch, and an empty list composes the
        // message instead of any list.
        if (state.actualExpenses.isEmpty()) {
            // weight(1f) gives this box the height left below the header and spacer, so the
            // message is centred in that remaining space.
            Box(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    contentAlignment = Alignment.Center
            ) {
                Text(
                        "No expenses logged in this date range.",
                        color = androidx.compose.ui.graphics.Color.Gray
                )
            }
        } else {
            // The list takes the same leftover height through weight(1f), so it scrolls inside
            // that area while the header stays in place. Items are spaced 12dp apart.
            LazyColumn(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // One card is built per expense in list order. No key is given, so items are
                // tracked by their position.
                items(state.actualExpenses) { exp ->
                    Card(
                            modifier =
                                    Modifier.fillMaxWidth().clickable { onItemClick(exp) },
                            colors =
                                    CardDefaults.cardColors(containerColor = BlueLight),
                            border =
                                    androidx.compose.foundation.BorderStroke(
                                            1.dp,
                                            BlueAccent.copy(alpha = 0.2f)
                                    )
                    ) {
                        Row(
                                modifier = Modifier.padding(16.dp),
                                verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Icon Box
                            Box(
                                    modifier =
                                            Modifier.size(36.dp)
                                                    .background(
                                                            BlueAccent.copy(alpha = 0.1f),
                                                            RoundedCornerShape(4.dp)
                                                    ),
                                    contentAlignment = Alignment.Center
                            ) {
                                // The null content description marks the receipt icon as
                                // decorative for accessibility services.
                                Icon(
                                        androidx.compose.material.icons.Icons.Default.Receipt,
                                        null,
                                        tint = BlueAccent,
                                        modifier = Modifier.size(20.dp)
                                )
                            }

                            Spacer(modifier = Modifier.width(16.dp))

                            // weight(1f) gives the name and details column all the width not used
                            // by the icon and the amount row, which pushes the amount and button
                            // to the right edge.
                            Column(modifier = Modifier.weight(1f)) {
                                // maxLines = 1 keeps a long name from making the card taller.
                                Text(
                                        exp.name,
                                        fontWeight = FontWeight.Bold,
                                        fontSize = 14.sp,
                                        maxLines = 1
                                )
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                            exp.category,
                                            color = androidx.compose.ui.graphics.Color.Gray,
                                            fontSize = 12.sp
                                    )
                                    Spacer(modifier = Modifier.width(8.dp))
                                    // take(10) shows at most the first ten characters of the date
                                    // string. A longer timestamp keeps only its leading part, and
                                    // a shorter string is shown whole without error.
                                    Text(
                                            exp.date.take(10),
                                            color = androidx.compose.ui.graphics.Color.Gray,
                                            fontSize = 12.sp
                                    )
                                }
                            }

                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // A minus sign is always put in front of the formatted amount, so
                                // every entry reads as money going out.
                                Text(
                                        "-${exp.amount.toCurrency()}",
                                        color = androidx.compose.ui.graphics.Color.Red,
                                        fontWeight = FontWeight.SemiBold,
                                        fontSize = 14.sp
                                )

                                Spacer(modifier = Modifier.width(12.dp))

                                // Unlike a tap on the card, this button sends only the id. When id
                                // is null the let is skipped and the tap does nothing.
                                OutlinedButton(
                                        onClick = { exp.id?.let(onIdClick) },
                                        modifier = Modifier.height(32.dp),
                                        contentPadding = PaddingValues(horizontal = 8.dp),
                                        shape = RoundedCornerShape(8.dp),
                                        colors =
                                                ButtonDefaults.outlinedButtonColors(
                                                        contentColor = BlueAccent
                                                ),
                                        border =
                                                androidx.compose.foundation.BorderStroke(
                                                        1.dp,
                                                        BlueAccent.copy(alpha = 0.5f)
                                                )
                                ) {
                                    Text("EDIT", fontSize = 11.sp, fontWeight = FontWeight.Bold)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
