/*
 * ReportsScreen keeps the screen's UI flags in remembered states, collects the view model's state
 * and reloads it when opened. The header reads and writes the selected tab and the custom range
 * flag. The body shows one tab's content under the header by switching on the tab index. The
 * dialogs are declared after the layout and appear only while their flags are set. Each dialog
 * closes by clearing its flag before any view model call. CustomRangeDialog keeps its own picker
 * flags and picked days, and hands both ends as yyyy-MM-dd strings to selectPeriod("CUSTOM", …).
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import com.selrerex.admin.network.Expense
import com.selrerex.admin.network.RecurringExpenseTemplate
import androidx.compose.foundation.layout.heightIn
import java.time.LocalDate
import shim.lazyItemContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selrerex.admin.ui.viewmodels.ReportsUiState
import shim.rowContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
    // The State object itself goes to the header, while the body reads .value, so every new ui
    // state recomposes whichever tab is shown.
    val uiState = viewModel.uiState.collectAsState()
    // Tab indices are 0 for analytics, 1 for the ledger and 2 for product performance. Any other
    // value leaves the box empty. Plain remember does not survive activity recreation, so the tab
    // returns to 0.
    val selectedTab = remember { mutableStateOf(0) }
    // The header sets this flag, and both the close button and dismiss of the templates dialog
    // clear it.
    val showRecurringTemplates = remember { mutableStateOf(false) }
    // Shared by the header, which opens the picker, and CustomRangeDialog, which clears it on
    // cancel, dismiss or apply.
    val showCustomRangePicker = remember { mutableStateOf(false) }

    // The expense being edited in the expense dialog; null while the dialog logs a new one.
    val editedExpense = remember { mutableStateOf<Expense?>(null) }
    // Every caller sets editedExpense before raising this flag, so ExpenseDialog's first
    // composition already sees the right expense.
    val showExpenseDialog = remember { mutableStateOf(false) }
    // The day cards and the selected period are loaded each time Reports opens, so they show orders placed since.
    LaunchedEffect(viewModel) { viewModel.reload() }

    Column(Modifier.fillMaxSize()) {
        getReportsHeaderContent(selectedTab, showRecurringTemplates, uiState, viewModel, showCustomRangePicker)()
        // weight(1f) gives the tab content exactly the height left below the header. This bounded
        // height is what lets the ledger's LazyColumn measure.
        Box(Modifier.weight(1f)) {
            when (selectedTab.value) {
                0 -> AnalyticsTab(uiState.value)
                // onLogProjected builds a new Expense prefilled from the template: its id, name,
                // default amount and category, dated today as LocalDate's yyyy-MM-dd text. The
                // dialog then opens with these values ready to confirm or change.
                1 -> ExpenseLedgerTab(
                    uiState.value,
                    onEdit = { expense ->
                        editedExpense.value = expense
                        showExpenseDialog.value = true
                    },
                    onDelete = viewModel::deleteExpense,
                    onLogProjected = { template ->
                        editedExpense.value = Expense(
                            template = template.id, name = template.name, amount = template.defaultAmount,
                            category = template.category, date = LocalDate.now().toString()
                        )
                        showExpenseDialog.value = true
                    }
                )
                // With no profitAnalytics yet, the performance screen gets an empty list instead
                // of null.
                2 -> ProductPerformanceScreen(uiState.value.profitAnalytics?.productPerformance ?: emptyList())
            }
        }
    }

    // The template being edited in the template dialog; null while the dialog creates a new one.
    val editedTemplate = remember { mutableStateOf<RecurringExpenseTemplate?>(null) }
    // This flag can be set while the templates list is open, so the template dialog stacks over
    // the list. Saving clears only this flag, so the list stays open afterwards.
    val showTemplateDialog = remember { mutableStateOf(false) }
    if (showRecurringTemplates.value) {
        AlertDialog(
            onDismissRequest = { showRecurringTemplates.value = false },
            confirmButton = composable(NavigationIconButton { showRecurringTemplates.value = false }),
            title = composable(ManageTemplatesButton {
                // A null template makes TemplateDialog start with blank fields for a new template.
                editedTemplate.value = null
                showTemplateDialog.value = true
            }),
            text = composable(
                TemplateListContent(
                    uiState.value.templates,
                    { template ->
                        editedTemplate.value = template
                        // The chosen template prefills the dialog for editing.
                        showTemplateDialog.value = true
                    },
                    viewModel::deleteTemplate
                )
            )
        )
    }
    // The if takes TemplateDialog out of composition when closed. Its remembered fields therefore
    // start afresh from editedTemplate every time it opens.
    if (showTemplateDialog.value) {
        TemplateDialog(
            editedTemplate.value,
            onSave = { template ->
                showTemplateDialog.value = false
                viewModel.saveTemplate(template)
            },
            onDismiss = { showTemplateDialog.value = false }
        )
    }

    // The dialog is closed before saveExpense is called, and the if drops its field states, so the
    // next opening starts from editedExpense again.
    if (showExpenseDialog.value) {
        ExpenseDialog(
            editedExpense.value,
            onSave = { expense ->
                showExpenseDialog.value = false
                viewModel.saveExpense(expense)
            },
            onDismiss = { showExpenseDialog.value = false }
        )
    }

    // CustomRangeDialog clears showCustomRangePicker itself on dismiss or apply. Only an apply
    // reaches selectPeriod with the CUSTOM period and both date strings.
    if (showCustomRangePicker.value) {
        CustomRangeDialog(showCustomRangePicker) { start, end -> viewModel.selectPeriod("CUSTOM", start, end) }
    }
}

/** Profit summary, daily trend, hourly traffic, top products, category revenue and expense breakdown. */
@Composable
private fun AnalyticsTab(state: ReportsUiState) {
    // The whole tab scrolls as one, because every BarChart lays out all its rows with no lazy
    // list.
    Column(Modifier.verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // rowContent adapts ProfitSummaryContent into the Row's content lambda, so its cards share
        // the 16dp spacing.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), content = rowContent(ProfitSummaryContent(state)))
        SectionTitle("Daily Sales Trend")
        composable(DailyTrendContent(state))()
        SectionTitle("Hourly Traffic")
        composable(HourlyTrafficContent(state))()
        SectionTitle("Top Products")
        composable(TopProductsContent(state))()
        SectionTitle("Category Revenue")
        // The category chart is called directly, while the other sections go through their content
        // objects wrapped by composable(...) and invoked.
        CategoryRevenueChart(state.categoryRevenue)
        SectionTitle("Expense Breakdown")
        composable(ExpenseBreakdownContent(state))()
    }
}

