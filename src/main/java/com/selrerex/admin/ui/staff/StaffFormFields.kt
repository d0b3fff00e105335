/*
 * Renders the staff form inputs in one column and writes each edit straight into the MutableState
 * holders passed in, so the caller owns all form state and sees changes on the next recomposition.
 * Name and salary keep the raw text as typed, while phone input is filtered to digits first. The
 * calculation type is chosen by three buttons that each write a fixed string into type and take
 * their colors from its current value. No whole-form validation or saving happens here.
 */
package com.selrerex.admin.ui.staff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

@Composable
internal fun StaffFormFields(
    name: MutableState<String>,
    phone: MutableState<String>,
    type: MutableState<String>,
    salary: MutableState<String>
) {
	// This 8.dp gap also applies on both sides of each Spacer below, so fields end up 20.dp apart
	// and the type label 24.dp below salary.
	Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
		// Name takes any text, blanks included, with no trimming here.
		OutlinedTextField(
			value = name.value,
			onValueChange = { name.value = it },
			label = { Text("Full Name") },
			modifier = Modifier.fillMaxWidth(),
			singleLine = true,
		)
		// In the phone field below, pasting "+91 98765 43210" gives the digits 919876543210, whose
		// 12-digit form starting with 91 is cut to 9876543210 and stored. Typing an 11th digit
		// leaves the old value unchanged, and a 10-digit number that starts with 91 is kept whole.
		Spacer(modifier = Modifier.height(4.dp))
		// Non-digits are removed before the length is checked, and a pasted "91" country code is
		// dropped. The "+91 " prefix is only displayed and never stored in phone.
		OutlinedTextField(
			value = phone.value,
			// Only digits are kept; input with more than 10 digits is ignored
			onValueChange = {
				val digits = it.filter { s -> s.isDigit() }
				val local = if (digits.length == 12 && digits.startsWith("91")) digits.drop(2) else digits
				if (local.length <= 10) phone.value = local
			},
			label = { Text("Phone (10 digits)") },
			prefix = { Text("+91 ") },
			keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
			modifier = Modifier.fillMaxWidth(),
			singleLine = true,
		)
		Spacer(modifier = Modifier.height(4.dp))
		// Salary accepts any text here; Save stays off until it parses as a number.
		OutlinedTextField(
			value = salary.value,
			onValueChange = { salary.value = it },
			label = { Text("Salary") },
			keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
			modifier = Modifier.fillMaxWidth(),
			singleLine = true,
		)
		Spacer(modifier = Modifier.height(8.dp))
		Text(
			"Calculation Type",
			color = MaterialTheme.colorScheme.onSurfaceVariant,
			style = MaterialTheme.typography.bodySmall
		)
		// Each button takes an equal share of the row through weight(1f) and has only 2.dp side
		// padding.
		Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
			// The button whose string equals type.value gets primary colors and the others get
			// surfaceVariant. If type holds any string other than the three, no button is
			// highlighted.
			Button(
				onClick = { type.value = "DAILY" },
				modifier = Modifier.weight(1f),
				colors = ButtonDefaults.buttonColors(
					containerColor = if (type.value == "DAILY") MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
					contentColor = if (type.value == "DAILY") MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant
				),
				contentPadding = PaddingValues(horizontal = 2.dp)
			) { Text("Daily") }
			Button(
				onClick = { type.value = "HOURLY" },
				modifier = Modifier.weight(1f),
				colors = ButtonDefaults.buttonColors(
					containerColor = if (type.value == "HOURLY") MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
					contentColor = if (type.value == "HOURLY") MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant
				),
				contentPadding = PaddingValues(horizontal = 2.dp)
			) { Text("Hourly") }
			Button(
				onClick = { type.value = "MONTHLY" },
				modifier = Modifier.weight(1f),
				colors = ButtonDefaults.buttonColors(
					containerColor = if (type.value == "MONTHLY") MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
					contentColor = if (type.value == "MONTHLY") MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant
				),
				contentPadding = PaddingValues(horizontal = 2.dp)
			) { Text("Monthly") }
		}
	}
}
