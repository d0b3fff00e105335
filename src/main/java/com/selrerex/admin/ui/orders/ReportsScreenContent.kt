/*
 * Builds the composable pieces of the reports screen header: a title row, a flowing row of sales
 * cards and a three-tab selector. The header lambda calls the other getters and passes along the
 * screen's shared states. The index in selectedTab drives both the highlighted tab and whether the
 * recurring templates button shows, while showCustomRangePicker is only ever set to true here.
 * Card taps and downloads go to ReportsViewModel, and the values shown come from reading uiState
 * each time the lambdas run.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.ReceiptLong
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.selrerex.admin.ui.viewmodels.ReportsUiState
import com.selrerex.admin.ui.viewmodels.ReportsViewModel

/**
 * Content lambdas for the reports screen.
 */

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun getReportsHeaderContent(
    selectedTab: MutableState<Int>,
    showRecurringTemplates: MutableState<Boolean>,
    uiState: State<ReportsUiState>,
    viewModel: ReportsViewModel,
    showCustomRangePicker: MutableState<Boolean>
): @Composable () -> Unit {
    // The returned lambda re-reads selectedTab and uiState whenever it recomposes, so the button,
    // cards and tab highlight follow those states without the caller rebuilding the lambda.
    return {
        Column(modifier = Modifier.padding(24.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Business Intelligence",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
                // Only the expense ledger tab offers recurring templates
                if (selectedTab.value == 1) {
                    // The click lambda is remembered with no keys, so the same instance is kept
                    // across recompositions; it only sets showRecurringTemplates to true, and
                    // setting it back is left to whoever reads that state.
                    Button(
                        onClick = remember { { showRecurringTemplates.value = true } },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.secondaryContainer,
                            contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                        ),
                        content = getRecurringTemplatesButtonContent()
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = getSalesCardsContent(uiState, viewModel, showCustomRangePicker)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // selectedTabIndex must stay within the three tabs built by getPeriodSelectorContent,
            // indices 0 to 2.
            TabRow(
                selectedTabIndex = selectedTab.value,
                modifier = Modifier.fillMaxWidth(),
                tabs = getPeriodSelectorContent(selectedTab)
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun getSalesCardsContent(
    uiState: State<ReportsUiState>,
    viewModel: ReportsViewModel,
    showCustomRangePicker: MutableState<Boolean>
): @Composable FlowRowScope.() -> Unit {
    // Each card is highlighted when uiState.selectedPeriod equals the same literal that its tap
    // passes to selectPeriod, so the strings TODAY, YESTERDAY and CUSTOM must match in both
    // places.
    return {
        // A tap with a null report does nothing, so a card without data cannot change the period;
        // otherwise the report's own start and end dates are sent to the view model.
        SalesReportCard(
            "Today",
            uiState.value.todaysSales,
            uiState.value.isLoadingToday,
            uiState.value.selectedPeriod == "TODAY",
            { report ->
                if (report != null) {
                    viewModel.selectPeriod("TODAY", report.startDate, report.endDate)
                }
            },
            { format -> viewModel.onDownloadReportClicked(uiState.value.todaysSales, format) },
            Modifier.widthIn(max = 240.dp).weight(1f, fill = false)
        )
        // The download callbacks in all three cards read uiState.value when clicked, so they
        // export whatever report is current at that moment, not the one present when the card was
        // composed.
        SalesReportCard(
            "Yesterday",
            uiState.value.yesterdaysSales,
            uiState.value.isLoadingYesterday,
            uiState.value.selectedPeriod == "YESTERDAY",
            { report ->
                if (report != null) {
                    viewModel.selectPeriod("YESTERDAY", report.startDate, report.endDate)
                }
            },
            { format -> viewModel.onDownloadReportClicked(uiState.value.yesterdaysSales, format) },
            Modifier.widthIn(max = 240.dp).weight(1f, fill = false)
        )
        val customRangeSales = uiState.value.customRangeSales
        val isCustomSelected = uiState.value.selectedPeriod == "CUSTOM"
        // Remembered once so CustomRangeReportCard gets a stable callback; it only opens the range
        // picker by setting the shared state.
        val onPickRange: () -> Unit = remember { { showCustomRangePicker.value = true } }
        // With weight 1.5 against 1 for each day card, when all three share a row the custom card
        // may take up to 1.5/3.5 of the width left after the two 16dp gaps, for example about
        // 286dp of 668dp, and never more than 350dp; fill = false lets each card stay narrower
        // than its share.
        CustomRangeReportCard(
            customRangeSales,
            isCustomSelected,
            onPickRange,
            { report ->
                if (report != null) {
                    viewModel.selectPeriod("CUSTOM", report.startDate, report.endDate)
                }
            },
            { format -> viewModel.onDownloadReportClicked(uiState.value.customRangeSales, format) },
            Modifier.widthIn(max = 350.dp).weight(1.5f, fill = false)
        )
    }
}

@Composable
internal fun getPeriodSelectorContent(
    selectedTab: MutableState<Int>
): @Composable () -> Unit {
    // Each Tab writes its own fixed index into selectedTab, which the header lambda also reads to
    // show the recurring templates button only for index 1.
    return {
        Tab(
            selected = selectedTab.value == 0,
            onClick = remember { { selectedTab.value = 0 } },
            content = getAnalyticsMenuItem()
        )
        Tab(
            selected = selectedTab.value == 1,
            onClick = remember { { selectedTab.value = 1 } },
            content = getExpenseLedgerItem()
        )
        Tab(
            selected = selectedTab.value == 2,
            onClick = remember { { selectedTab.value = 2 } },
            content = getMenuPerformanceItem()
        )
    }
}

@Composable
internal fun getRecurringTemplatesButtonContent(): @Composable RowScope.() -> Unit {
    // Supplies the Button's RowScope content; the 16dp icon carries the same text as the label as
    // its content description, with a 4dp gap between them.
    return {
        Icon(
            imageVector = Icons.Default.Repeat,
            contentDescription = "Recurring Templates",
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text("Recurring Templates", style = MaterialTheme.typography.labelSmall)
    }
}

@Composable
internal fun getAnalyticsMenuItem(): @Composable ColumnScope.() -> Unit {
    // Tab content is a ColumnScope, so a Row is nested to place the 20dp icon beside its label;
    // the icon has no content description because the text names the tab, and the two getters
    // below repeat this layout.
    return {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(Icons.AutoMirrored.Filled.TrendingUp, null, modifier = Modifier.size(20.dp))
            Text("Analytics")
        }
    }
}

@Composable
internal fun getExpenseLedgerItem(): @Composable ColumnScope.() -> Unit {
    return {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(Icons.Default.ReceiptLong, null, modifier = Modifier.size(20.dp))
            Text("Expense Ledger")
        }
    }
}

@Composable
internal fun getMenuPerformanceItem(): @Composable ColumnScope.() -> Unit {
    return {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(Icons.Default.Restaurant, null, modifier = Modifier.size(20.dp))
            Text("Menu Performance")
        }
    }
}

@Composable
internal fun getSaveDialogButton(): @Composable RowScope.() -> Unit {
    // The Save and Cancel labels are RowScope lambdas, the content type that Button and TextButton
    // accept, and are used by the dialog button builders.
    return {
        Text("Save")
    }
}

@Composable
internal fun getCancelDialogButton(): @Composable RowScope.() -> Unit {
    return {
        Text("Cancel")
    }
}
