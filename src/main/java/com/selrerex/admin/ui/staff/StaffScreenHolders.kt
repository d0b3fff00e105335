package com.selrerex.admin.ui.staff

import androidx.c.b.c.`as`
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selrerex.admin.ui.viewmodels.StaffUiState
import shim.runComposable

// State accessors and composable-lambda holders of the staff screen, as its compiled pieces call them
// (the getters and setters of its `by remember` states and its ComposableSingletons).

/** The staff screen's states, read and written by its compiled check-in hub. */
internal object StaffScreen {
    fun verificationMode(state: MutableState<String>): String = state.value

    fun setVerificationMode(state: MutableState<String>, mode: String) {
        state.value = mode
    }

    fun staffUiState(state: State<StaffUiState>): StaffUiState = state.value

    fun setRegisterPrompt(state: MutableState<Boolean>, visible: Boolean) {
        state.value = visible
    }
}

internal fun getUiStateValue(state: State<StaffUiState>): StaffUiState = state.value

internal fun currentUiState(state: State<StaffUiState>): StaffUiState = state.value

/** The attendance date row's buttons: the day-step icons of AttendanceDefaults. */
internal object StaffRosterScreenLambdas {
    fun previousDateButtonContent(): (Composer, Int) -> Unit = AttendanceDefaults.prevDayButtonContent

    fun nextDateButtonContent(): (Composer, Int) -> Unit = AttendanceDefaults.nextDayButtonContent
}

/** The splitter date row's buttons: the day-step icons of AttendanceDefaults. */
internal object StaffScreenComposables {
    val previousDateIcon: (Composer, Int) -> Unit get() = AttendanceDefaults.prevDayIconContent

    val nextDateIcon: (Composer, Int) -> Unit get() = AttendanceDefaults.nextDayIconContent
}

/** The name dialog's states (PinLockContent), kept beside the PIN card's. */
internal fun PinLockScreen.getNameInput(state: MutableState<String>): String = state.value

internal fun PinLockScreen.setNameInput(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun PinLockScreen.isShowError(state: MutableState<Boolean>): Boolean = state.value

internal fun PinLockScreen.setShowError(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** The name dialog's labels. */
internal object PinLockComposables {
    private val title = label { Text("Enter Name") }
    private val nameLabel = label { Text("Name") }
    private val confirm = rowLabel { Text("Save") }
    private val dismiss = rowLabel { Text("Cancel") }

    fun dialogTitle(): (Composer, Int) -> Unit = title

    fun nameFieldLabel(): (Composer, Int) -> Unit = nameLabel

    fun confirmButtonText(): (`as`, Composer, Int) -> Unit = confirm

    fun dismissButtonText(): (`as`, Composer, Int) -> Unit = dismiss

    private fun label(content: @Composable () -> Unit): (Composer, Int) -> Unit = { composer, _ -> composer.runComposable(content) }

    private fun rowLabel(content: @Composable RowScope.() -> Unit): (`as`, Composer, Int) -> Unit =
        { scope, composer, _ -> composer.runComposable { content(scope) } }
}
