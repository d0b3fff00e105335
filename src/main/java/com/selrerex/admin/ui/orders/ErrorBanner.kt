/*
 * Builds a composable row that reports an error: an icon, the message text filling the free width,
 * and an icon button that calls onRetry when tapped. isCritical chooses both the icon and its
 * tint, a fixed orange for critical errors and a value from MaterialTheme.colorScheme otherwise.
 * invoke keeps the previous row when the change flags and composer allow skipping, and otherwise
 * emits the Row through runComposable.
 */
package com.selrerex.admin.ui.orders

import androidx.c.c.a.b.K
import androidx.c.c.a.b.s
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import shim.runComposable

/**
 * Error banner row with an icon, the message and an icon button.
 * Critical errors get an orange icon tint.
 */
internal class ErrorBanner(
    private val isCritical: Boolean,
    private val message: String,
    private val onRetry: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Mask 0xb covers values 1, 2 and 8, and a result of exactly 2 means unchanged with no
        // force bit. Example: changed 2 can skip, but changed 3 masks to 3 and redraws.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else composer.runComposable {
            Row(
                modifier = Modifier.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector =
                        if (isCritical) {
                            K.a(Icons.Default)
                        } else {
                            s.a(Icons.Default)
                        },
                    contentDescription = "Error",
                    tint =
                        if (isCritical) {
                            Color(0xFFE65100)
                        } else {
                            MaterialTheme.colorScheme.w()
                        },
                )
                // weight(1f) gives the text the width left after the icon and button, so the
                // button keeps its place at the end.
                Text(
                    text = message,
                    modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                    style = MaterialTheme.typography.n(),
                )
                // The button's content comes from OrderComposables.getRetryButton().
                IconButton(
                    onClick = onRetry,
                    content = OrderComposables.getRetryButton(),
                )
            }
        }
    }
}
