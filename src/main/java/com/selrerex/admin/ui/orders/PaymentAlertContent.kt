/*
 * Draws the body of a dismissible payment warning: a warning icon and bold title on one row, the
 * alert's body text below, and a full-width OK button that calls onDismiss. The text, icon tint
 * and button fill all use the same color. The component only draws content, so the caller decides
 * when the alert is shown and hides it through onDismiss.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrerex.admin.network.PaymentAlert

@Composable
internal fun ColumnScope.PaymentAlertContent(
    alert: PaymentAlert,
    onDismiss: () -> Unit,
) {
    // The 12dp padding wraps the whole block, so the icon row, text and button share one inset.
    Column(modifier = Modifier.padding(12.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Default.Warning,
                contentDescription = "Payment Warning",
                modifier = Modifier.size(20.dp),
                tint = Color(0xFF856404),
            )
            // An 8dp gap keeps the title clear of the 20dp icon.
            Spacer(Modifier.width(8.dp))
            Text(
                "P2P Payment Alert",
                color = Color(0xFF856404),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(Modifier.height(6.dp))
        // The body has no line limit and uses a fixed 16sp line height, so long messages wrap over
        // several lines.
        Text(
            alert.body,
            color = Color(0xFF856404),
            fontSize = 12.sp,
            lineHeight = 16.sp,
        )
        Spacer(Modifier.height(10.dp))
        // The button spans the full width at 36dp high, with white content on the shared fill
        // color so the OK label stays readable.
        Button(
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth().height(36.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF856404),
                contentColor = Color.White,
            ),
        ) {
            Text(
                text = "OK",
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
