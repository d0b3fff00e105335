/*
 * Shows one selectable row for a sales report: a title above either a loading spinner or the total
 * in rupees, plus a download menu when a report is present. The card keeps no report data of its
 * own. Taps are passed up through callbacks: tapping the row sends the current report, which may
 * be null, to onSelect, and each menu choice sends a format string to onExport. The only local
 * state is whether the download menu is open.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.selrerex.admin.network.SalesReport

/**
 * The caller owns selection and loading. isSelected only changes the background, and isLoading
 * only swaps the total for a spinner. Neither value stops onSelect or the menu from firing.
 */
@Composable
fun SalesReportCard(
    title: String,
    report: SalesReport?,
    isLoading: Boolean = false,
    isSelected: Boolean,
    onSelect: (SalesReport?) -> Unit,
    onExport: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // This is remembered per card, so the menu's open or closed state survives recompositions
    // triggered by new report or loading values.
    var showDownloadOptions by remember { mutableStateOf(false) }

    // Background and clickable come before padding, so the highlight and the tap area both cover
    // the padded 16dp edge as well.
    Row(
        modifier = modifier.background(if (isSelected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
            .clickable { onSelect(report) }.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            Text(text = title, color = Color.Gray, style = MaterialTheme.typography.labelSmall)
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(40.dp).padding(top = 8.dp))
            } else {
                // If report is null, or its totalSales is null, the elvis falls back to "0", so a
                // card with no report shows ₹0.
                Text(
                    text = "₹${report?.totalSales ?: "0"}",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
            }
        }
        // With no report there is nothing to export, so the download button and its menu are left
        // out entirely.
        if (report != null) {
            // Wrapping content at TopEnd gives the DropdownMenu a small anchor box, so the menu
            // opens beside the icon button.
            Box(modifier = Modifier.wrapContentSize(Alignment.TopEnd)) {
                IconButton(
                    onClick = { showDownloadOptions = true },
                    modifier = Modifier.size(32.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.Download,
                        contentDescription = "Download",
                        modifier = Modifier.size(48.dp),
                        tint = Color.Black
                    )
                }
                DropdownMenu(
                    expanded = showDownloadOptions,
                    onDismissRequest = { showDownloadOptions = false }
                ) {
                    // The menu is closed before onExport is called, so it is dismissed whatever
                    // the callback then does. The string "xlsx" is the format key sent to the
                    // caller.
                    DropdownMenuItem(
                        text = { Text("Excel") },
                        onClick = {
                            showDownloadOptions = false
                            onExport("xlsx")
                        },
                        leadingIcon = {
                            Icon(
                                imageVector = Icons.Default.Description,
                                contentDescription = "Excel Icon",
                                modifier = Modifier.size(24.dp),
                                tint = Color.Unspecified
                            )
                        }
                    )
                    // This mirrors the Excel item, but sends "pdf" as the format key to onExport.
                    DropdownMenuItem(
                        text = { Text("PDF") },
                        onClick = {
                            showDownloadOptions = false
                            onExport("pdf")
                        },
                        leadingIcon = {
                            Icon(
                                imageVector = Icons.Default.PictureAsPdf,
                                contentDescription = "PDF Icon",
                                modifier = Modifier.size(24.dp),
                                tint = Color.Unspecified
                            )
                        }
                    )
                }
            }
        }
    }
}
