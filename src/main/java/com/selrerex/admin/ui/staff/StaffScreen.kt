/*
 * Draws the staff admin screen as four tabs chosen by the view model's current tab: the staff
 * list, daily attendance marking, splitting a pool of hours among staff, and wage calculation over
 * a date range. All data comes from StaffViewModel's uiState, and every action goes back through a
 * model call such as addStaff, saveAttendance, splitHours, calculateWages, registerDevice or
 * biometricCheckIn. Screen-local state (dialog flags, the staff being edited or registered, the
 * attendance mode, the check-in prompt flag) lives in remember, and several holders are passed as
 * State objects to helper content functions so they can read or set it. Dates move between the
 * helpers and the model as yyyy-MM-dd strings, and shiftDate steps them by whole days for the date
 * navigators.
 */
package com.selrerex.admin.ui.staff

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.selrerex.admin.network.Staff
import com.selrerex.admin.network.StaffAttendanceInput
import com.selrerex.admin.ui.viewmodels.StaffTab
import com.selrerex.admin.ui.viewmodels.StaffViewModel
import org.koin.compose.koinInject
import shim.columnContent
import shim.composable
import shim.rowContent
import org.koin.core.parameter.parametersOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Moves a yyyy-MM-dd date by the given number of days; returns the input unchanged if it cannot be parsed. */
private fun shiftDate(date: String, days: Int): String {
    // Any exception, including a ParseException from text that does not match yyyy-MM-dd, lands in
    // the catch below and returns the input, so the navigator simply stays on the same date.
    return try {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // The null fallback to the current time is only a guard. A format mismatch throws, and
        // that is handled by the catch.
        val parsed = format.parse(date) ?: Date()
        val calendar = Calendar.getInstance()
        calendar.time = parsed
        // Adding to DAY_OF_YEAR carries over month and year boundaries, so one day after the last
        // day of a month gives the first of the next month, and one day after the end of December
        // gives the next year.
        calendar.add(Calendar.DAY_OF_YEAR, days)
        format.format(calendar.time)
    } catch (e: Exception) {
        date
    }
}

/**
 * The model is looked up through Koin with dateText as its definition parameter, and a caller may
 * pass its own. Everything below reads from the collected uiState, and the dialogs at the end are
 * drawn after the main column whenever their flags are set.
 */
