/*
 * Draws one of two faces of a table card, picked by comparing the float in readFloat with 90 on
 * every composition. The front face shows the entity's name on the given brush. The back face is
 * given an extra half turn and shows five action chips in two rows. Two chips only set
 * caller-owned MutableState flags, dialogOpen for the QR dialog and secondaryOpen for deletion.
 * Share and Print build an image from the name label and pass it to the branded copy or print
 * helpers, while Copy passes the label to copyToClipboard.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.ui.format.ContentLoader
import com.selrerex.admin.ui.format.copyBrandedQr
import com.selrerex.admin.ui.format.copyToClipboard
import com.selrerex.admin.ui.format.printBrandedQr

/**
 * Content of a table card: the table name on the front face and,
 * once the card is turned past 90 degrees, the table actions on the back face.
 */
internal class TableActionsContent(
    private val background: Brush,
    private val readFloat: State<Float>,
    private val entity: TableEntity,
    private val name: String,
    private val dialogOpen: MutableState<Boolean>,
    private val secondaryOpen: MutableState<Boolean>
) {

    /**
     * Turns the back face by 180 degrees so it does not show mirrored.
     */
    private fun rotateHalfTurn(queueState: GraphicsLayerScope) {
        // Runs inside the back face's graphicsLayer block, so the half turn applies only to that
        // Box and its children, not to the front face.
        queueState.rotationY = 180f
    }

    /**
     * Opens the QR dialog.
     */
    private fun showQrDialog(orderState: MutableState<Boolean>) {
        // The flag belongs to the caller; this only sets it to true and nothing in this class sets
        // it back to false.
        orderState.value = true
    }

    /**
     * Copies the given text.
     */
    private fun copyText(
        tableLabel: String
    ) {
        // Receives name, not entity.name, so the clipboard gets the label passed to the
        // constructor even when it differs from the entity's name.
        copyToClipboard(tableLabel)
    }

    /**
     * Shares the image built from the label, titled with the table name.
     */
    private fun shareTable(
        tableLabel: String,
        table: TableEntity
    ) {
        // Uses the fixed arguments 512, 512 and 100, the same as printTable, so shared and printed
        // images come out alike; keep both calls in step when changing them.
        val finalPayload = ContentLoader.createQrCode(tableLabel, 512, 512, 100)

        // A null result means no image was built; the method returns quietly, with nothing copied
        // and no message shown.
        if (finalPayload == null) {
            return
        }

        // The title comes from the entity while the image comes from the label; an entity named T5
        // gives the title "Table: T5" whatever the label holds.
        copyBrandedQr(
            finalPayload,
            "Table: ${table.name}"
        )
    }

    /**
     * Prints the image built from the label, titled with the table name.
     */
    private fun printTable(
        tableLabel: String,
        table: TableEntity
    ) {
        // Builds the image again on every tap rather than reusing the one from shareTable, so each
        // action pays for its own creation.
        val finalPayload = ContentLoader.createQrCode(tableLabel, 512, 512, 100)

        // As in shareTable, a null image ends the action with nothing printed and no feedback.
        if (finalPayload == null) {
            return
        }

        printBrandedQr(
            finalPayload,
            "Table: ${table.name}"
        )
    }

    /**
     * Opens the delete confirmation dialog.
     */
    private fun showDeleteDialog(orderState: MutableState<Boolean>) {
        // Only requests the confirmation by setting the caller's secondaryOpen flag to true; the
        // deletion itself is not run from this class.
        orderState.value = true
    }

    /**
     * Reading readFloat.value during composition subscribes to it, so each change of the value
     * recomposes this content and can switch faces.
     */
    @Composable
    operator fun invoke() {
        // The test is inclusive: at exactly 90 the front face still shows, and at 90.5 the back
        // face takes over.
        if (readFloat.value <= 90f) {
            // Front face
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(background),
                contentAlignment = Alignment.Center
            ) {
                // Shows entity.name, while the actions work on the separate name label.
                Text(
                    text = entity.name,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
            }
        } else {
            // Back face
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(
                        block = { rotateHalfTurn(this) }
                    )
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                contentAlignment = Alignment.Center
            ) {
                // Padding of 8 dp keeps the chips clear of the card edge, and SpaceEvenly splits
                // the free height between the two rows.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Shows the QR dialog only by setting dialogOpen; the caller reads that
                        // flag to display it.
                        StatusChip(
                            icon = Icons.Default.QrCode,
                            label = "Show QR",
                            color = MaterialTheme.colorScheme.primary,
                            onClick = { showQrDialog(dialogOpen) },
                        )
                        StatusChip(
                            icon = Icons.Default.Share,
                            label = "Share",
                            color = MaterialTheme.colorScheme.primary,
                            onClick = { shareTable(name, entity) },
                        )
                        StatusChip(
                            icon = Icons.Default.ContentCopy,
                            label = "Copy",
                            color = MaterialTheme.colorScheme.primary,
                            onClick = { copyText(name) },
                        )
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        StatusChip(
                            icon = Icons.Default.Print,
                            label = "Print",
                            color = MaterialTheme.colorScheme.primary,
                            onClick = { printTable(name, entity) },
                        )
                        // Uses the error colour to set Delete apart, and changes secondaryOpen
                        // rather than dialogOpen, so the QR and delete dialogs are opened
                        // separately.
                        StatusChip(
                            icon = Icons.Default.Delete,
                            label = "Delete",
                            color = MaterialTheme.colorScheme.error,
                            onClick = { showDeleteDialog(secondaryOpen) },
                        )
                    }
                }
            }
        }
    }
}
