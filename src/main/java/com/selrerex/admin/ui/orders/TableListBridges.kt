package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selrerex.admin.data.local.db.entities.TableEntity
import shim.composable
import shim.runComposable

/**
 * A table's card in the table list (TableListItemContent), in the compiled form it calls: the name and
 * link, with the QR PDF, share and delete actions it is given.
 */
internal fun TableCard(
    table: TableEntity, onDelete: () -> Unit, onShare: () -> Unit, onQrPdf: () -> Unit, url: String,
    composer: Composer, changed: Int,
) = composer.runComposable {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(table.name, fontWeight = FontWeight.Bold)
            Text(url, style = MaterialTheme.typography.bodySmall)
            Row {
                TextButton(onClick = onQrPdf) { Text("Download PDF") }
                TextButton(onClick = onShare) { Text("Share") }
                TextButton(onClick = onDelete) { Text("Delete") }
            }
        }
    }
}

/**
 * A table's tile in the table grid (TableGridItemContent), in the compiled form it calls: the name and
 * link, with the copy-link, share, QR PDF and delete actions it is given.
 */
internal fun TableActionMenu(
    table: TableEntity, onDelete: () -> Unit, onShare: () -> Unit, onQrPdf: () -> Unit, onCopy: () -> Unit, url: String,
    composer: Composer, changed: Int,
) = composer.runComposable {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(table.name, fontWeight = FontWeight.Bold)
            Text(url, style = MaterialTheme.typography.bodySmall)
            Row {
                IconButton(onClick = onCopy, content = composable(CopyLinkMenuItem))
                IconButton(onClick = onShare, content = composable(ShareAction))
                IconButton(onClick = onQrPdf, content = composable(DownloadPdfMenuItem))
                IconButton(onClick = onDelete, content = composable(DeleteAction))
            }
        }
    }
}