@Composable
fun StaffScreen(
    dateText: String,
    model: StaffViewModel = koinInject { parametersOf(dateText) }
) {
    // The State object itself is kept so helper content functions can be given the holder and read
    // the current value when they draw, not a snapshot taken here.
    val uiStateHolder = model.uiState.collectAsState()
    val uiState by uiStateHolder

    var addStaffDialogOpen by remember { mutableStateOf(false) }
    // Held as MutableState so the staff cards can set it. A non-null value opens the edit dialog
    // further down, and clearing it closes that dialog.
    val editingStaffState = remember { mutableStateOf<Staff?>(null) }
    // Set from the staff cards as well. A non-null value opens the device-registration dialog, and
    // that dialog clears it on confirm, cancel or dismiss.
    val selectedStaffState = remember { mutableStateOf<Staff?>(null) }
    var editingStaff by editingStaffState
    var selectedStaff by selectedStaffState
    // Raised in place of the add dialog when the add button is pressed while the view model
    // reports the staff limit as reached.
    var staffLimitDialogVisible by remember { mutableStateOf(false) }
    var attendanceModeDialogOpen by remember { mutableStateOf(false) }
    // The mode is held in this screen's state and sent with each check-in (the check-in hub's
    // verification mode). Leaving the screen resets it to "WIFI".
    val attendanceModeState = remember { mutableStateOf("WIFI") }
    var attendanceMode by attendanceModeState
    // Passed to StaffScreenContent, which may raise it. While it is true the check-in prompt
    // dialog is shown.
    val checkInPromptState = remember { mutableStateOf(false) }

    // Reads selectedDate when it is called, not when the lambda is built. An unparsable date comes
    // back unchanged and is sent to changeSelectedDate as it is. The attendance and splitter tabs
    // share this lambda.
    val onDateShift: (Int) -> Unit = { days ->
        model.changeSelectedDate(shiftDate(uiState.selectedDate, days))
    }

    if (staffLimitDialogVisible) {
        AlertDialog(
            onDismissRequest = { staffLimitDialogVisible = false },
            confirmButton = {
                TextButton(onClick = { staffLimitDialogVisible = false }) {
                    Text(text = "OK")
                }
            },
            title = composable(AttendanceDefaults.limitReachedContent),
            text = composable(AttendanceDefaults.staffLimitMessageContent)
        )
    }

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "Staff Management", style = MaterialTheme.typography.titleLarge)

            // The add button exists only on the list tab. The limit check decides which dialog
            // opens, and the limit itself is decided by the view model.
            if (uiState.currentTab == StaffTab.LIST) {
                IconButton(onClick = {
                    if (uiState.isAtStaffLimit) {
                        staffLimitDialogVisible = true
                    } else {
                        addStaffDialogOpen = true
                    }
                }) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = "Add Staff")
                }
            }
        }

        // The indicator position comes from the enum ordinal, so the tabs built by
        // StaffTabsContent must appear in the same order as StaffTab's constants for the highlight
        // to match the open tab.
        TabRow(
            selectedTabIndex = uiState.currentTab.ordinal,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.primary,
            tabs = composable(StaffTabsContent(uiStateHolder, model))
        )

        // The progress bar and the error text below sit above the tab content, so they show on
        // every tab.
        if (uiState.isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(8.dp))
        }

        uiState.error?.let { error ->
            Text(
                text = error,
                modifier = Modifier.padding(bottom = 8.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        when (uiState.currentTab) {
            StaffTab.LIST -> {
                // The empty message is held back while loading, so an empty list that is still
                // loading shows only the progress bar.
                if (uiState.staffList.isEmpty() && !uiState.isLoading) {
                    Text(
                        text = "No staff members added yet.",
                        modifier = Modifier.padding(top = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                } else {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // One card per staff member, in the order the view model's list gives
                        // them.
                        uiState.staffList.forEach { staff ->
                            // Edit, register device and delete (StaffCardContent).
                            Card(modifier = Modifier.fillMaxWidth(), content = columnContent(StaffCardContent(staff, editingStaffState, selectedStaffState, model)))
                        }
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                    ),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.3f))
                ) {
                    // The count is the size of the loaded list, whatever is still loading.
                    Text(
                        text = "Staff members: ${uiState.staffList.size}",
                        modifier = Modifier.padding(12.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // The attendance tab shows the mode card, the check-in card, a geofence card in GPS
            // mode, a date card, and then the per-staff attendance rows with a save button.
            StaffTab.ATTENDANCE -> {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.2f)
                    ),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.4f))
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The mode string is shown as stored, for example WIFI.
                        Text(text = "Attendance Mode: $attendanceMode", style = MaterialTheme.typography.bodyMedium)
                        TextButton(onClick = { attendanceModeDialogOpen = true }) {
                            Text(text = "Change")
                        }
                    }
                }

                // Register this device, choose the verification mode and check in (StaffScreenContent).
                Card(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp), content = columnContent(StaffScreenContent(attendanceModeState, model, uiStateHolder, checkInPromptState)))
                // The geofence card appears only when the mode string is exactly "GPS". Besides
                // the mode dialog, only StaffScreenContent is given the mode state.
                if (attendanceMode == "GPS") GeofenceCard(uiStateHolder, model)

                // The date card gets onDateShift, so stepping the date here changes selectedDate
                // in the view model. That change rebuilds the inputs map below.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)
                    ),
                    content = columnContent(AttendanceScreenContent(onDateShift, uiStateHolder))
                )

                // Without staff there is nothing to mark, so only this hint is shown, and not
                // while loading.
                if (uiState.staffList.isEmpty() && !uiState.isLoading) {
                    Text(text = "Add staff members in Staff List first to mark attendance.")
                } else {
                    // Inputs are rebuilt whenever the date, the staff or the stored attendance changes
                    val attendanceInputs = remember(uiState.selectedDate, uiState.staffList, uiState.attendanceList) {
                        // A state map is used so that edits written into it by
                        // StaffAttendanceContent recompose the rows. Because the whole map is
                        // rebuilt when any key changes, unsaved edits are lost when the date, the
                        // staff list or the stored attendance changes.
                        val inputs = mutableStateMapOf<Int, StaffAttendanceInput>()
                        uiState.staffList.forEach { staff ->
                            val existing = uiState.attendanceList.firstOrNull {
                                it.staffId == staff.id && it.date == uiState.selectedDate
                            }
                            // A stored record supplies both status and hours. Without one, status
                            // is ABSENT and hours default by calculation type. For example, an
                            // HOURLY member with no record starts as ABSENT with 8.0 hours, and a
                            // DAILY one as ABSENT with 0.0.
                            inputs[staff.id] = StaffAttendanceInput(
                                staff.id,
                                existing?.status ?: "ABSENT",
                                if (existing != null) existing.hoursWorked
                                else if (staff.calculationType == "HOURLY") 8.0 else 0.0
                            )
                        }
                        inputs
                    }

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        uiState.staffList.forEach { staff ->
                            val input = attendanceInputs[staff.id] ?: StaffAttendanceInput(staff.id, "ABSENT", 0.0)
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                colors = CardDefaults.cardColors(
                                    containerColor = MaterialTheme.colorScheme.surface
                                )
                            ) {
                                // The row gets the shared map so it can write the member's edited
                                // status and hours back into it.
                                StaffAttendanceContent(staff, input, attendanceInputs)
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    // Every entry in the map is sent, including untouched defaults, so saving
                    // records a status for each listed staff member on the selected date. The
                    // button is disabled while a save is in progress.
                    Button(
                        onClick = { model.saveAttendance(uiState.selectedDate, attendanceInputs.values.toList()) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !uiState.isSavingAttendance
                    ) {
                        Text(text = if (uiState.isSavingAttendance) "Saving..." else "Save Attendance")
                    }
                }
            }
            // The splitter tab has its own date card, followed by the total-hours field, the staff
            // checklist and the split button.
            StaffTab.SPLITTER -> {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)
                    ),
                    content = columnContent(DateNavigatorContent(onDateShift, uiStateHolder))
                )

                if (uiState.staffList.isEmpty() && !uiState.isLoading) {
                    Text(text = "Add staff members in Staff List first to split hours.")
                } else {
                    // This state is remembered inside the tab branch, so switching to another tab
                    // drops it, and the field returns to 8.0 and the selections empty on return.
                    var totalHours by remember { mutableStateOf("8.0") }
                    // Maps staff id to whether that member is in the split. Ids with no entry
                    // count as unselected in the checklist below.
                    val selectedForSplit = remember { mutableStateMapOf<Int, Boolean>() }

                    // Keyed on staffList, this adds a selected entry for each new staff id and
                    // keeps the choices already made (StaffSelectionInitializer). Entries are only
                    // added here, never removed.
                    LaunchedEffect(uiState.staffList, block = StaffSelectionInitializer(uiStateHolder, selectedForSplit))

                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedTextField(
                            value = totalHours,
                            onValueChange = { totalHours = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = composable(AttendanceDefaults.totalGroupHoursLabelContent),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                            singleLine = true
                        )

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "Select Staff to Split Among:",
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // all { it } is true for an empty map, so before the effect has filled
                            // it the label reads "Select None" (SelectAllLabel). Pressing it then sets
                            // every staff id to false. Otherwise one unselected entry is enough to
                            // make it select everyone.
                            TextButton(onClick = {
                                val allSelected = selectedForSplit.values.all { it }
                                uiState.staffList.forEach { staff ->
                                    selectedForSplit[staff.id] = !allSelected
                                }
                            }, content = rowContent(SelectAllLabel(selectedForSplit)))
                        }

                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            // A missing entry reads as unselected until the initializer effect
                            // adds it.
                            uiState.staffList.forEach { staff ->
                                val isSelected = selectedForSplit[staff.id] ?: false
                                // Tapping anywhere on the row flips the stored value, and the
                                // checkbox sets it directly. Both write the same key, so they stay
                                // in step.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable { selectedForSplit[staff.id] = !isSelected }
                                        .padding(vertical = 4.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Checkbox(
                                        checked = isSelected,
                                        onCheckedChange = { selectedForSplit[staff.id] = it }
                                    )
                                    Spacer(modifier = Modifier.width(8.dp))
                                    Column {
                                        Text(text = staff.name, style = MaterialTheme.typography.bodyLarge)
                                        Text(
                                            text = "Calc: ${staff.calculationType.lowercase()}",
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                            style = MaterialTheme.typography.bodySmall
                                        )
                                    }
                                }
                            }
                        }

                        Spacer(modifier = Modifier.height(8.dp))

                        // Counts true entries in the map, not rows in staffList.
                        val selectedCount = selectedForSplit.filter { it.value }.size
                        // Text that is not a number, or an empty field, gives 0.0, which keeps the
                        // split button disabled.
                        val total = totalHours.toDoubleOrNull() ?: 0.0
                        // Example: a total of 8.0 split among 3 selected members gives about 2.67
                        // hours each. With none selected the division is skipped and 0.0 is shown.
                        val perStaff = if (selectedCount > 0) total / selectedCount else 0.0

                        // Sends the total and the selected ids. perStaff is used only for the
                        // button label. The button needs a positive total, at least one selected
                        // member and no save in progress.
                        Button(
                            onClick = {
                                val staffIds = selectedForSplit.filter { it.value }.keys.toList()
                                model.splitHours(uiState.selectedDate, staffIds, total)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !uiState.isSavingAttendance && total > 0.0 && selectedCount > 0,
                            content = rowContent(SplitSaveLabel(perStaff, uiStateHolder))
                        )
                    }
                }
            }
            // The wage tab takes a start and end date, either typed or set by the Today, This Week
            // and This Month shortcuts, and lists the calculations the view model returns.
            StaffTab.WAGE_CALCULATOR -> {
                // The start value is seeded once from the stored wage range, or from selectedDate
                // when that range is empty. Because the remember has no key, later uiState changes
                // do not overwrite what was typed while the tab stays open.
                var wageStart by remember { mutableStateOf(uiState.wageStartDate.ifEmpty { uiState.selectedDate }) }
                var wageEnd by remember { mutableStateOf(uiState.wageEndDate.ifEmpty { uiState.selectedDate }) }

                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The dates are free text with no format check here, and they are passed
                        // to calculateWages exactly as typed.
                        OutlinedTextField(
                            value = wageStart,
                            onValueChange = { wageStart = it },
                            modifier = Modifier.weight(1f),
                            label = composable(AttendanceDefaults.startDateLabelContent),
                            placeholder = composable(AttendanceDefaults.startDatePlaceholderContent),
                            singleLine = true
                        )
                        OutlinedTextField(
                            value = wageEnd,
                            onValueChange = { wageEnd = it },
                            modifier = Modifier.weight(1f),
                            label = composable(AttendanceDefaults.endDateLabelContent),
                            placeholder = composable(AttendanceDefaults.endDatePlaceholderContent),
                            singleLine = true
                        )
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Both values are created when this row composes, so the shortcut buttons
                        // use the time of the last recomposition as today, not the moment of the
                        // click.
                        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        val today = Date()

                        // Today uses the same day as start and end, updates both fields and
                        // calculates at once.
                        Button(
                            onClick = {
                                val day = format.format(today)
                                wageStart = day
                                wageEnd = day
                                model.calculateWages(day, day)
                            },
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                                contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                            ),
                            content = rowContent(AttendanceDefaults.todayButtonContent)
                        )
                        // Setting DAY_OF_WEEK to firstDayOfWeek moves to the first day of the
                        // current week as the default locale counts weeks. Whether that is Sunday
                        // or Monday depends on the locale, and the range then runs up to today.
                        Button(
                            onClick = {
                                val calendar = Calendar.getInstance()
                                calendar.time = today
                                calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
                                val start = format.format(calendar.time)
                                val end = format.format(today)
                                wageStart = start
                                wageEnd = end
                                model.calculateWages(start, end)
                            },
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                                contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                            ),
                            content = rowContent(AttendanceDefaults.thisWeekButtonContent)
                        )
                        // The range runs from the first day of the current month to today.
                        Button(
                            onClick = {
                                val calendar = Calendar.getInstance()
                                calendar.time = today
                                calendar.set(Calendar.DAY_OF_MONTH, 1)
                                val start = format.format(calendar.time)
                                val end = format.format(today)
                                wageStart = start
                                wageEnd = end
                                model.calculateWages(start, end)
                            },
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                                contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                            ),
                            content = rowContent(AttendanceDefaults.thisMonthButtonContent)
                        )
                    }

                    // Uses the typed range. The button is disabled while a calculation runs or
                    // when either field is blank.
                    Button(
                        onClick = { model.calculateWages(wageStart, wageEnd) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !uiState.isCalculatingWages && wageStart.isNotBlank() && wageEnd.isNotBlank(),
                        content = rowContent(CalculateWagesButton(uiStateHolder))
                    )

                    // The empty message is held back while a calculation is still running.
                    if (uiState.wageCalculations.isEmpty() && !uiState.isCalculatingWages) {
                        Text(
                            text = "No wage reports computed yet for this range.",
                            modifier = Modifier.padding(top = 8.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    } else {
                        Text(
                            text = "Calculated Wages:",
                            modifier = Modifier.padding(top = 8.dp),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // One card per calculation, in the order the view model returns them.
                            uiState.wageCalculations.forEach { calculation ->
                                Card(
                                    modifier = Modifier.fillMaxWidth(),
                                    colors = CardDefaults.cardColors(
                                        containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.2f)
                                    ),
                                    content = columnContent(WageCalculationCard(calculation))
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // The dialog closes as soon as addStaff is called, without waiting for the result, and
    // isAdding only feeds the dialog's saving state.
    if (addStaffDialogOpen) {
        StaffDialog(
            onDismiss = { addStaffDialogOpen = false },
            onSave = { name, phone, rate, type ->
                model.addStaff(name, phone, rate, type)
                addStaffDialogOpen = false
            },
            isSaving = uiState.isAdding
        )
    }

    // Editing reuses the add dialog with the staff member's values. isAdding also serves as this
    // dialog's saving flag, and editingStaff is cleared right after updateStaffSalary is called.
    if (editingStaff != null) {
        StaffDialog(
            staff = editingStaff,
            onDismiss = { editingStaff = null },
            onSave = { name, phone, rate, type ->
                editingStaff?.let { staff ->
                    model.updateStaffSalary(staff.id, name, phone, rate, type)
                }
                editingStaff = null
            },
            isSaving = uiState.isAdding
        )
    }

    // deviceName is remembered inside this branch, so each time the dialog opens the field starts
    // again from its preset text.
    if (selectedStaff != null) {
        var deviceName by remember { mutableStateOf("Pixel 7 Pro") }
        AlertDialog(
            onDismissRequest = { selectedStaff = null },
            confirmButton = {
                TextButton(onClick = {
                    selectedStaff?.let { staff -> model.registerDevice(staff.id, deviceName) }
                    selectedStaff = null
                }, content = rowContent(AttendanceDefaults.registerDeviceDialogContent))
            },
            dismissButton = {
                TextButton(onClick = { selectedStaff = null }, content = rowContent(AttendanceDefaults.cancelDialogContent))
            },
            title = composable(AttendanceDefaults.registerBiometricDeviceContent),
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The null fallback covers the moment selectedStaff is cleared while the
                    // dialog is still composing.
                    Text(text = "Staff: ${selectedStaff?.name ?: ""}")
                    OutlinedTextField(
                        value = deviceName,
                        onValueChange = { deviceName = it },
                        label = composable(AttendanceDefaults.deviceNameLabelContent),
                        singleLine = true
                    )
                }
            }
        )
    }

    // The prompt is closed before biometricCheckIn is called. The staff id sent is null, and the
    // mode sent is the one shown on the attendance tab.
    if (checkInPromptState.value) {
        // Signs the check-in for the signed-in staff member; 8 hours is the screen's usual shift.
        CheckInPromptDialog(
            mode = attendanceMode,
            onCheckIn = { latitude, longitude ->
                checkInPromptState.value = false
                model.biometricCheckIn(null, "PRESENT", 8.0, attendanceMode, latitude, longitude)
            },
            onDismiss = { checkInPromptState.value = false }
        )
    }

    // There is no confirm action, so the dialog closes when a mode is picked, when Close is
    // pressed or on an outside dismiss.
    if (attendanceModeDialogOpen) {
        AlertDialog(
            onDismissRequest = { attendanceModeDialogOpen = false },
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = { attendanceModeDialogOpen = false }) {
                    Text(text = "Close")
                }
            },
            title = { Text(text = "Attendance Mode") },
            text = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Picking the option sets the mode and closes the dialog in one tap.
                    RadioButton(
                        selected = attendanceMode == "WIFI",
                        onClick = {
                            attendanceMode = "WIFI"
                            attendanceModeDialogOpen = false
                        }
                    )
                    Text(text = "Wi-Fi")
                }
            }
        )
    }
}

