/*
 * Composes the order action area as a lambda that picks one of three button layouts from two flags
 * fixed at construction. Submitting goes through the view model's submitOrder. The split and
 * settle buttons call the caller's onPrimary and onSecondary directly. Only the submit button
 * reads the UI state.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selrerex.admin.ui.viewmodels.TableOrderUiState
import com.selrerex.admin.ui.viewmodels.TableOrderViewModel

private class TableOrderScreen(
    private val showSubmitButton: Boolean,
    private val state: TableOrderUiState,
    private val showActionRow: Boolean,
    private val model: TableOrderViewModel,
    private val onSubmit: () -> Unit,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,

    ) : @Composable (() -> Unit) {
	@Composable
    override fun invoke() {
        Box(modifier = Modifier.padding(12.dp)) {
            // The branches are checked in order. If both flags are true, only the submit button
            // shows. If both are false, the disabled Update Order button appears.
            when {
                showSubmitButton -> {
                    // onSubmit is handed to submitOrder rather than called here, so the view model
                    // decides whether and when it runs. While isSaving is true the button is
                    // disabled and reads Submitting..., which prevents a second submit during a
                    // save.
                    Button(
                        onClick = { model.submitOrder(onSubmit) },
                        enabled = !state.isSaving,
                        modifier = Modifier.fillMaxWidth().height(48.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF4CAF50))
                    ) { Text(if (state.isSaving) "Submitting..." else "SUBMIT ORDER as PAY AT COUNTER", fontWeight = FontWeight.Bold) }
                }

                showActionRow -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Both row buttons use weight 1f, so they split the width left after the
                        // 8dp gap evenly.
                        OutlinedButton(
                            onClick = onPrimary,
                            modifier = Modifier
                                .weight(1f)
                                .height(48.dp)
                        ) { Text("Split Bill", fontWeight = FontWeight.SemiBold) }

                        // Settle Bill Now calls onSecondary directly, and this branch makes no
                        // view model call.
                        Button(
                            onClick = onSecondary,
                            modifier = Modifier
                                .weight(1f)
                                .height(48.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
                        ) { Text("Settle Bill Now") }
                    }
                }

                else -> {
                    // Shown disabled; the click does nothing.
                    Button(
                        onClick = {},
                        modifier = Modifier.fillMaxWidth().height(48.dp),
                        enabled = false
                    ) { Text("Update Order") }
                }
            }
        }
    }
}
