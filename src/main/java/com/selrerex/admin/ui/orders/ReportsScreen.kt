package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import com.selrerex.admin.ui.viewmodels.ReportsViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import shim.columnContent
import shim.composable

/**
 * The Reports tab: the sales cards and period tabs of getReportsHeaderContent, the selected tab's
 * content, and the custom range picker the custom card opens.
 */
@Composable
fun ReportsScreen(restaurantId: String, viewModel: ReportsViewModel) {
    val uiState = viewModel.uiState.collectAsState()
    val selectedTab = remember { mutableStateOf(0) }
    val showRecurringTemplates = remember { mutableStateOf(false) }
    val showCustomRangePicker = remember { mutableStateOf(false) }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        getReportsHeaderContent(selectedTab, showRecurringTemplates, uiState, viewModel, showCustomRangePicker)()
    }

    if (showCustomRangePicker.value) {
        CustomRangeDialog(showCustomRangePicker) { start, end -> viewModel.selectPeriod("CUSTOM", start, end) }
    }
}

/** DateRangeCard in a dialog, with a date picker for each end of the range. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CustomRangeDialog(visible: MutableState<Boolean>, onRangeChanged: (String, String) -> Unit) {
    val startSelected = remember { mutableStateOf(false) }
    val endSelected = remember { mutableStateOf(false) }
    val startMillis = remember { mutableStateOf<Long?>(null) }
    val endMillis = remember { mutableStateOf<Long?>(null) }
    // The pickers give UTC midnights, so the days are formatted in UTC.
    val dateFormat = remember { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") } }
    val formatter = remember { SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") } }

    Dialog(onDismissRequest = { visible.value = false }) {
        composable(
            DateRangeCard(
                startSelected, startMillis, dateFormat, endSelected, endMillis,
                { visible.value = false },
                { start, end ->
                    visible.value = false
                    onRangeChanged(start, end)
                },
                formatter
            )
        )()
    }
    if (startSelected.value) {
        val picker = rememberDatePickerState(startMillis.value)
        DatePickerDialog(
            onDismissRequest = { startSelected.value = false },
            confirmButton = composable(ResetRangeButton(picker, startMillis, startSelected)),
            content = columnContent(ContentSlot(picker))
        )
    }
    if (endSelected.value) {
        val picker = rememberDatePickerState(endMillis.value)
        DatePickerDialog(
            onDismissRequest = { endSelected.value = false },
            confirmButton = composable(DatePickerContent(picker, endMillis, endSelected)),
            content = columnContent(ClearRangeBar(picker))
        )
    }
}
