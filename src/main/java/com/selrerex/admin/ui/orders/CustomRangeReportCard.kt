/*
 * Wraps ReportSummaryContent in a tappable box that takes the primary container colour when
 * selected and stays transparent otherwise. A tap reports this card's report, which may be null
 * before a range is picked. The remembered showDownloadMenu flag is shared with the summary
 * content, which uses it for its export menu.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.selrerex.admin.network.SalesReport
import shim.composable

/**
 * The custom range's sales card: ReportSummaryContent (range, total, the range picker button and the
 * export menu), selected like the day cards.
 */
@Composable
fun CustomRangeReportCard(
    report: SalesReport?,
    isSelected: Boolean,
    onPickRange: () -> Unit,
    onSelect: (SalesReport?) -> Unit,
    onExport: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Kept per card instance, so the export menu's open state survives recomposition but not
    // removal of the card.
    val showDownloadMenu = remember { mutableStateOf(false) }
    Box(
        modifier.background(if (isSelected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
            .clickable { onSelect(report) }
    ) {
        composable(ReportSummaryContent(onPickRange, report, showDownloadMenu, onExport))()
    }
}