/**
 * Previous and Next hand -1 and +1 to onDateShift, and the date text is shown as given.
 */
@Composable
private fun DateNavigator(
    date: String,
    onDateShift: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(onClick = { onDateShift(-1) }) {
            Text(text = "Previous")
        }
        Text(text = date, style = MaterialTheme.typography.bodyLarge)
        TextButton(onClick = { onDateShift(1) }) {
            Text(text = "Next")
        }
    }
}

/**
 * Builds the add and edit dialog. When staff is given, the fields start from its name, phone, rate
 * and calculation type. Otherwise they start blank, with rate 0.0 and type DAILY. The field states
 * are remembered without a key, so they are seeded once each time the dialog enters composition.
 */
@Composable
private fun StaffDialog(
    staff: Staff? = null,
    onDismiss: () -> Unit,
    onSave: (String, String, Double, String) -> Unit,
    isSaving: Boolean
) {
    val name = remember { mutableStateOf(staff?.name ?: "") }
    // replace removes every "+91" in the number, not only a leading one, and a missing user or
    // phone gives an empty field.
    val phone = remember { mutableStateOf(staff?.user?.phoneNumber?.replace("+91", "") ?: "") }
    // The rate is edited as text and starts from the Double's toString form, so it always shows a
    // decimal point.
    val salaryRate = remember { mutableStateOf(staff?.salaryRate?.toString() ?: "0.0") }
    val calculationType = remember { mutableStateOf(staff?.calculationType ?: "DAILY") }

    // The form's pieces: StaffTitle, StaffFormFields (daily, hourly or monthly), StaffSaveButton, StaffCancelButton.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { StaffSaveButton(isSaving, onSave, name, phone, calculationType, salaryRate) },
        dismissButton = { StaffCancelButton(onDismiss) },
        title = { StaffTitle(staff) },
        text = { StaffFormFields(name, phone, calculationType, salaryRate) }
    )
}
