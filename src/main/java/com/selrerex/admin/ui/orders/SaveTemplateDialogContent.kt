/*
 * Builds the save button of the recurring expense template dialog, turning the three text field
 * states into a RecurringExpenseTemplate passed to onSave.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.selrerex.admin.network.RecurringExpenseTemplate

/**
 * Confirm button of the recurring template dialog.
 */

@Composable
internal fun buildDialogLambda(
    onSave: (RecurringExpenseTemplate) -> Unit,
    template: RecurringExpenseTemplate?,
    name: MutableState<String>,
    amount: MutableState<String>,
    category: MutableState<String>
): @Composable () -> Unit {
    return {
        // Keyed on onSave and template only; name, amount and category are read through .value at
        // click time, so the typed text is current without recreating the lambda.
        val onClick: () -> Unit = remember(onSave, template) {
            {
                // Name and amount are required before saving
                if (name.value.isNotEmpty() && amount.value.isNotEmpty()) {
                    // A null template gives a null id for a new entry, while an edited template
                    // keeps its id; amount is passed on as the raw text.
                    onSave(
                        RecurringExpenseTemplate(
                            id = template?.id,
                            name = name.value,
                            defaultAmount = amount.value,
                            category = category.value
                        )
                    )
                }
            }
        }
        Button(onClick = onClick, content = getSaveDialogButton())
    }
}
