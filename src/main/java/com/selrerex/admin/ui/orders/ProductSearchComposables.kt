/*
 * Holds fixed composable content for a product search screen: a bold title, a back arrow, a
 * category heading, a search field placeholder, search and clear icons, and a rupee sign. Each is
 * stored as a composable lambda in a val, so it can be handed to any parameter typed as composable
 * content. None takes arguments or keeps state, so they can be used in any order and reused.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object ProductSearchComposables {
    
    val quickMenuBuilder: @Composable () -> Unit = @Composable {
        Text(
            text = "Quick Menu Builder",
            fontWeight = FontWeight.Bold
        )
    }
    
    val goBackButton: @Composable () -> Unit = @Composable {
        Icon(
            Icons.Default.ArrowBack,
            contentDescription = "Go Back"
        )
    }
    
    /**
     * The LazyItemScope receiver means this lambda can only run as item content inside a lazy
     * list, such as item(content = categories).
     */
    val categories: @Composable LazyItemScope.() -> Unit = @Composable {
        Text(
            text = "Categories",
            modifier = Modifier.padding(bottom = 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
    
    val searchPlaceholder: @Composable () -> Unit = @Composable {
        Text(text = "Search items to add...")
    }
    
    val searchButton: @Composable () -> Unit = @Composable {
        // The contentDescription text is what accessibility services read out for an icon-only
        // control.
        Icon(
            Icons.Default.Search,
            contentDescription = "Search"
        )
    }
    
    val clearSearchButton: @Composable () -> Unit = @Composable {
        Icon(
            Icons.Default.Clear,
            contentDescription = "Clear Search"
        )
    }
    
    /**
     * The typography is read from MaterialTheme during composition, so the sign follows whatever
     * theme encloses it.
     */
    val rupeeSymbol: @Composable () -> Unit = @Composable {
        Text(
            text = "₹",
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
