package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selrerex.admin.network.RecurringExpenseTemplate
import shim.runComposable

// The recurring templates' pieces in the form the compiled template and projected-bill files call
// them: field state accessors, labels, the category menu and the projected-bill row.

// TemplateFormContent's fields: name, default amount and category (read-only, from the menu).
internal fun getStartDate(state: MutableState<String>): String = state.value
internal fun setStartDate(state: MutableState<String>, value: String) { state.value = value }
internal fun getEndDate(state: MutableState<String>): String = state.value
internal fun setEndDate(state: MutableState<String>, value: String) { state.value = value }
internal fun getFilterName(state: MutableState<String>): String = state.value

internal fun ExpenseComposables.getTemplateNameLabel() = templateNameLabel
internal fun ExpenseComposables.getDefaultAmountLabel() = defaultAmountLabel
internal fun ExpenseComposables.getTemplateCategoryLabel() = templateCategoryLabel
internal fun ExpenseComposables.getEditIconButton() = editIconButton
internal fun ExpenseComposables.getDeleteIconButton() = deleteIconButton
internal fun ExpenseComposables.getAddTemplateButton() = addTemplateButton
internal fun ExpenseComposables.getCloseButton() = closeButton

/** The template category field's trailing icon: opens or closes the category menu. */
internal class TemplateNameField(private val menuOpen: MutableState<Boolean>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        IconButton(onClick = { menuOpen.value = !menuOpen.value }, content = ExpenseComposables.templateCategoryIcon)
    }
}

/** The template category menu: picking an option puts it in the field and closes the menu. */
internal class ExportOptionsContent(
    private val options: List<String>,
    private val selected: MutableState<String>,
    private val menuOpen: MutableState<Boolean>
) : (androidx.c.b.c.s, Composer, Int) -> Unit {
    override fun invoke(scope: androidx.c.b.c.s, composer: Composer, changed: Int) = composer.runComposable {
        options.forEach { option ->
            DropdownMenuItem(text = { Text(option) }, onClick = {
                selected.value = option
                TemplateFormContent.setFlag(menuOpen, false)
            })
        }
    }
}

/** One projected bill: the template's name, amount and category, and a button to log it. */
internal class ProjectedExpenseItem(
    private val projectedExpenses: List<RecurringExpenseTemplate>,
    private val onEdit: (RecurringExpenseTemplate) -> Unit
) : (androidx.c.b.d.c, Int, Composer, Int) -> Unit {
    override fun invoke(scope: androidx.c.b.d.c, index: Int, composer: Composer, changed: Int) = composer.runComposable {
        val template = projectedExpenses[index]
        Card(Modifier.fillMaxWidth()) {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Column(Modifier.weight(1f)) {
                    Text(template.name, fontWeight = FontWeight.Bold)
                    Text("Expected: ₹${template.defaultAmount} • ${template.category}", color = Color.Gray)
                }
                Button(onClick = { onEdit(template) }, content = ExpenseComposables.logActualButton)
            }
        }
    }
}
