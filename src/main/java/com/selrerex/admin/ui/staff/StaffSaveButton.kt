package com.selrerex.admin.ui.staff

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Save is enabled only for a non-blank name, a 10-character phone, a salary that parses as a number
 * and no save in progress, which also blocks repeat taps.
 */
@Composable
internal fun StaffSaveButton(
    isSaving: Boolean,
    onSave: (String, String, Double, String) -> Unit,
    name: MutableState<String>,
    phone: MutableState<String>,
    calculationType: MutableState<String>,
    salary: MutableState<String>
) {
    Button(
        onClick = { 
            onSave(name.value, phone.value, salary.value.toDoubleOrNull() ?: 0.0, calculationType.value)
        },
        enabled = name.value.isNotBlank() && 
            phone.value.length == 10 && 
            salary.value.toDoubleOrNull() != null &&
            !isSaving
    ) {
        if (isSaving) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        } else {
            Text("Save")
        }
    }
}
