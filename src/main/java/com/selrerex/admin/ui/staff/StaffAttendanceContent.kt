/*
 * Draws one staff member's attendance row inside a column and turns each tap or keystroke into a
 * new StaffAttendanceInput, stored in a shared snapshot map under the staff id. The input passed
 * in is only read; every change is a copy of it with one field replaced, so the other fields carry
 * over unchanged. Because the map is snapshot state, each write lets Compose recompose whatever
 * reads that entry. Status is held as the plain strings PRESENT, HALF_DAY and ABSENT.
 */
package com.selrerex.admin.ui.staff

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.selrerex.admin.network.Staff
import com.selrerex.admin.network.StaffAttendanceInput

/**
 * Content of one staff member's attendance card: name and calculation type,
 * status chips, and an hours field for hourly staff who are not absent.
 * Every change is written to [editsMap] under the staff member's id.
 */
@Composable
internal fun ColumnScope.StaffAttendanceContent(
    staff: Staff,
    input: StaffAttendanceInput,
    editsMap: SnapshotStateMap<Int, StaffAttendanceInput>
) {
    // SpaceBetween, with the weighted name column, pushes the chips and hours field to the right
    // edge.
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the name column take whatever width the right-hand controls leave.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = staff.name,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = "Calc: ${staff.calculationType.lowercase()}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Each pair maps the stored status string to its short chip label; a status
                // matching none of the three leaves every chip unselected.
                listOf(
                    "PRESENT" to "Present",
                    "HALF_DAY" to "Half",
                    "ABSENT" to "Absent"
                ).forEach { (value, label) ->
                    val selected = input.status == value
                    // A selected chip is coloured by its status; ABSENT falls through to the else
                    // branch and gets the error colours.
                    val containerColor = if (selected) {
                        when (value) {
                            "PRESENT" -> MaterialTheme.colorScheme.primaryContainer
                            "HALF_DAY" -> MaterialTheme.colorScheme.secondaryContainer
                            else -> MaterialTheme.colorScheme.errorContainer
                        }
                    } else {
                        MaterialTheme.colorScheme.surfaceVariant
                    }
                    val borderColor = if (selected) {
                        when (value) {
                            "PRESENT" -> MaterialTheme.colorScheme.primary
                            "HALF_DAY" -> MaterialTheme.colorScheme.secondary
                            else -> MaterialTheme.colorScheme.error
                        }
                    } else {
                        MaterialTheme.colorScheme.outline
                    }
                    // A tap replaces the map entry with a copy carrying the new status; tapping
                    // the chip that is already selected writes the same status again.
                    Surface(
                        onClick = { editsMap[staff.id] = input.copy(status = value) },
                        modifier = Modifier
                            .padding(2.dp)
                            .clickable { editsMap[staff.id] = input.copy(status = value) },
                        shape = RoundedCornerShape(16.dp),
                        color = containerColor,
                        border = BorderStroke(1.dp, borderColor)
                    ) {
                        Text(
                            text = label,
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }
            // The calculation type must equal HOURLY exactly. Choosing Absent hides the field, but
            // hoursWorked stays in the entry because the status copy keeps it.
            if (staff.calculationType == "HOURLY" && input.status != "ABSENT") {
                Spacer(Modifier.height(4.dp))
                // The field's text is reset whenever the stored hours change.
                var hoursText by remember(input.hoursWorked) {
                    mutableStateOf(input.hoursWorked.toString())
                }
                // Each keystroke updates the local text and stores the parsed number, so text such
                // as "7.5" is saved as 7.5, while empty or non-numeric text is saved as 0.0.
                OutlinedTextField(
                    value = hoursText,
                    onValueChange = { newValue ->
                        hoursText = newValue
                        editsMap[staff.id] = input.copy(hoursWorked = newValue.toDoubleOrNull() ?: 0.0)
                    },
                    modifier = Modifier.width(120.dp),
                    label = { Text("Hours") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true
                )
            }
        }
    }
}
