package com.selrerex.admin.ui.staff

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas
 */
object ComposableSingletons {

    /**
     * Content for back button
     */
    val backButtonLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "Back"
        )
    }
    
    /**
     * Content showing the "Default Standard" label
     */
    val defaultStandardLambda: @Composable () -> Unit = {
        Text("Default Standard")
    }
    
    /**
     * Content showing the "Customized Layout" label
     */
    val customizedLayoutLambda: @Composable () -> Unit = {
        Text("Customized Layout")
    }
    
    /**
     * Content showing the "Footer Thank You Message" label
     */
    val footerThankYouLambda: @Composable () -> Unit = {
        Text("Footer Thank You Message")
    }
}
