/*
 * Holds fixed-label composable lambdas for a PIN dialog: row-scoped button labels for setting up,
 * deferring, removing or cancelling, plus a bold quick-login item label.
 */
package com.selrerex.admin.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object PinDialogButtons {
    /**
     * Has a RowScope receiver so it can be passed as a Material3 button's content slot.
     */
    val SetUpPinButton: @Composable RowScope.() -> Unit = {
        Text(text = "Set Up PIN")
    }

    val MaybeLaterButton: @Composable RowScope.() -> Unit = {
        Text(text = "Maybe Later")
    }

    /**
     * Takes no RowScope receiver, unlike the button labels, so it fits slots that expect a plain
     * composable.
     */
    val QuickPinLoginItem: @Composable () -> Unit = {
        Text(
            text = "\ud83d\udd11 Enable Quick PIN Login",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.g()
        )
    }

    val RemovePinButton: @Composable RowScope.() -> Unit = {
        Text(text = "Remove PIN")
    }

    val CancelButton: @Composable RowScope.() -> Unit = {
        Text(text = "Cancel")
    }
}
