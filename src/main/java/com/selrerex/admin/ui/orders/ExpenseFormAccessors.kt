package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.selrerex.admin.network.Expense
import shim.columnContent
import shim.runComposable

// The expense form's and the ledger rows' pieces in the form the compiled expense files call them:
// field state accessors, labels, the category menu and the row card.

// FormContent's fields: name, amount, date, category (read-only, from the menu) and notes.
internal fun readChecked(state: MutableState<String>): String = state.value
internal fun writeChecked(state: MutableState<String>, value: String) { state.value = value }
internal fun readSubtitle(state: MutableState<String>): String = state.value
internal fun writeSubtitle(state: MutableState<String>, value: String) { state.value = value }
internal fun readNote(state: MutableState<String>): String = state.value
internal fun writeNote(state: MutableState<String>, value: String) { state.value = value }
internal fun readFooter(state: MutableState<String>): String = state.value
internal fun readLabel(state: MutableState<String>): String = state.value
internal fun writeLabel(state: MutableState<String>, value: String) { state.value = value }

// ExpenseFormContent reads the same fields when saving.
internal fun getReportTitle(state: MutableState<String>): String = state.value
internal fun getReportSubtitle(state: MutableState<String>): String = state.value
internal fun getReportFooter(state: MutableState<String>): String = state.value
internal fun getReportNote(state: MutableState<String>): String = state.value
internal fun getReportLabel(state: MutableState<String>): String = state.value

internal object FormLabels {
    fun forChecked() = ExpenseComposables.expenseNameLabel
    fun forSubtitle() = ExpenseComposables.amountLabel
    fun forNote() = ExpenseComposables.dateLabel
    fun forFooter() = ExpenseComposables.categoryLabel
    fun forLabel() = ExpenseComposables.notesLabel
}

/** The category field's trailing icon: opens or closes the category menu. */
internal class FormTrailingIcon(private val expanded: MutableState<Boolean>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        IconButton(onClick = { expanded.value = !expanded.value }, content = ExpenseComposables.categoryIcon)
    }
}

/** The category menu: picking an item puts it in the field and closes the menu. */
internal class FormItemsMenu(
    private val items: List<String>,
    private val selected: MutableState<String>,
    private val expanded: MutableState<Boolean>
) : (androidx.c.b.c.s, Composer, Int) -> Unit {
    override fun invoke(scope: androidx.c.b.c.s, composer: Composer, changed: Int) = composer.runComposable {
        items.forEach { item ->
            DropdownMenuItem(text = { Text(item) }, onClick = {
                selected.value = item
                FormContent.setChecked(expanded, false)
            })
        }
    }
}

@Suppress("ClassName")
internal object `ComposableSingletons$ExpenseDialogKt` {
    fun getConfirmButtonContent() = ExpenseComposables.saveDialogButton
}

internal object ExpenseComposableSingletons {
    fun editButtonContent() = ExpenseComposables.editButton
    fun deleteButtonContent() = ExpenseComposables.deleteButton
}

internal object ExpenseComposablesKt {
    /** One ledger row: ExpenseRowContent in a card. */
    fun expenseCard(expense: Expense, onEdit: () -> Unit, onDelete: () -> Unit, composer: Composer, changed: Int) =
        composer.runComposable {
            Card(Modifier.fillMaxWidth(), content = columnContent(ExpenseRowContent(expense, onEdit, onDelete)))
        }
}