/** The period's logged expenses, each with edit and delete, and the button that logs a new one. */
@Composable
private fun ExpenseLedgerTab(
    state: ReportsUiState,
    onEdit: (Expense?) -> Unit,
    onDelete: (Long) -> Unit,
    onLogProjected: (RecurringExpenseTemplate) -> Unit
) {
    // This Column does not scroll. The projected list is capped at 240dp so the ledger heading and
    // list below always keep some room.
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Column(Modifier.heightIn(max = 240.dp), content = columnContent(ProjectedExpensesContent(state, onLogProjected)))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            SectionTitle("Expense Ledger")
            // onEdit(null) leaves editedExpense null, so the dialog opens as a new, blank expense.
            Button(onClick = { onEdit(null) }, content = ExpenseComposables.logExpenseSection)
        }
        // With no logged expenses, a message replaces the list.
        if (state.actualExpenses.isEmpty()) {
            Text("No expenses logged in this date range.", color = Color.Gray)
        } else {
            LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The item count is taken from state.actualExpenses, the same list handed to
                // ExpenseItemContent, so each index falls within it.
                items(
                    state.actualExpenses.size,
                    itemContent = lazyItemContent(ExpenseItemContent(state.actualExpenses, { expense: Expense -> onEdit(expense) }, onDelete))
                )
            }
        }
    }
}

