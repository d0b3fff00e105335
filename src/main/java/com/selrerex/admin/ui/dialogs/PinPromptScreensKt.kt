/*
 * Shows two Compose dialogs: a prompt offering quick PIN login with a "Don't ask me again"
 * checkbox, and a two-step dialog that sets, changes or removes the PIN. Each dialog keeps its
 * state in remembered MutableState holders, which are read and written through the small top-level
 * accessors and changed by the private handlers at the end of the file. Those handlers are the
 * only code here that calls TokenManager and the caller's callbacks. In the setup flow, step 1
 * takes four digits and step 2 repeats them. On a mismatch, the flow returns to step 1 with both
 * entries cleared and an error shown.
 */
package com.selrerex.admin.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrerex.admin.data.TokenManager

@Composable
fun PinPromptDialog(onSkip: () -> Unit, onRemindLater: () -> Unit) {
    // The checkbox value stays local until a button is pressed. Tapping outside the dialog calls
    // onRemindLater directly, so a ticked box is then never written to TokenManager.
    val dontShowState = remember { mutableStateOf(false) }

    AlertDialog(
        onDismissRequest = onRemindLater,
        confirmButton = {
            Button(onClick = { dismissAndSkip(onSkip, dontShowState) }) {
                Text("Set Up PIN")
            }
        },
        dismissButton = {
            TextButton(onClick = { dismissAndRemind(onRemindLater, dontShowState) }) {
                Text("Not Now")
            }
        },
        title = { Text("Quick PIN Login") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(
                    "Would you like to set up a security PIN? This lets you unlock the app quickly on reopening without requiring an OTP login.",
                    style = MaterialTheme.typography.bodyMedium
                )
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Checkbox(
                        checked = getDontShowPinPrompt(dontShowState),
                        onCheckedChange = { setDontAskAgain(dontShowState, it) }
                    )
                    Spacer(Modifier.width(8.dp))
                    Text("Don't ask me again", style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    )
}

@Composable
fun PinSetupDialog(onDismiss: () -> Unit, onPinSaved: () -> Unit) {
    // Step 1 enters the new PIN, step 2 confirms it.
    val stepState = remember { mutableStateOf(1) }
    val pinState = remember { mutableStateOf("") }
    val confirmState = remember { mutableStateOf("") }
    val errorState = remember { mutableStateOf<String?>(null) }
    // This is computed once, when the dialog first composes, so it does not track later
    // TokenManager changes while the dialog stays open. That is why the title and the Remove
    // button keep their first state.
    val hasPin = remember { TokenManager.getPin() != null }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Removal is offered only when a PIN already exists, and only on the entry step,
                // so it cannot interrupt a confirmation in progress.
                if (hasPin && getPinStep(stepState) == 1) {
                    TextButton(
                        onClick = { clearPinAndNotify(onPinSaved, onDismiss) },
                        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error)
                    ) {
                        Text("Remove PIN")
                    }
                }
                // The input filters admit only digits, so a length of 4 means four digits. For
                // example, "12" keeps the button disabled and "1234" enables it. Each step checks
                // only its own field.
                val canSubmit = if (getPinStep(stepState) == 1) {
                    getPinEntry(pinState).length == 4
                } else {
                    getConfirmEntry(confirmState).length == 4
                }
                Button(
                    onClick = { onPinSubmit(onPinSaved, onDismiss, stepState, pinState, confirmState, errorState) },
                    enabled = canSubmit
                ) {
                    Text(if (getPinStep(stepState) == 1) "Continue" else "Save PIN")
                }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Cancel")
            }
        },
        title = {
            Text(
                if (hasPin) "\uD83D\uDD11 Change Security PIN" else "\uD83D\uDD11 Set Up Security PIN",
                fontWeight = FontWeight.Bold
            )
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the current step's field is shown. pinState keeps its value into step 2 so
                // onPinSubmit can compare it with the confirmation.
                if (getPinStep(stepState) == 1) {
                    Text(
                        "Enter a new 4-digit PIN:",
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    OutlinedTextField(
                        value = getPinEntry(pinState),
                        onValueChange = { onFirstPinEntered(pinState, errorState, it) },
                        modifier = Modifier.width(160.dp),
                        textStyle = LocalTextStyle.current.copy(
                            fontSize = 20.sp,
                            letterSpacing = 8.sp,
                            textAlign = TextAlign.Center
                        ),
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        singleLine = true
                    )
                } else {
                    Text(
                        "Confirm your new 4-digit PIN:",
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    OutlinedTextField(
                        value = getConfirmEntry(confirmState),
                        onValueChange = { onConfirmPinEntered(confirmState, errorState, it) },
                        modifier = Modifier.width(160.dp),
                        textStyle = LocalTextStyle.current.copy(
                            fontSize = 20.sp,
                            letterSpacing = 8.sp,
                            textAlign = TextAlign.Center
                        ),
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        singleLine = true
                    )
                }
                // The message is set by a mismatch in onPinSubmit and cleared by the next
                // keystroke that the filters accept.
                val errorMessage = getErrorMessage(errorState)
                if (errorMessage != null) {
                    Text(
                        errorMessage,
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    )
}

/**
 * These accessors only read or write the given holder's value. Writing a value causes every
 * composable that reads it to recompose.
 */
fun getDontShowPinPrompt(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun setDontShowPinPrompt(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun getPinStep(state: MutableState<Int>): Int {
    return state.value
}

fun setPinStep(state: MutableState<Int>, step: Int) {
    state.value = step
}

fun getPinEntry(state: MutableState<String>): String {
    return state.value
}

fun getConfirmEntry(state: MutableState<String>): String {
    return state.value
}

fun setConfirmEntry(state: MutableState<String>, value: String) {
    state.value = value
}

fun setPinEntry(state: MutableState<String>, value: String) {
    state.value = value
}

fun getErrorMessage(state: MutableState<String?>): String? {
    return state.value
}

fun setErrorMessage(state: MutableState<String?>, message: String?) {
    state.value = message
}

/**
 * The stored flag is written only when the box is ticked, so leaving it unticked never resets an
 * earlier true back to false.
 */
private fun dismissAndSkip(action: () -> Unit, dontShowState: MutableState<Boolean>) {
    if (getDontShowPinPrompt(dontShowState)) {
        TokenManager.setDontShowPinPrompt(true)
    }
    action()
}

/**
 * This matches dismissAndSkip but ends with the "Not Now" callback, so either button saves a
 * ticked "don't ask" choice.
 */
private fun dismissAndRemind(action: () -> Unit, dontShowState: MutableState<Boolean>) {
    if (getDontShowPinPrompt(dontShowState)) {
        TokenManager.setDontShowPinPrompt(true)
    }
    action()
}

private fun setDontAskAgain(dontShowState: MutableState<Boolean>, dontShowPinPrompt: Boolean) {
    setDontShowPinPrompt(dontShowState, dontShowPinPrompt)
}

/**
 * The PIN is cleared before onPinSaved runs, so a caller that reads TokenManager there already
 * sees no PIN. onDismiss then closes the dialog.
 */
private fun clearPinAndNotify(onPinSaved: () -> Unit, onDismiss: () -> Unit) {
    TokenManager.clearPin()
    onPinSaved()
    onDismiss()
}

private fun onPinSubmit(
    onPinSaved: () -> Unit,
    onDismiss: () -> Unit,
    stepState: MutableState<Int>,
    pinState: MutableState<String>,
    confirmState: MutableState<String>,
    errorState: MutableState<String?>
) {
    // Trace: step 1 with "1234" moves to step 2. Confirming "1234" saves the PIN, notifies and
    // closes. Confirming "1243" sets the error and returns to step 1, with both entries emptied so
    // the user starts over.
    if (getPinStep(stepState) == 1) {
        setPinStep(stepState, 2)
    } else if (getPinEntry(pinState) == getConfirmEntry(confirmState)) {
        TokenManager.savePin(getPinEntry(pinState))
        onPinSaved()
        onDismiss()
    } else {
        setErrorMessage(errorState, "PINs do not match. Try again.")
        setPinStep(stepState, 1)
        setPinEntry(pinState, "")
        setConfirmEntry(confirmState, "")
    }
}

// Accepts only digits, at most 4 of them.
private fun onFirstPinEntered(pinState: MutableState<String>, errorState: MutableState<String?>, input: String) {
    // A rejected input leaves the field unchanged, so pasting "12a4" or typing a fifth digit has
    // no effect. An empty string passes, because all() is true on empty, so deleting back to
    // nothing works.
    if (input.all { it.isDigit() } && input.length <= 4) {
        setPinEntry(pinState, input)
        setErrorMessage(errorState, null)
    }
}

private fun onConfirmPinEntered(confirmState: MutableState<String>, errorState: MutableState<String?>, input: String) {
    // This uses the same filter as the first entry. Accepting a keystroke also hides a previous
    // mismatch message once the user types again.
    if (input.all { it.isDigit() } && input.length <= 4) {
        setConfirmEntry(confirmState, input)
        setErrorMessage(errorState, null)
    }
}
