package com.selrerex.admin.ui.orders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selrerex.admin.network.RecurringExpenseTemplate
import java.util.Locale
import kotlin.jvm.functions.Function0

/** One recurring expense template as a card with its name, default amount and category; a tap calls [onClick]
 * (a compiled click action, as `TemplateItemRenderer` hands it). */
@Composable
internal fun RecurringExpenseTemplate.templateCard(onClick: Function0<Unit>) {
    Card(Modifier.fillMaxWidth().clickable { onClick.invoke() }) {
        Column(Modifier.padding(16.dp)) {
            Text(name, fontWeight = FontWeight.Bold)
            Text(
                "Default: ₹$defaultAmount • " + category.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.getDefault()) },
                color = Color.Gray,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