/** Logs a new expense or edits [expense]: ExpenseDialogTitle, FormContent and ExpenseFormContent's save button. */
@Composable
private fun ExpenseDialog(expense: Expense?, onSave: (Expense) -> Unit, onDismiss: () -> Unit) {
    // Fields start from the expense when editing, or blanks when not. remember has no key, so they
    // are read only when the dialog enters composition.
    val name = remember { mutableStateOf(expense?.name ?: "") }
    val amount = remember { mutableStateOf(expense?.amount ?: "") }
    val date = remember { mutableStateOf(expense?.date ?: LocalDate.now().toString()) }
    // A new expense starts in the first category, "RENT".
    val category = remember { mutableStateOf(expense?.category ?: EXPENSE_CATEGORIES.first()) }
    val notes = remember { mutableStateOf(expense?.notes ?: "") }
    // The confirm button gets the original expense together with every field state, so saving
    // reads whatever was typed at the moment of the click.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = composable(ExpenseFormContent(onSave, expense, name, amount, category, date, notes)),
        dismissButton = { TextButton(onClick = onDismiss, content = ExpenseComposables.cancelDialogButton) },
        title = composable(ExpenseDialogTitle(expense)),
        text = composable(FormContent(name, amount, date, category, EXPENSE_CATEGORIES, notes))
    )
}

/** Creates a recurring template or edits [template]: TemplateDialogTitle, TemplateFormContent and the save button. */
@Composable
private fun TemplateDialog(template: RecurringExpenseTemplate?, onSave: (RecurringExpenseTemplate) -> Unit, onDismiss: () -> Unit) {
    val name = remember { mutableStateOf(template?.name ?: "") }
    // A template's amount field starts from defaultAmount, or empty for a new template.
    val amount = remember { mutableStateOf(template?.defaultAmount ?: "") }
    val category = remember { mutableStateOf(template?.category ?: EXPENSE_CATEGORIES.first()) }
    // The confirm button is built by buildDialogLambda from the template and the three field
    // states.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = buildDialogLambda(onSave, template, name, amount, category),
        dismissButton = { TextButton(onClick = onDismiss, content = getCancelDialogButton()) },
        title = composable(TemplateDialogTitle(template)),
        text = composable(TemplateFormContent(name, amount, category, EXPENSE_CATEGORIES))
    )
}

/** The categories the expense and template forms offer. */
private val EXPENSE_CATEGORIES = listOf("RENT", "UTILITIES", "SALARIES", "SUPPLIES", "MAINTENANCE", "MARKETING", "OTHER")

/**
 * The one bold heading style shared by the analytics sections and the ledger heading.
 */
@Composable
private fun SectionTitle(title: String) =
    Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)

/** DateRangeCard in a dialog, with a date picker for each end of the range. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CustomRangeDialog(visible: MutableState<Boolean>, onRangeChanged: (String, String) -> Unit) {
    // These flags say which date picker is open. Both start false, so only the range card shows at
    // first.
    val startSelected = remember { mutableStateOf(false) }
    val endSelected = remember { mutableStateOf(false) }
    // Both days stay null until picked. Each seeds its picker's initial selection when that picker
    // opens.
    val startMillis = remember { mutableStateOf<Long?>(null) }
    val endMillis = remember { mutableStateOf<Long?>(null) }
    // The pickers give UTC midnights, so the days are formatted in UTC.
    val dateFormat = remember { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") } }
    // Locale.US keeps the digits of the yyyy-MM-dd string ASCII on every device. UTC keeps a
    // picked UTC midnight on its own day, where a zone behind UTC would print the previous day.
    val formatter = remember { SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") } }

    // Dismissing the dialog clears visible, which removes CustomRangeDialog from ReportsScreen
    // together with its remembered days.
    Dialog(onDismissRequest = { visible.value = false }) {
        composable(
            DateRangeCard(
                startSelected, startMillis, dateFormat, endSelected, endMillis,
                { visible.value = false },
                { start, end ->
                    visible.value = false
                    // visible is cleared before the callback, so the dialog closes even as the new
                    // period is requested.
                    onRangeChanged(start, end)
                },
                formatter
            )
        )()
    }
    if (startSelected.value) {
        // The picker state is created inside the if, so each opening starts from the currently
        // stored start day.
        val picker = rememberDatePickerState(startMillis.value)
        DatePickerDialog(
            onDismissRequest = { startSelected.value = false },
            confirmButton = composable(ResetRangeButton(picker, startMillis, startSelected)),
            content = columnContent(ContentSlot(picker))
        )
    }
    if (endSelected.value) {
        // Likewise, the end picker is reseeded from endMillis each time it opens.
        val picker = rememberDatePickerState(endMillis.value)
        DatePickerDialog(
            onDismissRequest = { endSelected.value = false },
            confirmButton = composable(DatePickerContent(picker, endMillis, endSelected)),
            content = columnContent(ClearRangeBar(picker))
        )
    }
}
