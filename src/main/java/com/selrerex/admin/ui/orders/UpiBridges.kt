package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrerex.admin.network.UpiId
import com.selrerex.admin.ui.viewmodels.UpiUiState
import shim.columnContent
import shim.composable
import shim.runComposable

// The UPI screen's pieces in the compiled form its obfuscated parts call them.

/** The add dialog's field holders, read and written by UpiFormContent and UpiAddDialogContent. */
internal fun UpiComposables.readUpiId(upiId: MutableState<String>): String = upiId.value
internal fun UpiComposables.writeUpiId(upiId: MutableState<String>, value: String) { upiId.value = value }
internal fun UpiComposables.readConfirmed(confirmed: MutableState<Boolean>): Boolean = confirmed.value
internal fun UpiComposables.writeConfirmed(confirmed: MutableState<Boolean>, value: Boolean) { confirmed.value = value }
internal fun UpiComposables.readBusinessUpi(businessUpi: MutableState<Boolean>): Boolean = businessUpi.value
internal fun UpiComposables.writeBusinessUpi(businessUpi: MutableState<Boolean>, value: Boolean) { businessUpi.value = value }
internal fun UpiComposables.readOtp(otp: MutableState<String>): String = otp.value
internal fun UpiComposables.writeOtp(otp: MutableState<String>, value: String) { otp.value = value }

/** The labels the add dialog's pieces name, as UpiComposables holds them. */
internal object UpiComposableSingletons {
    val upiIdHintLambda get() = UpiComposables.`lambda-6`
    val otpDigitsLambda get() = UpiComposables.`lambda-7`
    val cancelLambda get() = UpiComposables.`lambda-4`
}

/** The UPI card's button labels, as UpiComposables holds them. */
internal object UpiCardButtonContents {
    fun activateContent() = UpiComposables.`lambda-2`
    fun deleteContent() = UpiComposables.`lambda-3`
}

/** One UPI id's card: its id, Active and Business badges, the business switch, activate and delete. */
internal fun UpiIdCard(
    upi: UpiId, onSetActive: () -> Unit, onToggleBusiness: () -> Unit, onDelete: () -> Unit, composer: Composer, changed: Int,
) = composer.runComposable {
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        content = columnContent(UpiItemContent(upi, onSetActive, onDelete, onToggleBusiness)),
    )
}

/**
 * The add dialog of UpiAddDialogContent and UpiFormContent: the id, "Set as active UPI" and the
 * business flag, then the 4-digit OTP. onSubmit gets the id, active, business and OTP.
 */
@Composable
internal fun UpiAddDialog(
    state: UpiUiState,
    onDismiss: () -> Unit,
    onRequestOtp: () -> Unit,
    onSubmit: (String, Boolean, Boolean, String) -> Unit,
) {
    val upiId = remember { mutableStateOf("") }
    val confirmed = remember { mutableStateOf(true) }
    val businessUpi = remember { mutableStateOf(false) }
    val otp = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = composable(UpiAddDialogContent(state, onRequestOtp, onSubmit, upiId, confirmed, businessUpi, otp)),
        dismissButton = composable(UpiDismissContent(onDismiss)),
        title = composable(UpiComposables.`lambda-5`),
        text = composable(UpiFormContent(state, upiId, confirmed, businessUpi, otp)),
    )
}
